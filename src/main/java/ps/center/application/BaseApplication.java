/*
 * super.onCreate() runs first, so crash capture is already set up before Super, the activity stack
 * and the integration check are initialised, in that order.
 */
package ps.center.application;

import ps.center.application.exception.ExceptionApplication;
import ps.center.application.exception.InstallCheck;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.Super;

/**
 * The framework's Application: crash capture (ExceptionApplication), then the process-wide
 * context for Super and Save, the activity stack, and the check of the third-party integration
 * (its report goes to the log).
 */
public class BaseApplication extends ExceptionApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Super.init(this);
        ActivityStackUtils.getInstance().init(this);
        InstallCheck.check(this);
    }
}
