/*
 * Launches MainActivity against the centre server that MineTestSupport.startWithGuest starts,
 * after saving an ability config that picks the tabs. Each test then drives the tabs, dialogs and
 * Mine page of that activity. Every launch is added to launched so stop can take it down; stop
 * then ends the server and clears the user, so no test sees another test's screens or user.
 * Helpers lay out RecyclerViews by hand to reach their rows, and idleUntil waits for results that
 * arrive through queued work.
 */
package com.peltenor.project.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.center.application.mine.MineTestSupport.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.peltenor.gamesight.R;
import com.peltenor.project.service.FPSFloatService;
import com.peltenor.project.service.SightFloatService;
import com.peltenor.project.service.UserService;
import com.peltenor.project.ui.dialog.ShizukuPermissionLRDialog;
import com.peltenor.project.ui.fragment.Tab1Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import centerserver.CenterServer;
import moe.shizuku.server.ShizukuServer;
import ps.center.application.dialog.IdentityAuthenticationDialog;
import ps.center.application.dialog.IdentityAuthenticationTipsDialog;
import ps.center.application.login.LoginDialog;
import ps.center.application.login.LoginNumberDialog;
import ps.center.application.mine.ComplaintActivity;
import ps.center.application.mine.MineFragment;
import ps.center.application.mine.MineTestSupport;
import ps.center.application.mine.ScoreDialog;
import ps.center.application.mine.SettingBean;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.update.VersionUpDataDialog;
import ps.center.utils.Save;
import ps.center.views.DataChanger.DataChangeManager;
import rikka.shizuku.ShizukuProvider;

