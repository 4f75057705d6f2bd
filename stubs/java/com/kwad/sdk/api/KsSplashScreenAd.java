package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adnetstub.TestFill;

/** Stand-in for the Kwai (快手) ad SDK: a test-filled splash ad: a plain view that starts showing once handed out. */
public class KsSplashScreenAd extends KsAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();

        void onSkippedAd();
    }

    KsSplashScreenAd(int ecpm) {
        super(ecpm);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = TestFill.view(context, listener::onAdClicked);
        // Show start comes one post later; onAdShowEnd never fires, unlike the Kwai SDK, which
        // ends the splash itself.
        TestFill.post(() -> {
            TestFill.shown(view, listener::onSkippedAd);
            listener.onAdShowStart();
        });
        return view;
    }
}
