/*
 * Walks Tab1Fragment's screen-ratio feature through Shizuku. setUp clears the $WM_STATE file,
 * registers ShizukuProvider, starts ShizukuServer and saves the screen's own width, height and
 * density. The test first declines and then accepts the permission dialog, and expects the app's
 * UserService to be running in the server. It then clicks a ratio row and the reset control and
 * reads back the lines the wm command wrote to $WM_STATE. The main looper is idled after the
 * dialog and ratio steps so that the permission answer and the service binding have run before the
 * checks.
 */
package com.peltenor.project.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.peltenor.gamesight.R;
import com.peltenor.project.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import moe.shizuku.server.ShizukuServer;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;
import rikka.shizuku.ShizukuProvider;

/**
 * Tab 1's screen ratio: Shizuku (the stand-in server, started as the Shizuku app runs beside the
 * app) grants on the user's request, the app's UserService runs in it, and the ratio and reset
 * commands reach the device's `wm` (the stand-in on the PATH, state in $WM_STATE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenRatioShizukuTest {

    /**
     * Started in setUp and stopped in tearDown, so it runs for the whole test.
     */
    private ShizukuServer server;
    /**
     * The file the wm command records its size and density lines in. new File(null) throws a
     * NullPointerException, so the test needs WM_STATE set in its environment.
     */
    private File wmState;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // blankj utilcode's start-up (its manifest provider) with this test's application
        Utils.init(app);
        wmState = new File(System.getenv("WM_STATE"));
        // Deleting it means wm() stays empty until a command runs, so lines left by an earlier run
        // cannot satisfy the assertions.
        Files.deleteIfExists(wmState.toPath());
        // the system's part: the manifest's provider, and the Shizuku app's server beside the app
        Robolectric.setupContentProvider(ShizukuProvider.class);
        server = ShizukuServer.start(app);
        // MainActivity's first run: the screen's own size and density
        Save.instance.put("screenWidth", ScreenUtils.getScreenWidth());
        Save.instance.put("screenHeight", ScreenUtils.getScreenHeight());
        Save.instance.put("screenDensityDpi", ScreenUtils.getScreenDensityDpi());
        // -1 marks "no ratio chosen". The ratio click stores its adapter position and the reset
        // stores -1 again.
        Save.instance.put("clickPosition", -1);
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
    }

    @After
    public void tearDown() {
        server.stop();
        CenterConstant.setUser(null);
        // Runs whatever is still queued on the main looper now, so it cannot run during a later
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the wm state lines, or an empty list when no command has written the file since
     * setUp deleted it.
     */
    private List<String> wm() throws Exception {
        return wmState.exists() ? Files.readAllLines(wmState.toPath()) : List.of();
    }

    /**
     * Runs the main-looper tasks that are already due, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratioAndResetRunThroughShizukuUserService() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Tab1Fragment tab1 = new Tab1Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab1).commitNow();
        idle();
        // Robolectric's default display is 320x470 at 160 dpi, and the tab shows the size that
        // setUp saved from it.
        assertEquals("320x470", tab1.binding.tvSize.getText().toString());
        // Shizuku runs, the app is not allowed yet
        assertEquals("未授权", tab1.binding.tvShizuku.getText().toString());

        // the status row asks; "拒绝" says so and asks Shizuku nothing
        tab1.binding.llShizuku.performClick();
        // tv_btn_l is the dialog's decline button; the status text stays unauthorised because
        // nothing is requested.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_l).performClick();
        idle();
        assertEquals("已拒绝使用Shizuku", ShadowToast.getTextOfLatestToast());
        assertEquals("未授权", tab1.binding.tvShizuku.getText().toString());

        // asked again, "始终允许" requests the permission, the user allows in Shizuku
        tab1.binding.llShizuku.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_btn_r).performClick();
        idle();
        // userService is only set once the binding to the server has completed, which is why the
        // looper is idled first.
        assertNotNull(tab1.userService);
        assertTrue(server.isUserServiceRunning(UserService.class.getName()));
        assertEquals("已授权", tab1.binding.tvShizuku.getText().toString());

        // 3:4 on the 320x470 screen (160 dpi): 320x426 at 160 * (426 / 470) dpi
        tab1.binding.rvSize.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        tab1.binding.rvSize.layout(0, 0, 1080, 20000);
        tab1.binding.rvSize.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_open).performClick();
        idle();
        // The expected values are truncated results: 320 / 3 * 4 = 426.67 gives a height of 426,
        // and 160 * 426 / 470 = 145.02 gives 145 dpi.
        assertEquals(List.of("size=320x426", "density=145"), wm());
        // The chosen position is saved and its row is marked as checked in the adapter's data.
        assertEquals(2, Save.instance.getInt("clickPosition", -1));
        assertTrue(tab1.sizeAdapter.getData().get(2).isCheck);

        // No idle comes between the click and the check, so the reset's wm commands must run
        // synchronously within the click.
        tab1.binding.flResetSize.performClick();
        assertEquals(List.of("size=320x470", "density=160"), wm());
        assertEquals(-1, Save.instance.getInt("clickPosition", 0));
        // Ends the activity so the fragment stops before tearDown stops the server.
        controller.pause().stop().destroy();
    }
}
