package com.mobile.auth.gatewayauth;

import android.util.Log;

/**
 * Stand-in for the Aliyun phone-number authentication SDK's {@code ExceptionProcessor}
 * (the vendor AAR is not served here). {@code com.mobile.auth.deviceid} calls it from its catch
 * blocks, so it only logs and never throws.
 */
public class ExceptionProcessor {

    public static void processException(Throwable t) {
        try {
            Log.w("ExceptionProcessor", t);
        } catch (Throwable ignored) {
        }
    }
}
