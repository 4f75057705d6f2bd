package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adnetstub.TestFill;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: express (feed) ad loading; no fill unless a test filled NativeExpressADView. */
public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    /**
     * Size and placement id are ignored here, whereas the SDK requests ads of that size for that
     * placement.
     */
    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count) {
        List<Integer> filled = new ArrayList<>();
        for (Integer ecpm; filled.size() < count && (ecpm = TestFill.take(NativeExpressADView.class)) != null; ) {
            filled.add(ecpm);
        }
        TestFill.post(() -> {
            if (filled.isEmpty()) {
                listener.onNoAD(new AdError(AdError.NO_FILL, "no ad"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int ecpm : filled) views.add(new NativeExpressADView(context, ecpm, listener));
            listener.onADLoaded(views);
        });
    }
}
