package com.kwad.sdk.api;

import android.app.Activity;

import adnetstub.TestFill;

/** Stand-in for the Kwai (快手) ad SDK: a test-filled reward video ad, shown as a plain view over the activity. */
public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    KsRewardVideoAd(int ecpm) {
        super(ecpm);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        TestFill.show(TestFill.view(activity, listener::onAdClicked), activity, null, listener::onPageDismiss);
        // Only play start, click and dismiss fire; unlike the Kwai SDK, no video plays and no
        // reward is ever verified.
        listener.onVideoPlayStart();
    }
}
