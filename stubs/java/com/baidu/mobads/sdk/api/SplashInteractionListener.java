package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (百青藤) mobads SDK: splash show events. */
public interface SplashInteractionListener extends SplashAdListener {
    void onAdSkip();

    void onAdExposed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
