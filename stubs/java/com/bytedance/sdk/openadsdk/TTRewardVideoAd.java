/*
 * Unlike the Pangle SDK, which plays a video and then grants the reward, only show, click and
 * close ever fire here; completion, skip, error and reward callbacks never do.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adnetstub.TestFill;

/** Stand-in for the CSJ (Pangle) ad SDK: a test-filled reward video ad, shown as a plain view over the activity. */
public class TTRewardVideoAd {
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean arrived, int type, Bundle extra);

        void onSkippedVideo();
    }

    TTRewardVideoAd(int ecpm, String slotId) {
        mediationManager = new MediationBaseManager(ecpm, slotId);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TestFill.show(TestFill.view(activity, () -> listener.onAdVideoBarClick()), activity, null, () -> listener.onAdClose());
        listener.onAdShow();
    }
}
