package com.alipay.sdk.app;

/**
 * Stand-in for the Alipay Android SDK's {@code com.alipay.sdk.app.PayTask} (payment; the vendor
 * AAR is not served here). Only the member the code uses: {@code InstallCheck} reads the static
 * field {@code h} to find out whether the SDK's class loads.
 */
public class PayTask {

    public static Object h = new Object();
}
