/*
 * Static entry point that builds and shows a VersionUpDataDialog for the given activity, unless
 * that activity is already finishing.
 */
package ps.center.update;

import android.app.Activity;

/**
 * Shows the update dialog: the new version is downloaded from {@code appLink} and installed.
 */
public class AppUpdateManager {

    public static void show(Activity activity, boolean forced, String appLink, String title, String content) {
        if (activity.isFinishing()) {
            return;
        }
        new VersionUpDataDialog(activity, forced, appLink, title, content).show();
    }
}
