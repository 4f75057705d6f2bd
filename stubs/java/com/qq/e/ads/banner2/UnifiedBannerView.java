package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adnetstub.TestFill;

/**
 * Stand-in for the Tencent GDT (优量汇) ad SDK: a banner view; no fill unless a test filled it. A filled banner loaded again once it is
 * in a container shows itself (a plain view).
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private Integer ecpm;

    public UnifiedBannerView(Activity activity, String placementId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAD() {
        // Fill is taken only while none is held, so a later load reuses it, whereas the SDK
        // requests a new ad on each load.
        if (ecpm == null) ecpm = TestFill.take(UnifiedBannerView.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onNoAD(new AdError(AdError.NO_FILL, "no ad"));
                return;
            }
            listener.onADReceive();
            if (getParent() != null) {
                TestFill.shown(this, listener::onADClosed);
                listener.onADExposure();
            }
        });
    }

    public int getECPM() {
        return ecpm == null ? 0 : ecpm;
    }
}
