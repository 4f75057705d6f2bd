/*
 * Callback that closes the ad page now on screen. AlphaAdActivity registers its finishSafely here.
 */
package ps.center.adsdk.view;

public interface AdLiveListener {

    void close();
}
