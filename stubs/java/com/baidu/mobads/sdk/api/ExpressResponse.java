package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import adnetstub.TestFill;

/** Stand-in for the Baidu (百青藤) mobads SDK: a test-filled express (feed) ad: a plain view, rendered at once. */
public class ExpressResponse extends BaiduAd {
    private final View view;
    private ExpressInteractionListener listener;

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    ExpressResponse(Context context, int ecpm) {
        ecpmLevel = String.valueOf(ecpm);
        view = TestFill.view(context, () -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        if (listener == null) return;
        listener.onAdRenderSuccess(view, -1, -2);
        TestFill.shown(view, () -> {
        });
        // Exposure fires here at render, whether or not the view is on screen; the SDK reports it
        // once the ad is displayed.
        listener.onAdExposed();
    }
}
