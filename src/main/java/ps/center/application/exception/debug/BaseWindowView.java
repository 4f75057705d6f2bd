/*
 * Shows a view as a system overlay window through a WindowManager. The constructors store the
 * context, the manager and the view to add, which is either a supplied root or this view itself,
 * and then build the window params. By default the window is an application overlay with RGBA
 * pixels, as tall as the screen plus the status bar, not focusable, not touchable, and laid out
 * over the whole screen. show adds the root view once, and updateWindowManager reapplies changed
 * params to the added window. hide and isHide only switch the root's visibility; the window stays
 * attached.
 */
package ps.center.application.exception.debug;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import ps.center.utils.Super;
import ps.center.views.layout.CustomViewMeasureSize;

public class BaseWindowView extends CustomViewMeasureSize {
    public Context mContext;
    public View rootView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams windowLayoutParams;
    public boolean added = false;

    public boolean isAdded() {
        return added;
    }

    /**
     * The no-argument WindowManager.LayoutParams constructor leaves width at MATCH_PARENT; only
     * the height is set here. Subclasses may overwrite any field after this runs.
     */
    public final void initWindowLayoutParams() {
        windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        windowLayoutParams.format = PixelFormat.RGBA_8888;
        // Adding the status bar height makes the window also cover the strip under the status bar,
        // which FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_NO_LIMITS allow it to reach.
        windowLayoutParams.height = Super.getHeight() + getStatusBarHeight(Super.getContext());
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    /**
     * Sets none of the window fields, so hide, show and updateWindowManager need rootView,
     * windowManager and windowLayoutParams assigned first.
     */
    public BaseWindowView(Context context) {
        super(context);
    }

    public BaseWindowView(Context context, View rootView, WindowManager windowManager) {
        super(context);
        this.mContext = context;
        this.rootView = rootView;
        this.windowManager = windowManager;
        initWindowLayoutParams();
    }

    public BaseWindowView(Context context, WindowManager windowManager) {
        super(context);
        this.mContext = context;
        this.windowManager = windowManager;
        this.rootView = this;
        initWindowLayoutParams();
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimension is not found, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public void hide(boolean hidden) {
        // INVISIBLE keeps the root's layout space, so the window keeps its size while hidden.
        rootView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    public boolean isHide() {
        // GONE also counts as hidden, even though hide itself only sets INVISIBLE.
        return rootView.getVisibility() == View.INVISIBLE || rootView.getVisibility() == View.GONE;
    }

    public void show() {
        added = true;
        // WindowManager.addView throws if the view is already attached, so show must run once per
        // window.
        windowManager.addView(rootView, windowLayoutParams);
        windowManager.updateViewLayout(rootView, windowLayoutParams);
    }

    /**
     * Only valid after show has added rootView; it pushes any edits to windowLayoutParams to the
     * live window.
     */
    public void updateWindowManager() {
        windowManager.updateViewLayout(rootView, windowLayoutParams);
    }
}
