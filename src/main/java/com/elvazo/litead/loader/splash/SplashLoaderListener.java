/*
 * Two success stages let the host tell a failed ad request from a SplashAdView that could not be
 * built, though both failures arrive through the same onError.
 */
package com.elvazo.litead.loader.splash;

import com.elvazo.litead.response.AdSplashAdResponse;
import com.elvazo.litead.views.splash.SplashAdView;

/**
 * Splash ad callbacks: onStartRequest, then onRequestSuccess or onError (main thread); after
 * createSplashAdView, onSourceSuccess or onError; then onShow, onClick and onClose from the view.
 */
public interface SplashLoaderListener {
    void onStartRequest();

    void onRequestSuccess(AdSplashAdResponse response);

    void onSourceSuccess(SplashAdView splashAdView);

    void onError(int code, String msg);

    void onShow();

    void onClick();

    void onClose();
}
