/*
 * onCreate builds the menu window and wires each button to an action. An arrow or reset writes
 * Save keys first, then broadcasts, so receivers read the new values. The close buttons only stop
 * services. onDestroy removes the window and sends the close reports, with closeSight, set by
 * ll_close, choosing whether the crosshair one goes too. Every path that ends the service,
 * including a stopService from outside, passes through onDestroy, so Close_Menu_Action is always
 * sent.
 */
package com.peltenor.project.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.peltenor.gamesight.databinding.FloatSightMenuBinding;

import ps.center.utils.Save;

/**
 * Fine-tune menu of the crosshair: a float_sight_menu window that always takes touches. The
 * arrows step Save sbX/sbY (0..500) and send Edit_Sight_X/Y_Action, which SightFloatService and
 * Tab2 follow; reset writes the defaults and sends Edit_Sight_Reset_Action; tv_content folds the
 * panel (ll_big) into the small bubble (ll_small), a tap on the bubble opens it again; iv_close
 * stops the menu, ll_close stops the crosshair and the menu. The stops are reported
 * (Close_Menu_Action, Close_Sight_Action) from onDestroy, once the service no longer runs, since
 * Tab2 asks whether the services run on receipt.
 */
public class SightFloatMenuService extends Service {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public FloatSightMenuBinding binding;
    /**
     * Set only by ll_close, and read in onDestroy.
     */
    public boolean closeSight;

    /*是否是竖屏*/
    public final boolean isPortrait() {
        // A square screen counts as portrait.
        return ScreenUtils.getScreenWidth() <= ScreenUtils.getScreenHeight();
    }

    /*
     * Moves the crosshair one step on the screen. SightFloatService puts sbX on the screen's x axis
     * in portrait and on its y axis in landscape (sbY the other way round), so the key follows.
     */
    public final void step(int dx, int dy) {
        if (isPortrait()) {
            stepKey("sbX", dx, "Edit_Sight_X_Action");
            stepKey("sbY", dy, "Edit_Sight_Y_Action");
        } else {
            stepKey("sbY", dx, "Edit_Sight_Y_Action");
            stepKey("sbX", dy, "Edit_Sight_X_Action");
        }
    }

    /**
     * Clamps the stored value to 0..500 and broadcasts the matching action. A missing key reads as
     * 250.
     */
    private void stepKey(String key, int delta, String action) {
        // A zero delta skips both the write and the broadcast, so each arrow changes only one key.
        if (delta == 0) return;
        // Example: a stored 500 plus 1 gives 501, which clamps to 500. The broadcast is still
        // sent, even though the value did not change.
        int value = Math.max(0, Math.min(500, Save.instance.getInt(key, 250) + delta));
        Save.instance.put(key, value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    public final void reset() {
        Save.instance.put("sbX", 250);
        Save.instance.put("sbY", 250);
        // Size and alpha return to their defaults too; the single reset action covers all four
        // keys.
        Save.instance.put("sbSize", 25);
        Save.instance.put("sbAlpha", 0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Edit_Sight_Reset_Action"));
    }

    /*大小切换*/
    public final void showBig(boolean big) {
        binding.llBig.setVisibility(big ? View.VISIBLE : View.GONE);
        binding.llSmall.setVisibility(big ? View.GONE : View.VISIBLE);
    }

    public void initWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 20;
        layoutParams.y = 200;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Unlike the FPS window, this one never gets NOT_TOUCHABLE, so its buttons work in both
        // foreground and background.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        binding = FloatSightMenuBinding.inflate(LayoutInflater.from(getApplicationContext()));
        // Arrows pass screen-direction steps; step turns them into sbX or sbY by orientation. In
        // landscape, for example, the right arrow calls step(1, 0), which adds 1 to sbY and sends
        // Edit_Sight_Y_Action.
        binding.flUp.setOnClickListener(v -> step(0, -1));
        binding.flDown.setOnClickListener(v -> step(0, 1));
        binding.flLeft.setOnClickListener(v -> step(-1, 0));
        binding.flRight.setOnClickListener(v -> step(1, 0));
        binding.flReset.setOnClickListener(v -> reset());
        binding.tvContent.setOnClickListener(v -> showBig(false));
        binding.llSmall.setOnClickListener(v -> showBig(true));
        // Stops only the menu; onDestroy reports Close_Menu_Action and leaves the crosshair
        // running.
        binding.ivClose.setOnClickListener(v -> stopSelf());
        binding.llClose.setOnClickListener(v -> {
            // Set before stopSelf so onDestroy sees it and also sends Close_Sight_Action.
            closeSight = true;
            stopService(new Intent(this, SightFloatService.class));
            stopSelf();
        });
        windowManager.addView(binding.getRoot(), layoutParams);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initWindow();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the window was never added.
        if (null != windowManager && null != binding) windowManager.removeView(binding.getRoot());
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Close_Menu_Action"));
        if (closeSight) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("Close_Sight_Action"));
        }
    }
}
