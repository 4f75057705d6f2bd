package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adnetstub.TestFill;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: a splash ad; no fill unless a test filled SplashAD; shown as a plain view. */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;
    private int ecpm;

    public SplashAD(Context context, String placementId, SplashADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        Integer filled = TestFill.take(SplashAD.class);
        TestFill.post(() -> {
            if (filled == null) {
                listener.onNoAD(new AdError(AdError.NO_FILL, "no ad"));
            } else {
                ecpm = filled;
                // Expiry is fixed at 30 minutes ahead, and no onADTick countdown ever runs, unlike
                // the SDK's timed splash.
                listener.onADLoaded(System.currentTimeMillis() + 1800000L);
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void showAd(ViewGroup container) {
        TestFill.show(TestFill.view(context, listener::onADClicked), context, container, listener::onADDismissed);
        listener.onADPresent();
        listener.onADExposure();
    }
}
