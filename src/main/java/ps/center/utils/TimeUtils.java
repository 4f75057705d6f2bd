package ps.center.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as local-time text using the default locale, building a fresh
 * SimpleDateFormat on each call because that class is not thread-safe.
 */
public class TimeUtils {

    public static String timeToData(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Date and time, separated by a space: yyyy-MM-dd HH:mm:ss. */
    public static String timeToData(long time) {
        return timeToData("yyyy-MM-dd HH:mm:ss", time);
    }
}
