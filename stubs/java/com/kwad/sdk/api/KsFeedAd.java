package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adnetstub.TestFill;

/** Stand-in for the Kwai (快手) ad SDK: a test-filled feed ad: a plain view, rendered at once and shown once handed out. */
public class KsFeedAd extends KsAd {
    private final Context context;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    KsFeedAd(Context context, int ecpm) {
        super(ecpm);
        this.context = context;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render(AdRenderListener renderListener) {
        View view = TestFill.view(context, () -> {
            if (listener != null) listener.onAdClicked();
        });
        renderListener.onAdRenderSuccess(view);
        // Only a listener set before render gets the show and dislike calls; onAdShow comes right
        // after render, not on exposure as in the Kwai SDK.
        if (listener == null) return;
        TestFill.shown(view, listener::onDislikeClicked);
        listener.onAdShow();
    }
}
