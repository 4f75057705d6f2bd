package com.mobile.auth.gatewayauth;

import android.util.Log;

/**
 * Stand-in for the phone-number-auth SDK's (com.mobile.auth.gatewayauth) exception sink, used by
 * DeviceIdHelper and HmacSha1: logs the throwable and never throws.
 */
public class ExceptionProcessor {
    public static void processException(Throwable e) {
        try {
            Log.w("ExceptionProcessor", e);
        } catch (Throwable ignored) {
        }
    }
}
