/*
 * Drives Tab1Fragment's FPS controls from start to finish. A VIP user and a saved white colour are
 * set up first. One click on the switch starts FPSFloatService through OverlayServiceHost, a
 * preset chosen in the colour dialog must reach both the saved preference and the running
 * overlay's text, and a second click stops the service. host.run() follows each click so that the
 * work the click triggers has run before the assertions look at the service, its window and the
 * switch icon.
 */
package com.peltenor.project.ui.fragment;

import static com.peltenor.project.service.OverlayServiceHost.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.peltenor.gamesight.R;
import com.peltenor.project.service.FPSFloatService;
import com.peltenor.project.service.OverlayServiceHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/** Tab 1 turns the FPS overlay on and off and recolours it from its colour dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FpsTabTest {

    @After
    public void tearDown() {
        // The user is set through the static CenterConstant.setUser, so it outlives this test
        // instance; clearing it keeps the VIP user out of other tests in the same JVM.
        CenterConstant.setUser(null);
    }

    @Test
    public void tabShowsFpsOverlayInTheColourPickedInItsDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // blankj utilcode's start-up (its manifest provider) with this test's application, and
        // the display's vsync every 16 ms
        Utils.init(app);
        // With the Choreographer paused and a fixed 16 ms frame delay, frame callbacks wait on the
        // looper clock instead of running at once, so the overlay's frame counting follows the
        // scheduler.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Reports the overlay permission as granted for the whole test.
        ShadowSettings.setCanDrawOverlays(true);
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        // Seeds the saved colour before the service starts; the first colour check expects
        // Color.WHITE, which is the value "#FFFFFF" parses to.
        Save.instance.put("fps_color", "#FFFFFF");
        // Created before any click, so the services the fragment starts run inside this host;
        // host.get returns null for a service that is not running, as checked after the switch is
        // turned off.
        OverlayServiceHost host = new OverlayServiceHost(app);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Tab1Fragment tab1 = new Tab1Fragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab1).commitNow();
        host.run();

        tab1.binding.flFpsOpen.performClick();
        host.run();
        FPSFloatService fps = host.get(FPSFloatService.class);
        // windows(...) lists the views added to the service's WindowManager, so this checks that
        // the float view is really attached.
        assertTrue(windows(fps.windowManager).contains(fps.floatView));
        assertEquals(Color.WHITE, fps.tvFps.getCurrentTextColor());
        // The switch icon is expected to be img_fps_y while the overlay runs and img_fps_n after
        // it stops.
        assertEquals(R.mipmap.img_fps_y, shadowOf(tab1.binding.ivFps.getBackground()).getCreatedFromResId());

        // the second preset, #F9D898
        tab1.binding.flFpsSet.performClick();
        host.run();
        Dialog colours = ShadowDialog.getLatestDialog();
        RecyclerView grid = colours.findViewById(R.id.rv);
        // Picking a preset alone does not apply it; the finish button does, and after host.run()
        // both the saved string and the live text colour must show the new value.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        colours.findViewById(R.id.tv_finish).performClick();
        host.run();
        assertEquals("#F9D898", Save.instance.getString("fps_color", ""));
        assertEquals(Color.parseColor("#F9D898"), fps.tvFps.getCurrentTextColor());

        // The same control toggles, so a second click stops the service.
        tab1.binding.flFpsOpen.performClick();
        host.run();
        assertNull(host.get(FPSFloatService.class));
        // fps still refers to the stopped instance, and its windowManager is used to check that
        // the float view was removed rather than just hidden.
        assertFalse(windows(fps.windowManager).contains(fps.floatView));
        assertEquals(R.mipmap.img_fps_n, shadowOf(tab1.binding.ivFps.getBackground()).getCreatedFromResId());
        // Ends the activity's lifecycle so the fragment and anything it registered are torn down.
        controller.pause().stop().destroy();
    }
}
