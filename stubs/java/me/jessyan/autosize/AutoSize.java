/*
 * Reads both design sizes from the manifest meta-data once, and throws if either is missing or not
 * positive. Then, on every activity create and start, it divides the screen's pixel width by the
 * design size and writes the result as density into both the activity's and the application's
 * display metrics. scaledDensity is scaled by the font ratio read at init.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by any registry here): reads the
 * manifest meta-data design_width_in_dp / design_height_in_dp and, as each activity is created or
 * started, sets the density so that the design width (the design height when the screen is
 * landscape) fills the screen. Only the member the app calls.
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        final Application application = (Application) context.getApplicationContext();
        final int designWidth;
        final int designHeight;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData == null ? new Bundle() : info.metaData;
            designWidth = metaData.getInt("design_width_in_dp");
            designHeight = metaData.getInt("design_height_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (designWidth <= 0 || designHeight <= 0) {
            throw new IllegalArgumentException("you must set design_width_in_dp and design_height_in_dp in your AndroidManifest file");
        }
        final DisplayMetrics system = application.getResources().getDisplayMetrics();
        final float fontScale = system.scaledDensity / system.density;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoConvertDensity(activity);
            }

            private void autoConvertDensity(Activity activity) {
                DisplayMetrics screen = activity.getResources().getDisplayMetrics();
                boolean landscape = activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
                float density = screen.widthPixels / (float) (landscape ? designHeight : designWidth);
                for (DisplayMetrics metrics : new DisplayMetrics[]{screen, application.getResources().getDisplayMetrics()}) {
                    metrics.density = density;
                    metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
                    metrics.scaledDensity = density * fontScale;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
