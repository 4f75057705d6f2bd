package ps.center.application;

import ps.center.application.exception.ExceptionApplication;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.Super;

/**
 * The framework's Application: crash capture (ExceptionApplication), then the process-wide
 * context for Super and Save, and the activity stack.
 */
public class BaseApplication extends ExceptionApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Super.init(this);
        ActivityStackUtils.getInstance().init(this);
    }
}
