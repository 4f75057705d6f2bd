package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adnetstub.TestFill;

/** Stand-in for the CSJ (Pangle) ad SDK: a test-filled full-screen video (insert) ad, shown as a plain view over the activity. */
public class TTFullScreenVideoAd {
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(int ecpm, String slotId) {
        mediationManager = new MediationBaseManager(ecpm, slotId);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only show, click and close are reported here; onVideoComplete and onSkippedVideo are never
     * called.
     */
    public void showFullScreenVideoAd(Activity activity) {
        TestFill.show(TestFill.view(activity, () -> listener.onAdVideoBarClick()), activity, null, () -> listener.onAdClose());
        listener.onAdShow();
    }
}
