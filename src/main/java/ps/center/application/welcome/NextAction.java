/*
 * Opens the main page at most once: isGo is set before startActivity, and
 * BaseWelcomeActivity.retry reads it to tell whether to rerun the subclass init.
 */
package ps.center.application.welcome;

import android.app.Activity;
import android.content.Intent;

/**
 * Handed to BaseWelcomeActivity.preInitAndGoNextPager: go() opens the app's main page
 * (setMainActivityClass), once.
 */
public class NextAction {

    public Activity activity;
    public Class<?> mainActivityClass;
    public boolean isGo = false;

    public NextAction(Activity activity, Class<?> mainActivityClass) {
        this.activity = activity;
        this.mainActivityClass = mainActivityClass;
    }

    public void go() {
        if (isGo) {
            return;
        }
        isGo = true;
        // The welcome activity is not finished here.
        activity.startActivity(new Intent(activity, mainActivityClass));
    }
}
