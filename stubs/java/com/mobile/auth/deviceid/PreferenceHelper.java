package com.mobile.auth.deviceid;

import android.content.Context;

/**
 * Stand-in for the phone-number-auth SDK's (com.mobile.auth) preference helper, used by
 * DeviceIdHelper: strings in a private SharedPreferences file.
 */
public class PreferenceHelper {
    private static final String NAME = "com.mobile.auth.deviceid";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }
}
