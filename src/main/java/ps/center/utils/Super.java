/*
 * Holds one application context for the whole process and derives display and package facts from
 * it. The context is set by init or, on first demand, taken from
 * ActivityThread.currentApplication. If neither has happened, getContext returns null and every
 * helper that uses it fails. The display helpers read the current metrics on each call, so they
 * follow configuration changes.
 */
package ps.center.utils;

import android.annotation.SuppressLint;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Process-wide access to the application context and to screen and package facts.
 * BaseApplication calls {@link #init(Application)}; before that (a content provider, a test
 * with a plain Application) the running process's Application is taken.
 */
public class Super {

    /**
     * Always an application context, never an activity's, so holding it statically keeps no page
     * alive.
     */
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    @SuppressLint("PrivateApi")
    public static Context getContext() {
        // The fallback runs only while nothing is set; once set, the value is kept.
        if (context == null) {
            Application application = ActivityThread.currentApplication();
            if (application != null) {
                context = application.getApplicationContext();
            }
        }
        return context;
    }

    private static DisplayMetrics metrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }

    public static int px2dp(float px) {
        // Rounds to the nearest dp: at density 3, 100 px gives 33.33 + 0.5 = 33.83, truncated to
        // 33, while 101 px gives 34.
        return (int) (px / metrics().density + 0.5f);
    }

    public static String getSelfVersion() {
        try {
            Context ctx = getContext();
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            // A missing version name, or any lookup error below, yields an empty string rather
            // than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes an empty string.
        return id == null ? "" : id;
    }
}
