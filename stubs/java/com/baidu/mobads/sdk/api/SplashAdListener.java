package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (百青藤) mobads SDK: splash load events. */
public interface SplashAdListener {
    void onAdFailed(String msg);

    void onADLoaded();

    default void onAdPresent() {
    }

    default void onAdDismissed() {
    }

    default void onAdClick() {
    }
}
