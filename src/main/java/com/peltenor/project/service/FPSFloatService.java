/*
 * onCreate registers the local receiver, builds the overlay window, then starts a frame loop. Each
 * doFrame re-posts itself, counts frames and rewrites tv_fps about once a second. Broadcasts
 * change only the text colour or the window's touch flags, and touches move the window by
 * rewriting layoutParams. onDestroy undoes all three: the loop, the window and the receiver.
 * layoutParams and windowManager are shared by the touch handler, the receiver and initWindow, so
 * initWindow must run before any of them is used.
 */
package com.peltenor.project.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.peltenor.gamesight.R;

import ps.center.utils.Save;

/**
 * FPS overlay: a float_fps window over every app whose tv_fps shows the frames per second,
 * counted in this process from Choreographer frame callbacks. The text colour is Save "fps_color",
 * read again on "FPS_Action"; like the crosshair it takes no touches while the app is in the
 * background ("Background_Action") and can be dragged again in the foreground ("Foreground_Action").
 */
public class FPSFloatService extends Service implements View.OnTouchListener, Choreographer.FrameCallback {

    /**
     * Kept as a field so onDestroy can unregister this same instance.
     */
    public BroadcastReceiver receiver;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    public TextView tvFps;

    /**
     * Window position and finger position captured at ACTION_DOWN; each move adds the finger's
     * travel since then to the saved window position.
     */
    public int startX, startY;
    public float touchStartRawX, touchStartRawY;

    /*帧计数*/
    public int frameCount;
    /**
     * Start of the current counting window in frame-time nanoseconds. A value of 0 means no frame
     * seen yet.
     */
    public long countStartNanos;

    /*更换颜色*/
    public final void updateColor() {
        // With no saved colour the text is white.
        String color = Save.instance.getString("fps_color", "#FFFFFF");
        // Skips the update when the window has not been built yet.
        if (ObjectUtils.isNotEmpty(tvFps)) {
            try {
                tvFps.setTextColor(Color.parseColor(color));
            } catch (Exception ignored) {
                // not a colour (e.g. an unpicked dialog text): keep the current one
            }
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // The first frame only marks the start and is not counted, so the count measures intervals
        // between frames.
        if (countStartNanos == 0) {
            countStartNanos = frameTimeNanos;
        } else {
            frameCount++;
            long elapsed = frameTimeNanos - countStartNanos;
            // Updates once at least a second has passed, so the text changes about once per
            // second.
            if (elapsed >= 1000_000_000L) {
                // Scales the count to exactly one second. For example, 61 frames over
                // 1,016,000,000 ns gives 61 × 1e9 / 1.016e9 ≈ 60.04, which rounds to "60 FPS".
                int fps = Math.round(frameCount * 1000_000_000F / elapsed);
                tvFps.setText(fps + " FPS");
                frameCount = 0;
                // Restarts the window at this frame, so the next interval starts where this one
                // ended.
                countStartNanos = frameTimeNanos;
            }
        }
        // A frame callback runs once per post, so it posts itself again for the next frame;
        // removeFrameCallback in onDestroy ends the loop.
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void initWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From API 26, overlays over other apps must use TYPE_APPLICATION_OVERLAY; older releases
        // use TYPE_PHONE. Both need the draw-over-other-apps permission, or addView throws.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // x and y are offsets from the top-left because of the gravity above; onTouch later
        // rewrites them.
        layoutParams.x = 20;
        layoutParams.y = 20;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // NOT_TOUCH_MODAL passes touches outside this small window to the app below. NOT_FOCUSABLE
        // leaves key events and the keyboard with that app.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        floatView = View.inflate(getApplicationContext(), R.layout.float_fps, null);
        floatView.setOnTouchListener(this);
        tvFps = floatView.findViewById(R.id.tv_fps);
        windowManager.addView(floatView, layoutParams);
        // Applies the saved colour now that tvFps exists; later changes arrive through FPS_Action.
        updateColor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "FPS_Action":
                        updateColor();
                        break;
                    case "Background_Action":
                        // NOT_TOUCHABLE makes every touch pass through, so the overlay cannot be
                        // dragged until Foreground_Action.
                        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                        windowManager.updateViewLayout(floatView, layoutParams);
                        break;
                    case "Foreground_Action":
                        // The same flags initWindow set, which makes the window draggable again.
                        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                        windowManager.updateViewLayout(floatView, layoutParams);
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FPS_Action");
        intentFilter.addAction("Foreground_Action");
        intentFilter.addAction("Background_Action");
        // Local broadcasts reach only receivers inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        // The window is built before the loop starts, because doFrame writes to tvFps.
        initWindow();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound; bind requests get no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the self-posting callback would keep running for a destroyed service.
        Choreographer.getInstance().removeFrameCallback(this);
        // Guards the case where the window was never added.
        if (null != windowManager && null != floatView) windowManager.removeView(floatView);
        if (ObjectUtils.isNotEmpty(receiver))
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Captures where the window and the finger were at press time; MOVE measures
                // against these, not against the previous move.
                startX = layoutParams.x;
                startY = layoutParams.y;
                touchStartRawX = event.getRawX();
                touchStartRawY = event.getRawY();
                // Returning true on DOWN claims the gesture, so the MOVE and UP events are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: window x 20, finger down at rawX 100, now at rawX 160, so x becomes 20
                // + 60 = 80. The raw values are screen coordinates, so moving the window does not
                // shift them.
                layoutParams.x = startX + (int) (event.getRawX() - touchStartRawX);
                layoutParams.y = startY + (int) (event.getRawY() - touchStartRawY);
                windowManager.updateViewLayout(v, layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        // Other actions, such as ACTION_CANCEL, are not consumed.
        return false;
    }
}
