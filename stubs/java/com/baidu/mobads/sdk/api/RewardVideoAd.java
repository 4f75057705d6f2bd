package com.baidu.mobads.sdk.api;

import android.content.Context;

import adnetstub.TestFill;

/** Stand-in for the Baidu (百青藤) mobads SDK: a reward video ad; no fill unless a test filled it; shown as a plain view over the activity. */
public class RewardVideoAd extends BaiduAd {
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify);

        void onAdLoaded();
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        Integer ecpm = TestFill.take(RewardVideoAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onAdFailed("no ad");
                return;
            }
            ecpmLevel = String.valueOf(ecpm);
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show(Context context) {
        // Closing always reports 1f here, and playCompletion and onRewardVerify are never called,
        // unlike a real reward video.
        TestFill.show(TestFill.view(context, listener::onAdClick), context, null, () -> listener.onAdClose(1f));
        listener.onAdShow();
    }
}
