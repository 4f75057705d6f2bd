/*
 * Checks the debug log overlay under Robolectric in three cases. With overlay permission,
 * DebugActivity starts the DebugWindow service and finishes, and the service's DebugView shows
 * lines logged through LogUtils. The view's bar drags the window and hides or shows the log area.
 * Without permission, the activity stays open and its open button asks for the permission.
 * Services are built by hand from the recorded intent, since Robolectric records startService
 * calls without running them, and idleUntil waits because log lines arrive asynchronously.
 */
package ps.center.application.exception.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.center.application.mine.MineTestSupport.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import ps.center.utils.LogUtils;

/** The debug log overlay: DebugActivity → DebugWindow → DebugView showing the app's log lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugOverlayTest {

    @Test
    public void grantedOverlayOpensTheWindowThatShowsALoggedLine() {
        ShadowSettings.setCanDrawOverlays(true);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();

        // The recorded intent is kept and used to build both service instances below.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DebugWindow.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ServiceController<DebugWindow> service = Robolectric.buildService(DebugWindow.class, started).create();
        DebugWindow window = service.get();
        // create alone attaches the view to a window, before any log line is read.
        assertTrue(window.debugView.rootView.isAttachedToWindow());

        // the app's log line, read back through the device's logcat (the stand-in on the PATH)
        LogUtils.e("场景10开始");
        // Expected format: level E, tag mylog, the message, then a newline.
        idleUntil(() -> window.debugView.logs.getText().toString().contains("E/mylog: 场景10开始\n"));

        // stopped, its window goes; one started after it shows each new line once
        service.destroy();
        idleUntil(() -> !window.debugView.rootView.isAttachedToWindow());
        service = Robolectric.buildService(DebugWindow.class, started).create();
        TextView logs = service.get().debugView.logs;
        // nanoTime makes the message unique, so a line left by the first service cannot satisfy
        // the check.
        String message = "场景11开始 " + System.nanoTime();
        String line = "E/mylog: " + message + "\n";
        LogUtils.e(message);
        idleUntil(() -> logs.getText().toString().contains(line));
        long until = System.currentTimeMillis() + 500;
        // Waits another 0.5 s so a line read twice would have time to appear.
        idleUntil(() -> System.currentTimeMillis() > until);
        // Equal first and last index means the line appears exactly once.
        assertEquals(logs.getText().toString().indexOf(line), logs.getText().toString().lastIndexOf(line));
        service.destroy();
    }

    @Test
    public void barDragsTheWindowAndHidesTheLogArea() {
        ServiceController<DebugWindow> service = Robolectric.buildService(DebugWindow.class).create();
        DebugView view = service.get().debugView;

        // A drag on the bar (right of its buttons) moves the window along the finger.
        view.windowView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 310, 5, 0));
        view.windowView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 280, 5, 0));
        assertEquals(280, ((WindowManager.LayoutParams) view.windowView.getLayoutParams()).x);

        // Each click toggles the scroll view between GONE and VISIBLE.
        view.showLogButton.performClick();
        assertEquals(View.GONE, view.scrollView.getVisibility());
        view.showLogButton.performClick();
        assertEquals(View.VISIBLE, view.scrollView.getVisibility());
        service.destroy();
    }

    @Test
    public void withoutOverlayPermissionOpenAsksForItAndNoWindowStarts() {
        ShadowSettings.setCanDrawOverlays(false);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        // Without permission no service starts and the activity stays open to offer its button.
        assertNull(shadowOf(activity).getNextStartedService());
        assertFalse(activity.isFinishing());

        activity.binding.open.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // The package URI makes the settings screen ask for this app's permission.
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
    }
}
