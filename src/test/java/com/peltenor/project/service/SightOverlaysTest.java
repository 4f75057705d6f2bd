/*
 * Drives SightFloatService and SightFloatMenuService through OverlayServiceHost; setUp resets the
 * saved position to the middle, the size to 25 and the alpha to 0 before each test. A test changes
 * a saved value, sends the broadcast Tab2 would send, runs the host, and compares the crosshair
 * window's layout params with expectedX. A receiver registered by listen records each broadcast
 * with which services were listed as running at that moment, which shows the order in which the
 * menu's close buttons stop the services.
 */
package com.peltenor.project.service;

import static com.peltenor.project.service.OverlayServiceHost.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ps.center.utils.Save;

/** The crosshair overlay and its fine-tune menu, started by intents as Tab2 starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SightOverlaysTest {

    private Application app;
    private OverlayServiceHost host;
    /**
     * Entries read like "Close_Menu_Action menu=false sight=true", in the order the broadcasts
     * arrived.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // blankj utilcode's start-up (its manifest provider) with this test's application
        Utils.init(app);
        host = new OverlayServiceHost(app);
        // 250 is the middle of the 0 to 500 range that expectedX divides by.
        Save.instance.put("sbX", 250);
        Save.instance.put("sbY", 250);
        Save.instance.put("sbSize", 25);
        // sbAlpha 40 is checked below to give a view alpha of 0.6.
        Save.instance.put("sbAlpha", 0);
    }

    private void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String a : actions) filter.addAction(a);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // what Tab2 asks on receipt
                boolean menu = isServiceRunning(SightFloatMenuService.class);
                boolean sight = isServiceRunning(SightFloatService.class);
                heard.add(intent.getAction() + " menu=" + menu + " sight=" + sight);
            }
        }, filter);
    }

    private boolean isServiceRunning(Class<?> cls) {
        // Asks ActivityManager, which answers with the list the host publishes.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(cls.getName())) return true;
        }
        return false;
    }

    private void send(String action) throws Exception {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(action));
        // Running the host after the broadcast lets the receivers act, and lets any starts or
        // stops they cause take place, before the caller asserts.
        host.run();
    }

    /** x of the crosshair window for a saved sbX, as the service lays it out in portrait. */
    private static int expectedX(SightFloatService s, int sbX) {
        // The icon's width comes from its layout params, and it changes with sbSize.
        int iconWidth = ((LinearLayout.LayoutParams) s.sightImage.getLayoutParams()).width;
        // The icon keeps inside the screen by spreading sbX over the width minus the icon; for
        // example, a 320 px screen with a 40 px icon and sbX 100 gives 100 * 280 / 500 = 56, with
        // the float cut to int.
        return (int) (sbX * (ScreenUtils.getScreenWidth() - iconWidth) / 500F);
    }

    @Test
    public void crosshairWindowFollowsSavedValuesAndGoesOnStop() throws Exception {
        Save.instance.put("sbX", 100);
        app.startService(new Intent(app, SightFloatService.class));
        host.run();
        SightFloatService sight = host.get(SightFloatService.class);
        assertNotNull(sight);
        assertTrue(windows(sight.windowManager).contains(sight.floatView));
        assertEquals(expectedX(sight, 100), sight.layoutParams.x);
        // side is half the shorter screen edge, and sbSize 25 gives an icon a quarter of it; for
        // example, side 160 gives a width of 40.
        int side = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / 2;
        assertEquals((int) (side * 0.25F), sight.sightImage.getLayoutParams().width);

        Save.instance.put("sbX", 400);
        send("Edit_Sight_X_Action");
        assertEquals(expectedX(sight, 400), sight.layoutParams.x);

        Save.instance.put("sbAlpha", 40);
        send("Edit_Sight_Alpha_Action");
        // 40 gives 0.6, that is 1 - 40 / 100.
        assertEquals(0.6F, sight.floatView.getAlpha(), 0.001F);

        send("Background_Action");
        assertTrue((sight.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);

        WindowManager wm = sight.windowManager;
        View window = sight.floatView;
        // turned on again while it runs: still the one window, which goes on stop
        app.startService(new Intent(app, SightFloatService.class));
        host.run();
        // Exactly one window, and the same view as before.
        assertEquals(List.of(window), windows(wm));
        app.stopService(new Intent(app, SightFloatService.class));
        host.run();
        assertNull(host.get(SightFloatService.class));
        // Destroying the service removed its window from the same window manager.
        assertFalse(windows(wm).contains(window));
    }

    @Test
    public void menuArrowsMoveTheCrosshairAndItsCloseIsReported() throws Exception {
        listen("Close_Menu_Action", "Close_Sight_Action", "Edit_Sight_X_Action", "Edit_Sight_Reset_Action");
        app.startService(new Intent(app, SightFloatService.class));
        app.startService(new Intent(app, SightFloatMenuService.class));
        host.run();
        SightFloatService sight = host.get(SightFloatService.class);
        SightFloatMenuService menu = host.get(SightFloatMenuService.class);
        assertTrue(windows(menu.windowManager).contains(menu.binding.getRoot()));

        // Two rights and one up from 250 and 250 give 252 and 249 below, so each press moves one
        // step, and up lowers sbY.
        menu.binding.flRight.performClick();
        menu.binding.flRight.performClick();
        menu.binding.flUp.performClick();
        // The host run delivers the X change to the crosshair service, whose window then moves.
        host.run();
        assertEquals(252, Save.instance.getInt("sbX", 0));
        assertEquals(249, Save.instance.getInt("sbY", 0));
        assertEquals(expectedX(sight, 252), sight.layoutParams.x);

        Save.instance.put("sbX", 500);
        // At 500 a right press leaves sbX unchanged, so the upper end is a hard limit.
        menu.binding.flRight.performClick();
        assertEquals(500, Save.instance.getInt("sbX", 0));

        // Reset restores the middle value of 250 and, after the host run, moves the window back.
        menu.binding.flReset.performClick();
        host.run();
        assertEquals(250, Save.instance.getInt("sbX", 0));
        assertEquals(expectedX(sight, 250), sight.layoutParams.x);

        // tvContent folds the menu's large panel away, and tapping llSmall opens it again.
        menu.binding.tvContent.performClick();
        assertEquals(View.GONE, menu.binding.llBig.getVisibility());
        menu.binding.llSmall.performClick();
        assertEquals(View.VISIBLE, menu.binding.llBig.getVisibility());

        heard.clear();
        // The close icon closes only the menu, so the crosshair keeps running.
        menu.binding.ivClose.performClick();
        host.run();
        assertFalse(windows(menu.windowManager).contains(menu.binding.getRoot()));
        // menu=false even though the menu sent the broadcast, because the host unlisted it before
        // destroying it.
        assertEquals(List.of("Close_Menu_Action menu=false sight=true"), heard);

        app.startService(new Intent(app, SightFloatMenuService.class));
        host.run();
        heard.clear();
        // llClose ends both overlays; both broadcasts are received with neither service listed, so
        // both were stopped before either arrived.
        host.get(SightFloatMenuService.class).binding.llClose.performClick();
        host.run();
        assertEquals(List.of("Close_Menu_Action menu=false sight=false", "Close_Sight_Action menu=false sight=false"), heard);
        assertFalse(windows(sight.windowManager).contains(sight.floatView));
    }

    @Test
    @Config(qualifiers = "land")
    public void dragInLandscapeMovesTheCrosshairAlongTheDrag() throws Exception {
        app.startService(new Intent(app, SightFloatService.class));
        host.run();
        SightFloatService sight = host.get(SightFloatService.class);
        int x = sight.layoutParams.x;
        int y = sight.layoutParams.y;

        // a drag 40 px to the right
        long t = SystemClock.uptimeMillis();
        sight.floatView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        sight.floatView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 140, 100, 0));
        host.run();
        // The 2 px tolerance allows for rounding when the service turns the drag into a position.
        assertEquals(x + 40, sight.layoutParams.x, 2);
        assertEquals(y, sight.layoutParams.y, 2);
        app.stopService(new Intent(app, SightFloatService.class));
        host.run();
    }
}
