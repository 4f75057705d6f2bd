package com.kwad.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adnetstub.TestFill;

/**
 * Stand-in for the Kwai (快手) ad SDK: ad loading. Every load reports no fill (error 40003) through the format's onError, on the
 * main thread, unless a test filled the format (adnetstub.TestFill).
 */
public class KsLoadManager {
    private static final int NO_FILL = 40003;
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        // The scene's posId is ignored. Fill depends only on whether a test gave an ecpm for the
        // ad class, read at call time and delivered later, and a fill always yields a single ad.
        Integer ecpm = TestFill.take(KsSplashScreenAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(ecpm));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Integer ecpm = TestFill.take(KsInterstitialAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(ecpm)));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        Integer ecpm = TestFill.take(KsRewardVideoAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(ecpm));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        Integer ecpm = TestFill.take(KsFeedAd.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onError(NO_FILL, "no ad");
            } else {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(context, ecpm)));
            }
        });
    }
}
