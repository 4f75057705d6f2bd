/*
 * Draws a crosshair image in a system overlay window above other apps, and takes its picture,
 * size, position and opacity from values stored in Save under float_sight_icon_name, sbSize, sbX,
 * sbY and sbAlpha. onStartCommand sets up only once: it registers a local broadcast receiver for
 * the edit actions, hooks screen rotation, then calls initWindow to add the view and apply every
 * stored value. The update methods share windowManager, layoutParams, floatView and sightImage.
 * updateX and updateY read the image size, so updateSize must run first. Dragging writes sbX/sbY
 * back and broadcasts the edit actions, which the same receiver handles.
 */
package com.peltenor.project.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.peltenor.gamesight.R;
import com.peltenor.project.utils.ScreenRotateUtils;

import ps.center.utils.LogUtils;
import ps.center.utils.Save;

public class SightFloatService extends Service implements View.OnTouchListener {

    public BroadcastReceiver receiver;
    /**
     * Bound to the main looper so that the hide and show steps from rotation callbacks run on the
     * UI thread, where the view may be changed.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;

    /**
     * Window position and the finger's raw screen position captured at ACTION_DOWN; each
     * ACTION_MOVE adds the finger's travel since then to the start position.
     */
    public int startX, startY;
    public float touchStartRawX, touchStartRawY;

    public ImageView sightImage;

    private void hideIcon() {
        if (ObjectUtils.isNotEmpty(sightImage)) {
            sightImage.setVisibility(View.INVISIBLE);
        }
    }

