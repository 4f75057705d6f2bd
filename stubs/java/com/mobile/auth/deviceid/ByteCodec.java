package com.mobile.auth.deviceid;

/**
 * Stand-in for the phone-number-auth SDK's (com.mobile.auth) digest helper, used by
 * DeviceIdHelper: the 20-byte SHA-1 of the text's bytes, through the SDK's own HmacSha1.
 */
public class ByteCodec {
    public static byte[] encode(String text) {
        return new HmacSha1().digest(StringBytes.getBytes(text));
    }
}
