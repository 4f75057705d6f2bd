/*
 * Checks that the crosshair service's overlay window drops touches once the app has no activity
 * and takes them again when one returns. The test plays the system's start-up part, starts the
 * service through the host, then takes the only activity down and brings a new one up, reading the
 * overlay's layout flags after each.
 */
package com.peltenor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.blankj.utilcode.util.Utils;
import com.peltenor.project.service.OverlayServiceHost;
import com.peltenor.project.service.SightFloatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app (BaseApp) tells its overlays when it goes to the background (its last screen gone) and
 * back, so the crosshair lets touches through to the game and takes them again in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBackgroundOverlayTest {

    @Test
    public void crosshairTakesNoTouchesWhileTheAppIsInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApp);
        // the system's part: the lifecycle provider of the manifest and blankj utilcode's start-up
        // (its provider) with this application
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Utils.init(app);
        OverlayServiceHost host = new OverlayServiceHost(app);

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        app.startService(new Intent(app, SightFloatService.class));
        host.run();
        SightFloatService sight = host.get(SightFloatService.class);

        // Taking down the only activity puts the app in the background; a second of looper time
        // covers ProcessLifecycleOwner's delayed stop event.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue((sight.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);

        ActivityController<Activity> again = Robolectric.buildActivity(Activity.class).setup();
        // A start after a stop is reported without delay, so running what is due is enough before
        // checking that the flag is cleared.
        ShadowLooper.idleMainLooper();
        assertEquals(0, sight.layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // The second screen is taken down too, leaving no activity behind at the end.
        again.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
