package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import adnetstub.TestFill;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: an interstitial ad; no fill unless a test filled it; shown as a plain view over the activity. */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private int ecpm;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Integer filled = TestFill.take(UnifiedInterstitialAD.class);
        TestFill.post(() -> {
            if (filled == null) {
                listener.onNoAD(new AdError(AdError.NO_FILL, "no ad"));
            } else {
                ecpm = filled;
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void show(Activity activity) {
        TestFill.show(TestFill.view(activity, listener::onADClicked), activity, null, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }
}
