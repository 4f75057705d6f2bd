/*
 * Provides a full-screen dialog skeleton. onCreate inflates the subclass layout, applies an
 * optional window animation and a 0.6 dim, and then calls initView, initData and setListener in
 * that order, so subclasses must look up their views in initView before setListener uses them. The
 * back key is passed on or swallowed according to backKeyEnabled.
 */
package ps.center.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public Window window;
    /**
     * When false, the back key press is reported as unhandled and skips Dialog's own back-key
     * handling.
     */
    public boolean backKeyEnabled;
    /**
     * A value of 0 leaves the theme's animation in place; any other value is applied as a style
     * resource in onCreate.
     */
    public int windowAnimations;

    public BaseDialog(Context context, int themeResId, int windowAnimations) {
        super(context, themeResId);
        backKeyEnabled = true;
        this.windowAnimations = windowAnimations;
    }

    public BaseDialog(Context context, int themeResId, int windowAnimations, boolean backKeyEnabled) {
        super(context, themeResId);
        this.backKeyEnabled = backKeyEnabled;
        this.windowAnimations = windowAnimations;
    }

    public interface Call {
        void call(Object obj);
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // The window is cached only here, so setRootAlpha called before onCreate has no effect.
        window = getWindow();

        if (windowAnimations != 0 && window != null) {
            window.setWindowAnimations(windowAnimations);
        }

        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Both axes use MATCH_PARENT so the layout covers the whole screen, and setRootAlpha
            // can later replace the 0.6 dim.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.dimAmount = 0.6f;
            window.setAttributes(attributes);
        }

        initView();
        initData();
        setListener();
    }

    /**
     * 设置Dialog根View灰度
     *
     * @param dimAmount 透明度[0.0f-1.0f]
     */
    public void setRootAlpha(float dimAmount) {
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            window.setAttributes(attributes);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys always go to Dialog; only the back key depends on the flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //按物理键回退键时销毁本页面
            if (backKeyEnabled) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
