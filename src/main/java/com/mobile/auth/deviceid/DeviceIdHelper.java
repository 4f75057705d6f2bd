/*
 * Produces a device identifier that is made once, kept in preferences and cached in a static
 * field, plus a standalone helper that returns random UUID strings without dashes. getDeviceId
 * checks the cache first, then the value stored under a fixed key. Only when both are empty does
 * it build a new id from a random UUID and mSecretKey through toHexDigest, and then save it. Each
 * method catches any Throwable and hands it to ExceptionProcessor, returning null where it has a
 * result.
 */
package com.mobile.auth.deviceid;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.gatewayauth.ExceptionProcessor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * UUID生成策略
 **/
public class DeviceIdHelper {

    /**
     * Mixed into new ids, and used alone as the id when no UUID could be made.
     */
    private static String mSecretKey = "default";
    private static final String TAG = "com.mobile.auth.c.e";
    /**
     * Process-wide cache; an empty value means nothing is loaded yet.
     */
    private static String cacheDeviceId = "";

    public static String generateUuid() {
        try {
            String uuid = UUID.randomUUID().toString();
            try {
                // The random UUID plus the time and a random double is hashed into a name-based
                // UUID. If that step throws, the plain random UUID is kept.
                byte[] bytes = (uuid + System.currentTimeMillis() + Math.random()).getBytes(StandardCharsets.UTF_8);
                uuid = UUID.nameUUIDFromBytes(bytes).toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            if (!TextUtils.isEmpty(uuid)) {
                // Drops the dashes, leaving 32 hex characters.
                uuid = uuid.replace("-", "");
            }
            return uuid;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    public static String getDeviceId(Context context) {
        try {
            // Only the first call in a process, or one after a failed load, reads storage; later
            // calls return the cached value.
            if (TextUtils.isEmpty(cacheDeviceId)) {
                cacheDeviceId = loadDeviceId(context);
                if (TextUtils.isEmpty(cacheDeviceId)) {
                    cacheDeviceId = createDeviceId(context);
                    // The new id is saved so it survives restarts. A failed save leaves only the
                    // in-memory copy.
                    saveDeviceId(context, cacheDeviceId);
                }
            }
            return cacheDeviceId;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    private static String toHexDigest(String inputString) {
        try {
            String strDigest = null;
            char[] lookup = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

            try {
                byte[] data = ByteCodec.encode(inputString);
                char[] buf = new char[data.length * 2];

                // 只编码前一半字节，其余位置的空字符由 trim 去掉
                int j;
                for (int i = j = 0; i < data.length / 2; ++i) {
                    byte b = data[i];
                    // High nibble first, then low nibble: byte 0x3F becomes '3' then 'f'.
                    buf[j++] = lookup[b >>> 4 & 15];
                    buf[j++] = lookup[b & 15];
                }

                // For 16 encoded bytes, 8 are written as 16 hex chars, and the 16 trailing zero
                // chars are removed by trim.
                String result = new String(buf);
                strDigest = result.trim();
            } catch (Exception ignored) {
            }

            // A failure while encoding leaves strDigest null, and the caller gets null.
            if (null == strDigest) {
                return null;
            } else {
                // The digest is ASCII hex, so this byte round trip leaves it unchanged.
                String digestIso = new String(strDigest.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8"));
                return digestIso;
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    private static void saveDeviceId(Context context, String deviceId) {
        try {
            // Empty ids and a null context are not stored.
            if (!TextUtils.isEmpty(deviceId) && null != context) {
                PreferenceHelper.putString(context, "key_d_i_u", deviceId);
            }
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }

    }

    private static String loadDeviceId(Context context) {
        try {
            // A missing key yields an empty string, which getDeviceId treats as no stored id.
            return PreferenceHelper.getString(context, "key_d_i_u", "");
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }

    private static String createDeviceId(Context context) {
        try {
            String uuid = "";
            String deviceId = mSecretKey;

            try {
                uuid = UUID.randomUUID().toString();
                // If toHexDigest returns null, the id is null; getDeviceId then saves nothing and
                // tries again on its next call.
                deviceId = toHexDigest(uuid + mSecretKey);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // uuid stays empty only when randomUUID threw, and then mSecretKey alone becomes the
            // id.
            if (TextUtils.isEmpty(uuid)) {
                deviceId = mSecretKey;
            }

            return deviceId;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
        return null;
    }
}
