package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adnetstub.TestFill;

/**
 * Stand-in for the CSJ (Pangle) ad SDK: ad loading. Every load reports no fill (error 20001) through the format's own error
 * callback, on the main thread, unless a test filled the format (adnetstub.TestFill).
 */
public class TTAdNative {
    private static final int NO_FILL = 20001;
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * timeout is ignored here: the result arrives on a later main-looper pass, with no time limit.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        Integer ecpm = TestFill.take(CSJSplashAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no ad"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context, ecpm, adSlot.codeId);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        Integer ecpm = TestFill.take(TTFullScreenVideoAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(ecpm, adSlot.codeId);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Integer ecpm = TestFill.take(TTRewardVideoAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(ecpm, adSlot.codeId);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    /**
     * The slot's ad count is ignored: a filled load always returns exactly one ad, and feed and
     * banner loads share the TTNativeExpressAd fill queue.
     */
    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        Integer ecpm = TestFill.take(TTNativeExpressAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
            } else {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, ecpm, adSlot.codeId)));
            }
        });
    }
}
