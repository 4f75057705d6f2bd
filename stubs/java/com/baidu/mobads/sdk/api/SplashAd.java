package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import adnetstub.TestFill;

/** Stand-in for the Baidu (百青藤) mobads SDK: a splash ad; no fill unless a test filled SplashAd; shown as a plain view. */
public class SplashAd extends BaiduAd {
    private final Context context;
    private SplashAdListener listener;

    /**
     * adPlaceId is ignored in this stub.
     */
    public SplashAd(Context context, String adPlaceId, SplashAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        Integer ecpm = TestFill.take(SplashAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onAdFailed("no ad");
            } else {
                ecpmLevel = String.valueOf(ecpm);
                listener.onADLoaded();
            }
        });
    }

    public void setListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        SplashAdListener shown = listener;
        TestFill.show(TestFill.view(context, shown::onAdClick), context, container, shown::onAdDismissed);
        shown.onAdPresent();
        if (shown instanceof SplashInteractionListener) ((SplashInteractionListener) shown).onAdExposed();
    }
}
