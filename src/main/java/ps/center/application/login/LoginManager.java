/*
 * Opens LoginDialog unless the activity is finishing or CenterConstant reports the user as signed
 * in. Any type other than 1 leaves the dialog closable.
 */
package ps.center.application.login;

import android.app.Activity;

import ps.center.centerinterface.constant.CenterConstant;

/**
 * Entry to login: a user not yet signed in (WeChat or phone) gets the WeChat login dialog, which
 * also offers the SMS-code login.
 */
public class LoginManager {

    /**
     * @param type 0 the user may close the dialog, 1 login is mandatory
     */
    public static void login(Activity activity, int type) {
        if (activity.isFinishing() || CenterConstant.getUser().isSign) {
            return;
        }
        new LoginDialog(activity, true, type == 1).show();
    }
}
