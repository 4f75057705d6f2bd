/*
 * Callback that AlphaAdActivity calls once its page has finished after an ad closes.
 */
package ps.center.adsdk.view;

public interface AdNextEventListener {

    void onNext();
}
