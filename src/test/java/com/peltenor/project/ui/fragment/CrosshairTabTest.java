/*
 * Drives Tab2Fragment under Robolectric through one long scenario: switching the crosshair overlay
 * on and off, picking its image from a dialog and using the floating menu. After each click the
 * test calls host.run, then checks both the fragment's binding and the views of the services that
 * OverlayServiceHost returns from get. Starting state is seeded through Save.instance and a VIP
 * user in CenterConstant, and tearDown clears that user so later tests don't run as VIP.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.peltenor.gamesight.R;
import com.peltenor.project.service.OverlayServiceHost;
import com.peltenor.project.service.SightFloatMenuService;
import com.peltenor.project.service.SightFloatService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;


import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/** Tab 2 drives the crosshair overlay and its menu, and follows what they change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrosshairTabTest {

    @After
    public void tearDown() {
        // The user is static state shared across tests, so it is cleared after each test, whether
        // it passed or not.
        CenterConstant.setUser(null);
    }

    @Test
    public void tabStartsCrosshairSwapsItsImageAndFollowsTheMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // blankj utilcode's start-up (its manifest provider) with this test's application
        Utils.init(app);
        OverlayServiceHost host = new OverlayServiceHost(app);
        // Overlay permission is granted so the services can add their windows.
        ShadowSettings.setCanDrawOverlays(true);
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        // an id an older build saved, which names no image in this one
        Save.instance.put("float_sight_icon", 0x7f0fffff);
        Save.instance.put("float_sight_icon_name", null);
        // Saved bar position; the menu's right arrow later moves it from 250 to 251.
        Save.instance.put("sbX", 250);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Tab2Fragment tab2 = new Tab2Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab2).commitNow();
        host.run();
        // Although the saved id names no image, the tab shows img_sight11, the image it falls back
        // to.
        assertEquals(R.mipmap.img_sight11, shadowOf(tab2.binding.ivSight.getBackground()).getCreatedFromResId());

        tab2.binding.llOpenSight.performClick();
        host.run();
        SightFloatService sight = host.get(SightFloatService.class);
        // The float view must be among the windows held by the service's windowManager, not merely
        // created.
        assertTrue(windows(sight.windowManager).contains(sight.floatView));
        assertEquals("关闭准星", tab2.binding.tvOpenSight.getText().toString());

        // the picker confirmed with nothing chosen changes nothing
        tab2.binding.llSwitchSight.performClick();
        host.run();
        // The second pick below keeps using this reference, so the picker must reopen the same
        // dialog rather than build a new one.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        host.run();
        assertEquals(R.mipmap.img_sight11, shadowOf(sight.sightImage.getBackground()).getCreatedFromResId());

        // a chosen image reaches the tab and the overlay
        tab2.binding.llSwitchSight.performClick();
        host.run();
        RecyclerView grid = picker.findViewById(R.id.rv);
        // Position 2 in the grid is the item that the assertions below expect as img_sight3.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.tv_finish).performClick();
        host.run();
        assertEquals(R.mipmap.img_sight3, shadowOf(tab2.binding.ivSight.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.img_sight3, shadowOf(sight.sightImage.getBackground()).getCreatedFromResId());

        // the menu: its arrow moves the tab's bar, its close resets the tab's menu icon
        tab2.binding.ivOpenFloatMenu.performClick();
        host.run();
        SightFloatMenuService menu = host.get(SightFloatMenuService.class);
        // While the menu runs, the tab's toggle shows the close icon.
        assertEquals(R.mipmap.img_open_float_menu_close, shadowOf(tab2.binding.ivOpenFloatMenu.getBackground()).getCreatedFromResId());
        menu.binding.flRight.performClick();
        host.run();
        // One tap on the right arrow adds 1 to the bar: 250 becomes 251.
        assertEquals(251, tab2.binding.sbX.getProgress());
        menu.binding.ivClose.performClick();
        host.run();
        // Closing from the menu itself stops the service, and the tab still learns of it:
        // floatMenuRunning and the icon revert.
        assertNull(host.get(SightFloatMenuService.class));
        assertFalse(tab2.floatMenuRunning);
        assertEquals(R.mipmap.img_open_float_menu_open, shadowOf(tab2.binding.ivOpenFloatMenu.getBackground()).getCreatedFromResId());

        tab2.binding.llOpenSight.performClick();
        host.run();
        assertNull(host.get(SightFloatService.class));
        // Uses the reference taken earlier, since the host returns null for the stopped service.
        assertFalse(windows(sight.windowManager).contains(sight.floatView));
        assertEquals("开启准星", tab2.binding.tvOpenSight.getText().toString());
        // Runs the activity through the rest of its lifecycle so the fragment is destroyed before
        // the test ends.
        controller.pause().stop().destroy();
    }
}
