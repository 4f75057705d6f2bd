package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import adnetstub.TestFill;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: a reward video ad; no fill unless a test filled it; shown as a plain view over the activity. */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private int ecpm;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Integer filled = TestFill.take(RewardVideoAD.class);
        TestFill.post(() -> {
            if (filled == null) {
                listener.onError(new AdError(AdError.NO_FILL, "no ad"));
            } else {
                ecpm = filled;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * Never fires onReward or onVideoComplete, unlike the SDK, which reports both as the video
     * plays through.
     */
    public void showAD(Activity activity) {
        TestFill.show(TestFill.view(activity, listener::onADClick), activity, null, listener::onADClose);
        listener.onADShow();
        listener.onADExpose();
    }
}
