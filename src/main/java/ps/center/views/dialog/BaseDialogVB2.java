/*
 * Base dialog whose onCreate takes its content from getLayout, sizes the window to the full
 * screen, applies the animation style, then runs initData and setListener. Subclasses must create
 * their views in getLayout, because nothing else inflates them.
 */
package ps.center.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

/**
 * Dialog on a view binding: on create, binding = getLayout() is the content, then initData(),
 * then setListener(). The window fills the screen; the layout places its content.
 */
public abstract class BaseDialogVB2<T extends ViewBinding> extends Dialog {

    public T binding;
    public int windowAnimations;

    /**
     * Untyped result callback that subclasses can use to report back to their caller.
     */
    public interface Call {
        void call(Object o);
    }

    public BaseDialogVB2(Context context) {
        // Falls back to the library's default theme and animation styles.
        this(context, R.style.dialogBlackBack, R.style.dialogAnimation__min__max);
    }

    public BaseDialogVB2(Context context, int themeResId, int windowAnimations) {
        super(context, themeResId);
        this.windowAnimations = windowAnimations;
    }

    public abstract T getLayout();

    public abstract void initData();

    public abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getLayout();
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 0 keeps the theme's own window animation.
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            // With the window at full size, the layout's own gravity and margins decide where the
            // visible content sits.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        // Runs after the window is configured, so subclasses see the final window settings.
        initData();
        setListener();
    }
}
