package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the Aliyun phone-number authentication SDK's {@code PhoneNumberAuthHelper}
 * (sign-in; the vendor AAR is not served here). Only the member the code uses:
 * {@code InstallCheck} compares {@link #getVersion()} with the SDK version the app is built for.
 */
public class PhoneNumberAuthHelper {

    /** The SDK release this stand-in takes the place of. */
    public static final String VERSION = "2.13.7";

    public static String getVersion() {
        return VERSION;
    }
}
