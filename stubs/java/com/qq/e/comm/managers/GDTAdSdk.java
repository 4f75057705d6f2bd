package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the Tencent GDT (优量汇) ad SDK: start succeeds once initWithoutStart was called; loads report no fill (adnetstub.TestFill). */
public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null) {
            listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart not called"));
        } else {
            listener.onStartSuccess();
        }
    }
}
