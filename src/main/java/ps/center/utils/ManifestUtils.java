/*
 * Looks up application meta-data through the package manager and returns it as a string, falling
 * back to a default when the key is absent or the lookup fails.
 */
package ps.center.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the application's manifest meta-data values as text.
 */
public class ManifestUtils {

    public static String getMetaDataValue(Context context, String key) {
        return getMetaDataValue(context, key, "");
    }

    public static String getMetaDataValue(Context context, String key, String def) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(key)) {
                Object value = info.metaData.get(key);
                // Non-string values come back through String.valueOf; for example, an integer 1
                // becomes "1".
                if (value != null) return String.valueOf(value);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers get def rather than an exception.
            LogUtils.e("meta-data %s: %s", key, e.getMessage());
        }
        return def;
    }
}
