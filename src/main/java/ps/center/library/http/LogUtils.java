/*
 * Writes debug logs for the HTTP layer and drops them when DEBUG is false, so nothing is formatted
 * then.
 */
package ps.center.library.http;

import android.util.Log;

/**
 * Log of the HTTP layer under the tag "mylog", written only while DEBUG is on.
 */
public class LogUtils {

    public static boolean DEBUG = true;

    public static void e(String fmt, Object... args) {
        if (!DEBUG) return;
        // A null fmt becomes the text "null".
        String text = String.valueOf(fmt);
        if (args != null && args.length > 0) {
            try {
                // When the pattern and the arguments do not match, the text is logged unformatted
                // instead of throwing.
                text = String.format(text, args);
            } catch (Exception ignored) {
            }
        }
        Log.e("mylog", text);
    }
}
