package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (百青藤) mobads SDK: interstitial load and show events. */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onNoAd(int code, String message);

    void onAdCacheSuccess();

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheFailed();

    void onAdFailed(int code, String message);

    void onAdClick();

    void onAdClose();

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
