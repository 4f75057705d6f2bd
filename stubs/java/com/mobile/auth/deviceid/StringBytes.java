package com.mobile.auth.deviceid;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the phone-number-auth SDK's (com.mobile.auth) string-to-bytes helper, used by
 * HmacSha1: the UTF-8 bytes of the text.
 */
public class StringBytes {
    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
