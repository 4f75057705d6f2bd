package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adnetstub.TestFill;

/** Stand-in for the CSJ (Pangle) ad SDK: a test-filled splash ad, shown as a plain view. */
public class CSJSplashAd {
    private final MediationBaseManager mediationManager;
    private final View view;
    private SplashAdListener splashAdListener;

    public interface SplashCardListener {
        void onSplashCardClick();

        void onSplashCardClose();

        void onSplashCardReadyToShow(CSJSplashAd ad);
    }

    public interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdShow(CSJSplashAd ad);
    }

    CSJSplashAd(Context context, int ecpm, String slotId) {
        mediationManager = new MediationBaseManager(ecpm, slotId);
        view = TestFill.view(context, () -> {
            if (splashAdListener != null) splashAdListener.onSplashAdClick(this);
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The card listener is dropped in this stub, so no splash card callback ever runs.
     */
    public void setSplashCardListener(SplashCardListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        splashAdListener = listener;
    }

    public void showSplashView(ViewGroup container) {
        TestFill.show(view, container.getContext(), container, () -> {
            if (splashAdListener != null) splashAdListener.onSplashAdClose(this, 1);
        });
        if (splashAdListener != null) splashAdListener.onSplashAdShow(this);
    }
}
