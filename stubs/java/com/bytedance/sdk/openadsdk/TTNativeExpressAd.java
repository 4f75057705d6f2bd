package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adnetstub.TestFill;

/** Stand-in for the CSJ (Pangle) ad SDK: a test-filled express (feed or banner) ad: a plain view, rendered at once. */
public class TTNativeExpressAd {
    private final MediationBaseManager mediationManager;
    private final View view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, int ecpm, String slotId) {
        mediationManager = new MediationBaseManager(ecpm, slotId);
        view = TestFill.view(context, () -> {
            if (listener != null) listener.onAdClicked(getExpressAdView(), 1);
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The dislike callback is dropped in this stub, so no dislike event is ever reported.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        if (listener == null) return;
        listener.onRenderSuccess(view, -1, -2);
        TestFill.shown(view, () -> listener.onAdDismiss());
        listener.onAdShow(view, 1);
    }
}
