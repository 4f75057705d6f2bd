package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for the Kwai (快手) ad SDK: start reports success once init was called; loads report no fill (adnetstub.TestFill). */
public class KsAdSDK {
    private static SdkConfig config;
    private static Context appContext;

    public static void init(Context context, SdkConfig sdkConfig) {
        appContext = context.getApplicationContext();
        config = sdkConfig;
    }

    /**
     * Calls onSuccess at once on the calling thread and never calls onFail; before init, nothing
     * happens.
     */
    public static void start() {
        if (config == null) return;
        if (config.startCallback != null) config.startCallback.onSuccess();
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager(appContext);
    }
}