/** MainActivity launched as the welcome screen opens it, with the centre stand-in's config. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private CenterServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // A guest is signed in before any screen is launched.
        server = MineTestSupport.startWithGuest();
        app = RuntimeEnvironment.getApplication();
        // the manifest's provider that starts the utility library, as Android creates it
        Robolectric.setupContentProvider(UtilsFileProvider.class);
    }

    @After
    public void stop() {
        // the screens go, as when the process ends: they stop listening to the app's events
        for (ActivityController<MainActivity> main : launched) {
            // Each screen goes through its whole lifecycle, so its listeners are removed before
            // the next test.
            main.pause().stop().destroy();
        }
        server.stop();
        // vip sets the user statically, so it is cleared to let the next test start as a guest.
        CenterConstant.setUser(null);
    }

    /**
     * Every controller built by launchMain, in launch order, for stop to destroy.
     */
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    /** The ability config the welcome screen saved, then MainActivity. */
    private MainActivity launchMain(String pageTwo) {
        // page_two picks the first tab: "2" hides tab 1 and opens tab 2, and "1" shows tab 1, as
        // the first test asserts.
        Save.instance.put("ability", "{\"ability\":{\"used\":{\"comm\":{\"is_active\":\"1\"},\"func\":{\"page_two\":\"" + pageTwo + "\"}}}}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        launched.add(main);
        // The looper is idled so fragment work posted during setup has finished before callers
        // read the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private static void vip() {
        User vip = new User();
        vip.isVip = true;
        // A VIP user passes the gate that otherwise sends the user to the pay screen.
        CenterConstant.setUser(vip);
    }

    @Test
    public void theSavedAbilityChoosesTheFirstTab() {
        MainActivity main = launchMain("2");
        assertEquals(View.GONE, main.binding.tvTab1.getVisibility());
        assertTrue(main.binding.tvTab2.isActivated());
        assertTrue(main.tab2Fragment.isVisible());
        // With tab 1 hidden, its fragment is never created.
        assertNull(main.tab1Fragment);

        main.binding.tvTab4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.binding.tvTab4.isActivated());
        assertFalse(main.binding.tvTab2.isActivated());
        assertTrue(main.mineFragment.isVisible());
        // Switching tabs hides the old fragment rather than removing it.
        assertTrue(main.tab2Fragment.isHidden());

        // The first screen is finished, and a second launch reads the newly saved config.
        main.finish();
        main = launchMain("1");
        assertEquals(View.VISIBLE, main.binding.tvTab1.getVisibility());
        assertTrue(main.binding.tvTab1.isActivated());
        assertTrue(main.tab1Fragment.isVisible());
    }

    @Test
    public void tab1TurnsTheFpsOverlayOnAndOff() {
        vip();
        // With overlay permission already granted, the click starts the service instead of asking
        // for the permission.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = launchMain("1");
        main.tab1Fragment.binding.flFpsOpen.performClick();
        // No OverlayServiceHost is used here, so the start is only recorded and the service never
        // runs; the test checks the request and the fragment's flag.
        assertEquals(FPSFloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(main.tab1Fragment.fpsRunning);

        main.tab1Fragment.binding.flFpsOpen.performClick();
        // A second click on the same control asks for the stop.
        assertEquals(FPSFloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(main.tab1Fragment.fpsRunning);
    }

    @Test
    public void tab2TurnsTheCrosshairOnAndItsBarsMoveIt() {
        vip();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = launchMain("2");
        main.tab2Fragment.binding.llOpenSight.performClick();
        assertEquals(SightFloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("关闭准星", main.tab2Fragment.binding.tvOpenSight.getText().toString());

        // setProgress fires the bar's listener, which saves the value at once.
        main.tab2Fragment.binding.sbX.setProgress(400);
        main.tab2Fragment.binding.sbSize.setProgress(60);
        assertEquals(400, Save.instance.getInt("sbX", 0));
        assertEquals(60, Save.instance.getInt("sbSize", 0));
        // Reset puts the bar back to 250 and the size to 25, the same values
        // SightOverlaysTest.setUp saves.
        main.tab2Fragment.binding.flSightReset.performClick();
        assertEquals(250, main.tab2Fragment.binding.sbX.getProgress());
        assertEquals(25, Save.instance.getInt("sbSize", 0));

        // the app's screens gone, the crosshair closing itself reaches no dead page
        launched.remove(0).pause().stop().destroy();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("Close_Sight_Action"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutFreeUseTheGateSendsToThePayScreen() {
        // a guest who never took the free trial
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = launchMain("2");
        main.tab2Fragment.binding.llOpenSight.performClick();
        Intent[] pay = new Intent[1];
        // The pay screen starts only after queued work runs, so the test idles until an activity
        // start appears.
        idleUntil(() -> (pay[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("ps.center.application.pay.PayActivity", pay[0].getComponent().getClassName());
        // Nothing was started, so the guest's tap never turns the overlay on.
        assertNull(shadowOf(app).getNextStartedService());
        // The label keeps the text it had before the tap.
        assertEquals("开启准星", main.tab2Fragment.binding.tvOpenSight.getText().toString());
    }

    @Test
    public void ratingPromptAndUpdateDialogComeWhenTheConfigTurnsThemOn() {
        MainActivity main = launchMain("1");
        // the update check half a second after start
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        VersionUpDataDialog update = (VersionUpDataDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The title comes from the config's conf_name.
        assertEquals(BusinessConstant.getConfig().standard_conf.updated.comm.conf_name, update.titleView.getText().toString());
        update.dismiss();

        // the rating prompt after update_cond1 seconds, once
        ShadowLooper.idleMainLooper(Integer.parseInt(BusinessConstant.getConfig().standard_conf.rating_pop.func.update_cond1), TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScoreDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The saved flag keeps the prompt from being shown again.
        assertTrue(Save.instance.getBoolean("isShowRating", false));
        main.finish();

        // the centre's newest release is the app's own version (1.0.0), and the rating is off: neither comes
        ShadowDialog.reset();
        Save.instance.put("isShowRating", false);
        server.setNewestVersion("1.0.0");
        // The config is loaded again after the server change, and then the rating switch is turned
        // off in it before the launch.
        MineTestSupport.loadConfig();
        BusinessConstant.getConfig().standard_conf.rating_pop.comm.is_active = "0";
        launchMain("1");
        // Two minutes of clock give any delayed dialog time to appear, so a null here means
        // neither came.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void tab1ChangesTheRatioThroughShizuku() throws Exception {
        vip();
        // WM_STATE names the file read below for the screen size line; it is deleted first so a
        // line left from an earlier run cannot satisfy the check.
        File wmState = new File(System.getenv("WM_STATE"));
        Files.deleteIfExists(wmState.toPath());
        // the Shizuku app's server beside the app, reached through the manifest's provider
        Robolectric.setupContentProvider(ShizukuProvider.class);
        ShizukuServer shizuku = ShizukuServer.start(app);
        try {
            MainActivity main = launchMain("1");
            Tab1Fragment tab1 = main.tab1Fragment;
            assertEquals("未授权", tab1.binding.tvShizuku.getText().toString());
            tab1.binding.llShizuku.performClick();
            // Taps the dialog's tv_btn_r button, and the idle that follows lets the grant reach
            // the fragment.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_r).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("已授权", tab1.binding.tvShizuku.getText().toString());

            // 9:16 on the first-run screen size saved by MainActivity
            int w = Save.instance.getInt("screenWidth", 0);
            // The list is measured 20000 px tall so that every row gets a view holder; position 1
            // is the 9:16 row.
            tab1.binding.rvSize.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            tab1.binding.rvSize.layout(0, 0, w, 20000);
            tab1.binding.rvSize.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_open).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Height is width * 16 / 9 in int arithmetic; for example, a width of 1080 gives 1920.
            assertEquals("size=" + w + "x" + (w * 16 / 9), Files.readAllLines(wmState.toPath()).get(0));

            // a first back press only warns; Shizuku stays bound, so the volume key still
            // restores the original size
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // The user service is still bound after the warning, which the volume key below needs.
            assertTrue(shizuku.isUserServiceRunning(UserService.class.getName()));
            main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            // Volume down writes back the width and the height saved at first run.
            assertEquals("size=" + w + "x" + Save.instance.getInt("screenHeight", 0), Files.readAllLines(wmState.toPath()).get(0));
        } finally {
            shizuku.stop();
        }
    }

    /** The installer asked for the app's copy of the bundled Shizuku.apk through its FileProvider. */
    private void assertInstallsBundledShizuku(Intent install) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        // The authority and path must match the app's FileProvider setup, or the stream below
        // cannot be opened.
        assertEquals("content://com.peltenor.gamesightd.fileprovider/files/Shizuku.apk", apk.toString());
        try (InputStream copy = app.getContentResolver().openInputStream(apk); InputStream bundled = app.getAssets().open("Shizuku.apk")) {
            // The file the provider serves must be byte for byte the asset bundled with the app.
            assertArrayEquals(bundled.readAllBytes(), copy.readAllBytes());
        }
    }

    /** The unknown-sources settings screen opened for a result (taken off both started lists). */
    private ShadowActivity.IntentForResult unknownSourcesAsked(MainActivity main) {
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // A start for a result also appears in the plain started list, so both are taken off;
        // later getNextStartedActivity calls then see only later starts.
        assertEquals(asked.intent, shadowOf(main).getNextStartedActivity());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.intent.getAction());
        assertEquals("package:" + app.getPackageName(), asked.intent.getDataString());
        return asked;
    }

    @Test
    public void tab1HelpInstallsTheBundledShizukuWhenItIsNotRunning() throws Exception {
        // a new process: FileProvider's path cache is empty (this JVM's holds an earlier test's data dir)
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Robolectric.setupContentProvider(FileProvider.class);
        MainActivity main = launchMain("1");
        Tab1Fragment tab1 = main.tab1Fragment;
        assertEquals("未运行", tab1.binding.tvShizuku.getText().toString());
        tab1.binding.llShizuku.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShizukuPermissionLRDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // download without the install permission: the explanation, then the settings screen
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_r).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = unknownSourcesAsked(main).intent;
        // the user allows it there and comes back
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result code is CANCELED, as the settings screen returns; the install still follows
        // because the permission is checked again, not the code.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertInstallsBundledShizuku(shadowOf(main).getNextStartedActivity());

        // once the package the bundled file names is installed, download only says so
        PackageInfo shizukuApp = new PackageInfo();
        shizukuApp.packageName = "moe.shizuku.privileged.api";
        // Once the package named in the bundled file is installed, download stops at a toast.
        shadowOf(app.getPackageManager()).installPackage(shizukuApp);
        tab1.binding.llShizuku.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shizuku应用app已安装,查看教程运行Shizuku", ShadowToast.getTextOfLatestToast());
        // Nothing is started at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        // installApk's own settings request (code 1) when the permission is off: the result
        // reaches tab 1 through MainActivity, which installs once it is on
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        Tab1Fragment.installApk();
        ShadowActivity.IntentForResult asked = unknownSourcesAsked(main);
        // Request code 1 is the one that MainActivity hands on to tab 1.
        assertEquals(1, asked.requestCode);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertInstallsBundledShizuku(shadowOf(main).getNextStartedActivity());
    }

    /** MainActivity on its Mine tab. */
    private MineFragment mineTab() {
        MainActivity main = launchMain("1");
        main.binding.tvTab4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.mineFragment;
    }

    private static List<String> names(MineFragment mine) {
        List<String> names = new ArrayList<>();
        for (SettingBean bean : mine.settingBeans) names.add(bean.name);
        return names;
    }

    /** Lays the settings list out and taps the row of that item. */
    private static View row(MineFragment mine, String name) {
        RecyclerView list = mine.binding.settings;
        // 1080 by 20000 px so that every row is laid out and has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // A name not in the list gives index -1, which has no view holder, so the call fails at
        // once.
        return list.findViewHolderForAdapterPosition(names(mine).indexOf(name)).itemView;
    }

    @Test
    public void mineListIsBuiltFromTheConfigSwitches() {
        MineFragment mine = mineTab();
        // The full list, in the order produced by the config's switches with all of them on.
        assertEquals(List.of("问题反馈", "关于我们", "邀请好友", "欢迎评分", "在线客服", "电话客服", "免费试玩", "实名认证", "投诉举报", "投诉退款"), names(mine));
        row(mine, "投诉举报").performClick();
        assertEquals(ComplaintActivity.class.getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());

        AppConfig.StandardConfBean conf = BusinessConstant.getConfig().standard_conf;
        conf.share_control.func.share_sw = "0";
        conf.customer_service.comm.is_active = "0";
        conf.complaint_control.func.tip_off = "0";
        conf.complaint_control.func.compain_sw = "0";
        // change(1, "") makes the page rebuild its list from the edited config; the four switches
        // turned off drop five rows and leave five.
        DataChangeManager.get().change(1, "");
        assertEquals(List.of("问题反馈", "关于我们", "欢迎评分", "免费试玩", "实名认证"), names(mine));

        // the VIP banner leads to the pay screen
        mine.binding.vipBannerLayout.performClick();
        Intent[] pay = new Intent[1];
        idleUntil(() -> (pay[0] = shadowOf(mine.getActivity()).getNextStartedActivity()) != null);
        assertEquals("ps.center.application.pay.PayActivity", pay[0].getComponent().getClassName());
    }

    @Test
    public void smsLoginUpdatesTheMineHeader() {
        MineFragment mine = mineTab();
        // A guest's name has the prefix shown, and its header arrow is hidden.
        assertTrue(mine.binding.userName.getText().toString().startsWith("游客"));
        assertEquals(View.GONE, mine.binding.userInfoGotoImg.getVisibility());

        mine.binding.userInfoLayout.performClick();
        ((LoginDialog) ShadowDialog.getLatestDialog()).binding.numberLoginBtn.performClick();
        LoginNumberDialog sms = (LoginNumberDialog) ShadowDialog.getLatestDialog();
        sms.binding.phone.setText("13900139000");
        sms.binding.sendCode.performClick();
        // The timer exists once the code request has gone through, so the code can be read only
        // after that.
        idleUntil(() -> sms.timer != null);
        // The server gives back the code it issued for that number.
        sms.binding.code.setText(server.smsCode("13900139000"));
        // The checkbox is ticked before login, as the login step requires.
        sms.binding.checkbox.performClick();
        sms.binding.loginBtn.performClick();
        // The header changes to the signed-in name only after the login reply has been handled.
        idleUntil(() -> mine.binding.userName.getText().toString().startsWith("用户"));
        assertEquals(View.VISIBLE, mine.binding.userInfoGotoImg.getVisibility());
    }

    @Test
    public void identityCheckFromTheMineListSavesItsStatus() {
        MineFragment mine = mineTab();
        row(mine, "实名认证").performClick();
        IdentityAuthenticationDialog dialog = (IdentityAuthenticationDialog) ShadowDialog.getLatestDialog();
        dialog.binding.name.setText("李四");
        dialog.binding.idCard.setText("11010519491231002X");
        dialog.binding.submit.performClick();
        ((IdentityAuthenticationTipsDialog) ShadowDialog.getLatestDialog()).binding.submit.performClick();
        // The adapter's flag turns true once the check is accepted, and the row then shows its
        // status.
        idleUntil(() -> mine.settingAdapter.identityAuthentication);
        assertEquals("已认证", ((TextView) row(mine, "实名认证").findViewById(ps.center.application.R.id.statusText)).getText().toString());

        // the page checks the saved identity again on each return and keeps the answer
        Save.instance.put("IdentityAuthenticationStatus", false);
        mine.onResume();
        idleUntil(() -> Save.instance.getBoolean("IdentityAuthenticationStatus", false));
    }

    @Test
    public void freeTrialOnceAndInviteMeetsNoWeChatOrNoSharing() {
        MineFragment mine = mineTab();
        row(mine, "免费试玩").performClick();
        // The first tap grants the trial, and the second shows the refusal, so the trial is
        // granted only once.
        idleUntil(() -> "免费试用资格领取成功".equals(ShadowToast.getTextOfLatestToast()));
        row(mine, "免费试玩").performClick();
        idleUntil(() -> "您已经领取过免费试用资格，不可重复领取".equals(ShadowToast.getTextOfLatestToast()));

        row(mine, "邀请好友").performClick();
        idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // With share_id set to 9, the same tap ends at a different toast.
        BusinessConstant.getConfig().standard_conf.share_control.func.share_id = "9";
        row(mine, "邀请好友").performClick();
        idleUntil(() -> "邀请未配置，请检查".equals(ShadowToast.getTextOfLatestToast()));
    }
}
