/*
 * Hooks a native ad loader calls as one request moves from start to a built NativeAdView and on to
 * the user's show, click and close.
 */
package com.elvazo.litead.loader.nativ;

import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.nativead.NativeAdView;

/**
 * Native ad callbacks, in the same order as the splash ones; onClick fires on every tap.
 */
public interface NativeLoaderListener {
    void onStartRequest();

    void onRequestSuccess(AdNativeAdResponse response);

    void onSourceSuccess(NativeAdView nativeAdView);

    void onError(int code, String msg);

    void onShow();

    void onClick();

    void onClose();
}
