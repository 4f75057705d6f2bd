/*
 * Thin wrapper over android.util.Log that formats each message and writes it under one fixed tag.
 * The public DEBUG switch gates every call and can be flipped at runtime.
 */
package ps.center.utils;

import android.util.Log;

/**
 * App log under the tag "mylog" (the debug overlay reads it with logcat -s mylog), written only
 * while DEBUG is on. e/ee log at error level, w/ww at warning level.
 */
public class LogUtils {

    /**
     * Public and mutable; setting it to false silences all four methods.
     */
    public static boolean DEBUG = true;

    public static final String TAG = "mylog";

    public static void e(String fmt, Object... args) {
        if (DEBUG) Log.e(TAG, format(fmt, args));
    }

    public static void ee(String fmt, Object... args) {
        if (DEBUG) Log.e(TAG, format(fmt, args));
    }

    public static void w(String fmt, Object... args) {
        if (DEBUG) Log.w(TAG, format(fmt, args));
    }

    public static void ww(String fmt, Object... args) {
        if (DEBUG) Log.w(TAG, format(fmt, args));
    }

    /** Formats with %s placeholders; without placeholders the arguments follow the text. */
    static String format(String fmt, Object... args) {
        // valueOf turns a null format into the text "null" instead of throwing.
        String text = String.valueOf(fmt);
        if (args == null || args.length == 0) return text;
        // Example: format("id", 5, "x") gives "id 5 x".
        if (!text.contains("%")) {
            StringBuilder sb = new StringBuilder(text);
            for (Object arg : args) sb.append(' ').append(arg);
            return sb.toString();
        }
        try {
            // A bad placeholder or a wrong argument type makes String.format throw; the raw text
            // is logged instead.
            return String.format(text, args);
        } catch (Exception e) {
            return text;
        }
    }
}
