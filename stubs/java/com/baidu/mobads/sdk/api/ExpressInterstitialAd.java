package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adnetstub.TestFill;

/** Stand-in for the Baidu (百青藤) mobads SDK: an interstitial ad; no fill unless a test filled it; shown as a plain view over the activity. */
public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    /**
     * The context and adPlaceId are ignored in this stub.
     */
    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Integer ecpm = TestFill.take(ExpressInterstitialAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onNoAd(3040001, "no ad");
                return;
            }
            ecpmLevel = String.valueOf(ecpm);
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        ExpressInterstitialListener shown = listener;
        TestFill.show(TestFill.view(activity, shown::onAdClick), activity, null, shown::onAdClose);
        shown.onADExposed();
    }
}
