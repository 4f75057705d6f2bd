package ps.center.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Static helpers that open system screens from an activity: this package's settings details page,
 * addressed by a package URI, and the launcher home, started in a new task so this app only moves
 * to the background.
 */
public class ActivityUtils {

    /** Opens this app's page in the system settings. */
    public static void goAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Goes to the phone's home screen; the app stays in the background. */
    public static void jumpPhoneHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
