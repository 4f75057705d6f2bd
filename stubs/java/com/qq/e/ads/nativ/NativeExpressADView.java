package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import adnetstub.TestFill;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: a test-filled express (feed) ad: a plain view, rendered at once. */
public class NativeExpressADView extends View {
    private final int ecpm;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ecpm = ecpm;
        this.listener = listener;
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * Reports exposure at once, shown or not, unlike the SDK, which waits until the ad appears.
     */
    public void render() {
        listener.onRenderSuccess(this);
        TestFill.shown(this, () -> listener.onADClosed(this));
        listener.onADExposure(this);
    }
}
