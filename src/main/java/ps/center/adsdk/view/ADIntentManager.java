/*
 * Hands an AdInfo to the next ad page through static fields instead of intent extras. It also
 * keeps the listener that closes the live ad page and the one that is told to move on after an ad.
 * startAdActivity closes any live page first, then stores the AdInfo, then starts the page with no
 * animation.
 */
package ps.center.adsdk.view;

import android.app.Activity;
import android.content.Intent;

import ps.center.adsdk.adm.AdInfo;

public class ADIntentManager {

    /**
     * Each startAdActivity call overwrites this, and nothing here clears it. AlphaAdActivity reads
     * it in loadAd.
     */
    public static AdInfo pendingAdInfo;
    public static AdLiveListener adLiveListener;
    public static AdNextEventListener adNextListener;

    public static AdLiveListener getAdLiveListener() {
        return adLiveListener;
    }

    public static AdNextEventListener getAdNextEventListener() {
        return adNextListener;
    }

    public static AdInfo getIntentAdInfo() {
        return pendingAdInfo;
    }

    public static void setAdLiveListener(AdLiveListener listener) {
        adLiveListener = listener;
    }

    public static void setAdNextEventListener(AdNextEventListener listener) {
        adNextListener = listener;
    }

    public static void startAdActivity(Activity activity, Class<? extends BaseAdActivity> clazz, AdInfo adInfo) {

        if (adLiveListener != null) {
            adLiveListener.close();
        }

        pendingAdInfo = adInfo;

        Intent intent = new Intent(activity, clazz);

        activity.startActivity(intent);

        activity.overridePendingTransition(0, 0);

    }
}