    private void showIcon() {
        updateIcon();
        updateSize();
        updateX();
        updateY();
        updateAlpha();
        if (ObjectUtils.isNotEmpty(sightImage)) {
            sightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showIcon recomputes size and position from the current screen width and height, so it runs
     * 500 ms after the change rather than at once, and the icon stays hidden meanwhile.
     */
    private void onRotationChanged(int rotate) {
        LogUtils.e("rotation:" + rotate);
        handler.post(this::hideIcon);
        handler.postDelayed(this::showIcon, 500);
    }

    /*是否是竖屏*/
    public final boolean isPortrait() {
        // A square screen counts as portrait, since equal sides pass the width <= height test.
        final int width = ScreenUtils.getScreenWidth();
        final int height = ScreenUtils.getScreenHeight();
        return width <= height;
    }

    /*改变透明度*/
    @SuppressLint("RestrictedApi")
    public final void updateAlpha() {
        // The stored value is a transparency percentage: 30 gives opacity 70 and alpha 0.7, and
        // the default 0 leaves the view fully opaque.
        int transparencyPercent = Save.instance.getInt("sbAlpha", 0);
        int opacityPercent = 100 - transparencyPercent;
        float alpha = opacityPercent / 100F;
        if (ObjectUtils.isNotEmpty(floatView)) {
            floatView.setAlpha(alpha);
            floatView.requestLayout();
        }
    }

    /*更换镜像*/
    @SuppressLint("RestrictedApi")
    public final void updateIcon() {
        // The stored string is a full resource name of the form getResourceName returns, so
        // getIdentifier needs no type or package; an unknown name yields 0, which clears the
        // background.
        int sightIcon = getResources().getIdentifier(Save.instance.getString("float_sight_icon_name", getResources().getResourceName(R.mipmap.img_sight11)), null, null);
        if (ObjectUtils.isNotEmpty(sightImage)) {
            sightImage.setBackgroundResource(sightIcon);
        }
    }

    /*改变大小*/
    @SuppressLint("RestrictedApi")
    public final void updateSize() {
        try {
            // sbSize is a percentage of half the screen's short side, e.g. portrait width 1080
            // with sbSize 25 gives 540 * 0.25 = 135 px for both width and height.
            int sbSize = Save.instance.getInt("sbSize", 25);
            if (ObjectUtils.isNotEmpty(sightImage)) {
                int width = ScreenUtils.getScreenWidth();
                int height = ScreenUtils.getScreenHeight();
                int halfShortSide = isPortrait() ? width / 2 : height / 2;
                float size = halfShortSide * (sbSize / 100F);
                // The cast requires the image's parent to be a LinearLayout; any exception here is
                // swallowed and the size stays unchanged.
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) sightImage.getLayoutParams();
                imageLayoutParams.height = imageLayoutParams.width = (int) size;
                sightImage.setLayoutParams(imageLayoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("RestrictedApi")
    public final void updateX() {
        try {
            // sbX runs from 0 to 500 across the free space on the short side, e.g. 250 with side
            // 1080 and image 135 gives 250 * 945 / 500 = 472. In landscape that side is the
            // window's y axis.
            int sbX = Save.instance.getInt("sbX", 250);
            if (ObjectUtils.isNotEmpty(floatView)) {
                // Uses the width that updateSize set, so updateSize must come first.
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) sightImage.getLayoutParams();
                int width = imageLayoutParams.width;
                int screenWidth = ScreenUtils.getScreenWidth();
                int screenHeight = ScreenUtils.getScreenHeight();
                int maxX = isPortrait() ? screenWidth : screenHeight;
                int x = (int) ((sbX) * (maxX - width) / 500F);
                if (isPortrait()) {
                    layoutParams.x = x;
                } else {
                    layoutParams.y = x;
                }
                windowManager.updateViewLayout(floatView, layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("RestrictedApi")
    public final void updateY() {
        try {
            // Same mapping as updateX, but along the long side: the window's y in portrait and its
            // x in landscape.
            int sbY = Save.instance.getInt("sbY", 250);
            if (ObjectUtils.isNotEmpty(floatView)) {
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) sightImage.getLayoutParams();
                int height = imageLayoutParams.height;
                int screenWidth = ScreenUtils.getScreenWidth();
                int screenHeight = ScreenUtils.getScreenHeight();
                int maxY = isPortrait() ? screenHeight : screenWidth;
                int y = (int) ((sbY) * (maxY - height) / 500F);
                if (isPortrait()) {
                    layoutParams.y = y;
                } else {
                    layoutParams.x = y;
                }
                windowManager.updateViewLayout(floatView, layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * TYPE_APPLICATION_OVERLAY is used from Android O on, TYPE_PHONE before it. NOT_FOCUSABLE
     * leaves key input to the app beneath and NOT_TOUCH_MODAL passes touches outside the view
     * through. The starting x and y of 20 are replaced by updateX and updateY.
     */
    public void initWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE); //得到窗口的引用
        layoutParams = new WindowManager.LayoutParams();
        //设置悬浮窗的属性
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.alpha = 1.0f;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 20;
        layoutParams.y = 20;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The touch listener and sightImage must exist before the update calls below, which skip
        // work when those views are missing.
        floatView = View.inflate(getApplicationContext(), R.layout.float_sight, null);
        floatView.setOnTouchListener(this);
        sightImage = floatView.findViewById(R.id.iv_img);
        // The view is added before the updates because updateX and updateY call updateViewLayout
        // on it.
        windowManager.addView(floatView, layoutParams); //将布局添加到窗口上
        updateIcon();
        updateSize();
        updateX();
        updateY();
        updateAlpha();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding returns null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so a destroy before initWindow ran does not try to remove a view that was never
        // added.
        if (null != windowManager && null != floatView) windowManager.removeView(floatView);//销毁的时候将添加的窗口移除
        if (ObjectUtils.isNotEmpty(receiver))
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A non-null floatView means setup already ran, so repeated starts add neither a second
        // overlay nor a second receiver.
        if (null != floatView) return super.onStartCommand(intent, flags, startId);
        receiver = new BroadcastReceiver() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    // Reset stores the defaults and breaks to the full refresh below; the
                    // single-property actions update one thing and return.
                    case "Edit_Sight_Reset_Action":
                        Save.instance.put("sbX", 250);
                        Save.instance.put("sbY", 250);
                        Save.instance.put("sbSize", 25);
                        Save.instance.put("sbAlpha", 0);
                        break;
                    case "Switch_Sight_Action":
                        updateIcon();
                        return;
                    case "Edit_Sight_Size_Action":
                        updateSize();
                        return;
                    case "Edit_Sight_X_Action":
                        updateX();
                        return;
                    case "Edit_Sight_Y_Action":
                        updateY();
                        return;
                    case "Edit_Sight_Alpha_Action":
                        updateAlpha();
                        return;
                    // Adding FLAG_NOT_TOUCHABLE lets every touch fall through to the app
                    // underneath, so the sight cannot be dragged until Foreground_Action restores
                    // the original flags.
                    case "Background_Action":
                        if (ObjectUtils.isNotEmpty(windowManager) && ObjectUtils.isNotEmpty(floatView) && ObjectUtils.isNotEmpty(layoutParams)) {
                            layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                            windowManager.updateViewLayout(floatView, layoutParams);
                        }
                        break;
                    case "Foreground_Action":
                        if (ObjectUtils.isNotEmpty(windowManager) && ObjectUtils.isNotEmpty(floatView) && ObjectUtils.isNotEmpty(layoutParams)) {
                            layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                            windowManager.updateViewLayout(floatView, layoutParams);
                        }
                        break;
                    default:
                        return;
                }
                // reset and foreground/background changes refresh every property
                updateIcon();
                updateSize();
                updateX();
                updateY();
                updateAlpha();
            }
        };
        // Lists the same eight actions the switch handles; other actions would reach the default
        // branch and be ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Switch_Sight_Action");
        intentFilter.addAction("Edit_Sight_X_Action");
        intentFilter.addAction("Edit_Sight_Y_Action");
        intentFilter.addAction("Edit_Sight_Size_Action");
        intentFilter.addAction("Edit_Sight_Alpha_Action");
        intentFilter.addAction("Edit_Sight_Reset_Action");
        intentFilter.addAction("Foreground_Action");
        intentFilter.addAction("Background_Action");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        // The rotation hook is installed before the window exists; onRotationChanged works through
        // null-checked update methods.
        ScreenRotateUtils.getInstance().setiRotationChanged(rotation -> {
            onRotationChanged(rotation);
        });
        initWindow();
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN and ACTION_MOVE are consumed; other actions return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = layoutParams.x;
                startY = layoutParams.y;
                touchStartRawX = event.getRawX();
                touchStartRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_MOVE:
                // New position is the start plus the finger's travel, e.g. start x 100 with the
                // finger moved 40 px right gives 140.
                layoutParams.x = startX + (int) (event.getRawX() - touchStartRawX);
                layoutParams.y = startY + (int) (event.getRawY() - touchStartRawY);
                windowManager.updateViewLayout(v, layoutParams);

                /*刷新盘x*/
                // as updateX/updateY lay it out: sbX along the screen's x in portrait, its y in
                // landscape (sbY the other way round)
                int x = isPortrait() ? layoutParams.x : layoutParams.y;
                LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) sightImage.getLayoutParams();
                int width = imageLayoutParams.width;
                final int screenWidth = isPortrait() ? ScreenUtils.getScreenWidth() : ScreenUtils.getScreenHeight();
                // Inverse of updateX: e.g. x 472 with side 1080 and width 135 gives 472 * 500 /
                // 945 = 249 after truncation. Nothing clamps it, so dragging past an edge stores
                // values below 0 or above 500.
                int sbX = (int) (x * 500F / (screenWidth - width));
                Save.instance.put("sbX", sbX);
                Intent intentX = new Intent("Edit_Sight_X_Action");
                // This service's own receiver handles the action by calling updateX, which lays
                // the window out again from the truncated stored value.
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intentX);

                /*刷新盘Y*/
                int y = isPortrait() ? layoutParams.y : layoutParams.x;
                int height = imageLayoutParams.height;
                int screenHeight = isPortrait() ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenWidth();
                // Inverse of updateY along the long side, with the same truncation and no
                // clamping.
                int sbY = (int) (y * 500F / (screenHeight - height));
                Save.instance.put("sbY", sbY);
                Intent intentY = new Intent("Edit_Sight_Y_Action");
                LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intentY);
                return true;
        }
        return false;
    }
}
