package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adnetstub.TestFill;

/** Stand-in for the Baidu (百青藤) mobads SDK: express (feed) ad loading; no fill unless a test filled ExpressResponse. */
public class BaiduNativeManager {
    private final Context context;

    public interface ExpressAdListener {
        void onNoAd(int code, String message, ExpressResponse response);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNativeLoad(List<ExpressResponse> list);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /**
     * adPlaceId is ignored in this stub, as is requestParameters in loadExpressAd; the real
     * manager loads ads for that placement.
     */
    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    /** requestParameters: the request's targeting (the code passes none). */
    public void loadExpressAd(Object requestParameters, ExpressAdListener listener) {
        Integer ecpm = TestFill.take(ExpressResponse.class);
        TestFill.post(() -> {
            if (ecpm == null) {
                listener.onNoAd(3040001, "no ad", null);
            } else {
                listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, ecpm)));
            }
        });
    }
}
