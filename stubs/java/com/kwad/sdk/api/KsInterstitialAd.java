package com.kwad.sdk.api;

import android.app.Activity;

import adnetstub.TestFill;

/** Stand-in for the Kwai (快手) ad SDK: a test-filled interstitial ad, shown as a plain view over the activity. */
public class KsInterstitialAd extends KsAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd(int ecpm) {
        super(ecpm);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        TestFill.show(TestFill.view(activity, listener::onAdClicked), activity, null, () -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
        // No video plays, unlike the Kwai SDK: show and play start fire at once, and play end,
        // skip or error never come.
        listener.onAdShow();
        listener.onVideoPlayStart();
    }
}
