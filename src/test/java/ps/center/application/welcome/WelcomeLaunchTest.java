/*
 * Runs the real launch chain in an AndroidHost. setUp resets TestFill, ADInitializeManager and the
 * user. It also points the app's CENTER_BASE_URL and LITE_AD_URL metadata at free local ports, and
 * each test starts a CenterServer on the first port or holds it back. launchHome starts the
 * launcher activity, and runUntil waits until a check on the top activity holds or the timeout in
 * ms passes. The tests cover the launch ad with no fill, a filled splash skipped by back, the
 * guide on first launch only, retrying by tap after a failed step, and the debug button.
 */
package ps.center.application.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.google.gson.JsonParser;
import com.peltenor.project.AndroidHost;
import com.peltenor.project.ui.activity.MainActivity;
import com.peltenor.project.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import adnetstub.TestFill;
import centerserver.CenterServer;
import ps.center.adsdk.AdActivity;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.application.exception.debug.DebugActivity;
import ps.center.application.guide.GuideActivity;
import ps.center.application.guide.GuideFragment;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.views.activity.BaseActivityVB;

/**
 * The launch from the manifest's launcher (WelcomeActivity on BaseWelcomeActivity) on the centre
 * stand-in: user and config, the launch ad (no fill), the first-launch guide, the ability config,
 * then MainActivity on the tab that config selects.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLaunchTest {

    /** A welcome whose own step fails once, as WelcomeActivity's does on a network error. */
    public static class FailOnceWelcome extends BaseWelcomeActivity {
        /**
         * Counts preInitAndGoNextPager calls; the test reads it to know the first, failing call
         * has happened.
         */
        int calls;

        @Override
        public Class<? extends BaseActivityVB<? extends ViewBinding>> setMainActivityClass() {
            return MainActivity.class;
        }

        @Override
        public void preInitAndGoNextPager(NextAction nextAction) {
            // The first call returns without calling go, so the screen stays put. From the second
            // call on it goes on.
            if (++calls > 1) {
                nextAction.go();
            }
        }
    }

    private CenterServer server;
    private AndroidHost host;
    private int port;

    @Before
    public void setUp() throws Exception {
        TestFill.reset();
        // Static ad state is cleared so the ad setup starts anew in each test.
        ADInitializeManager.instance = null;
        CenterConstant.setUser(null);
        host = new AndroidHost();
        host.setUpProviders();
        // A free port, so parallel runs on this machine don't collide; the setting follows it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // The metadata Bundle is changed in place in the package info, so the app reads this
        // test's URL.
        settings.putString("CENTER_BASE_URL", "http://127.0.0.1:" + port + "/");
        // no LiteAd server there: every ad network answers no fill
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket closes when the try ends, so nothing listens on that port and every ad
            // request fails.
            settings.putString("LITE_AD_URL", "http://127.0.0.1:" + socket.getLocalPort() + "/get/ad");
        }
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        // Still null in tests that never start a server, such as the debug-button test.
        if (server != null) {
            server.stop();
        }
    }

    private boolean onTop(Class<?> cls) {
        // Compares the exact class, so a subclass on top does not count.
        return host.topActivity() != null && host.topActivity().getClass() == cls;
    }

    @Test
    public void launcherReachesTheAbilityTabThroughTheLaunchAdWithNoFill() throws Exception {
        server = CenterServer.start(port);
        // isShowGuide true marks the guide as seen. The guide test leaves it unset and does get
        // GuideActivity.
        Save.instance.put("isShowGuide", true);
        host.launchHome();
        assertTrue(host.runUntil(() -> onTop(MainActivity.class), 10000));
        // shown lists activities in launch order. Even with no fill the chain passes through
        // AdActivity.
        assertEquals(Arrays.asList(WelcomeActivity.class.getName(), AdActivity.class.getName(), MainActivity.class.getName()), host.shown);
        // A uid above 0 shows the user was created at the server and saved.
        assertTrue(Save.instance.getLong("uid", 0) > 0);
        // the centre's ability config selects page_two "1": the first tab
        assertEquals("1", JsonParser.parseString(Save.instance.getString("ability", "")).getAsJsonObject()
                .getAsJsonObject("ability").getAsJsonObject("used").getAsJsonObject("func").get("page_two").getAsString());
        MainActivity main = (MainActivity) host.topActivity();
        // The first tab is activated and its fragment is visible, as page_two "1" asks.
        assertTrue(main.binding.tvTab1.isActivated());
        assertTrue(main.tab1Fragment.isVisible());
        // MainActivity closes the welcome screen
        assertEquals(1, host.stack.size());
    }

    @Test
    public void backOnTheShownLaunchSplashGoesOn() throws Exception {
        server = CenterServer.start(port);
        Save.instance.put("isShowGuide", true);
        // one CSJ splash for the networks' start-up preload, one for the launch page
        TestFill.fill(CSJSplashAd.class, 300);
        TestFill.fill(CSJSplashAd.class, 300);
        host.launchHome();
        // The wait lasts until AdActivity has the splash view attached. Back must then skip the ad
        // and reach MainActivity.
        assertTrue(host.runUntil(() -> onTop(AdActivity.class) && ((AdActivity) host.topActivity()).binding.sdkAdLayout.getChildCount() > 0, 10000));
        host.topActivity().onBackPressed();
        assertTrue(host.runUntil(() -> onTop(MainActivity.class), 10000));
    }

    @Test
    public void guideShowsOnTheFirstLaunchOnly() throws Exception {
        server = CenterServer.start(port);
        host.launchHome();
        assertTrue(host.runUntil(() -> onTop(GuideActivity.class), 10000));
        GuideActivity guide = (GuideActivity) host.topActivity();
        // Two guide pages; each is waited for by index before its next button is tapped, and the
        // tap on the last leads to MainActivity.
        for (int page = 0; page < 2; page++) {
            // Copied into an effectively final local for the lambda.
            int index = page;
            assertTrue(host.runUntil(() -> current(guide) != null && current(guide).index == index, 3000));
            current(guide).binding.nextBtn.performClick();
        }
        assertTrue(host.runUntil(() -> onTop(MainActivity.class), 10000));

        // Save's flag survives the close, so the second launch in the same test must skip the
        // guide.
        host.close();
        host.shown.clear();
        host.launchHome();
        assertTrue(host.runUntil(() -> onTop(MainActivity.class), 10000));
        assertFalse(host.shown.contains(GuideActivity.class.getName()));
    }

    private static GuideFragment current(GuideActivity guide) {
        // Returns the resumed GuideFragment at the pager's current item, or null while no such
        // fragment is resumed yet.
        List<Fragment> pages = guide.getSupportFragmentManager().getFragments();
        for (Fragment f : pages) {
            if (f instanceof GuideFragment && f.isResumed() && ((GuideFragment) f).index == guide.binding.viewPager.getCurrentItem()) {
                return (GuideFragment) f;
            }
        }
        return null;
    }

    @Test
    public void centreDownShowsTheMessageAndATapRetries() throws Exception {
        Save.instance.put("isShowGuide", true);
        // No server is running yet, so the centre calls fail, the toast shows and the welcome
        // screen stays on top.
        WelcomeActivity welcome = (WelcomeActivity) host.launchHome();
        assertTrue(host.runUntil(() -> "网络状态不佳，请重试！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(onTop(WelcomeActivity.class));

        // The server starts on the port the metadata already names, so tapping the root retries
        // and goes through.
        server = CenterServer.start(port);
        welcome.binding.rootLayout.performClick();
        assertTrue(host.runUntil(() -> onTop(MainActivity.class), 10000));
    }

    @Test
    public void aTapRetriesTheAppsOwnStepUntilItGoesOn() throws Exception {
        server = CenterServer.start(port);
        Save.instance.put("isShowGuide", true);
        FailOnceWelcome welcome = (FailOnceWelcome) host.launch(new Intent(AndroidHost.context(), FailOnceWelcome.class), null, -1);
        // The wait covers the one failing call; settle then lets time pass to show the screen does
        // not move on by itself.
        assertTrue(host.runUntil(() -> welcome.calls == 1, 10000));
        host.settle(500, 1000);
        assertTrue(onTop(FailOnceWelcome.class));

        welcome.binding.rootLayout.performClick();
        assertTrue(host.runUntil(() -> onTop(MainActivity.class), 5000));
    }

    @Test
    public void debugButtonOpensTheDebugPage() throws Exception {
        LogUtils.DEBUG = true;
        // DEBUG is set before launch; tapping debugBtn must then bring DebugActivity to the top.
        WelcomeActivity welcome = (WelcomeActivity) host.launchHome();
        welcome.binding.debugBtn.performClick();
        assertTrue(host.runUntil(() -> onTop(DebugActivity.class), 3000));
    }
}
