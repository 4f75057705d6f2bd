/*
 * Starts FPSFloatService through OverlayServiceHost while the Choreographer is paused, so frames
 * come only as the main looper's clock is moved on. The test then checks the counter text, the
 * saved colour, and the touch flag set by the background and foreground broadcasts. Each broadcast
 * is followed by host.run, so the service's receivers have run before the assertions read its
 * fields.
 */
package com.peltenor.project.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import ps.center.utils.Save;

/** The FPS overlay service: frames counted per second, colour and touch rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FpsOverlayTest {

    @Test
    public void fpsWindowCountsFramesInTheSavedColour() throws Exception {
        // the display's part: a vsync every 16 ms, not at once (Robolectric's default), so a
        // callback that asks for the next frame, as a frame counter does, waits for it
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        OverlayServiceHost host = new OverlayServiceHost(app);
        // The colour is saved before the start because the service reads it when it shows its
        // window.
        Save.instance.put("fps_color", "#F27876");
        app.startService(new Intent(app, FPSFloatService.class));
        host.run();
        FPSFloatService fps = host.get(FPSFloatService.class);
        // The service's view must be among those added to the shadow window manager, which shows
        // the overlay was really put up.
        assertTrue(OverlayServiceHost.windows(fps.windowManager).contains(fps.floatView));
        assertEquals(Color.parseColor("#F27876"), fps.tvFps.getCurrentTextColor());

        // two seconds of a 60 Hz display: the counter shows the frames per second
        for (int i = 0; i < 125; i++) {
            // 125 steps of 16 ms move the clock about two seconds, and each step lets one vsync
            // reach the frame callback.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // The pattern needs a positive count with no leading zero, so a counter stuck at 0 FPS
        // fails; the first argument prints the shown text on failure.
        assertTrue(fps.tvFps.getText().toString(), fps.tvFps.getText().toString().matches("[1-9][0-9]* FPS"));

        // a saved text that is no colour keeps the colour shown
        Save.instance.put("fps_color", "自定义");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("FPS_Action"));
        host.run();
        // The service was told to reload and found text it could not parse, so it kept the colour
        // it already showed.
        assertEquals(Color.parseColor("#F27876"), fps.tvFps.getCurrentTextColor());

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("Background_Action"));
        host.run();
        // In the background the window gets FLAG_NOT_TOUCHABLE, so touches pass through the
        // overlay to the app beneath; the foreground broadcast clears the flag again.
        assertTrue((fps.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("Foreground_Action"));
        host.run();
        assertEquals(0, fps.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The stop is run through the host so the service is destroyed and its window removed
        // before the test ends.
        app.stopService(new Intent(app, FPSFloatService.class));
        host.run();
    }
}
