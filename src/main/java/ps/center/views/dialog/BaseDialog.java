/*
 * Subclass of ps.center.update.BaseDialog that passes the three constructor values through and
 * makes setListener an empty default.
 */
package ps.center.views.dialog;

import android.content.Context;

/**
 * The app's layout-id dialogs: ps.center.update.BaseDialog (window, back key, Call), with
 * setListener optional.
 */
public abstract class BaseDialog extends ps.center.update.BaseDialog {

    public BaseDialog(Context context, int themeResId, int windowAnimations) {
        super(context, themeResId, windowAnimations);
    }

    @Override
    public void setListener() {
    }
}
