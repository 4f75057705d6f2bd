package ps.center.application.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.peltenor.project.AndroidHost;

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
import ps.center.application.databinding.BusinessActivityGuideBinding;
import ps.center.application.exception.debug.DebugActivity;
import ps.center.application.guide.GuideActivity;
import ps.center.application.guide.GuideFragment;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * The launch through BaseWelcomeActivity on the centre stand-in: user and config, the launch ad
 * (no fill), the first-launch guide, then the subclass's step and NextAction.go().
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLaunchTest {

    /** The app's welcome as WelcomeActivity extends it; its own step goes straight on. */
    public static class AppWelcome extends BaseWelcomeActivity {
        @Override
        public Class<? extends BaseActivityVB<? extends ViewBinding>> setMainActivityClass() {
            return MainPage.class;
        }

        @Override
        public void preInitAndGoNextPager(NextAction nextAction) {
            nextAction.go();
        }
    }

    /** A welcome whose own step fails once, as WelcomeActivity's does on a network error. */
    public static class FailOnceWelcome extends AppWelcome {
        int calls;

        @Override
        public void preInitAndGoNextPager(NextAction nextAction) {
            if (++calls > 1) {
                nextAction.go();
            }
        }
    }

    public static class MainPage extends BaseActivityVB<BusinessActivityGuideBinding> {
        @Override
        public BusinessActivityGuideBinding getLayout() {
            return BusinessActivityGuideBinding.inflate(getLayoutInflater());
        }

        @Override
        public void initData(IntentGet intentGet) {
        }
    }

    private CenterServer server;
    private AndroidHost host;
    private int port;

    @Before
    public void setUp() throws Exception {
        TestFill.reset();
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
        settings.putString("CENTER_BASE_URL", "http://127.0.0.1:" + port + "/");
        // no LiteAd server there: every ad network answers no fill
        try (ServerSocket socket = new ServerSocket(0)) {
            settings.putString("LITE_AD_URL", "http://127.0.0.1:" + socket.getLocalPort() + "/get/ad");
        }
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        host.close();
    }

    private boolean onTop(Class<?> cls) {
        return host.topActivity() != null && host.topActivity().getClass() == cls;
    }

    private AppWelcome launch() throws Exception {
        return (AppWelcome) host.launch(new android.content.Intent(AndroidHost.context(), AppWelcome.class), null, -1);
    }

    @Test
    public void launchReachesTheMainPageThroughTheLaunchAdWithNoFill() throws Exception {
        server = CenterServer.start(port);
        Save.instance.put("isShowGuide", true);
        launch();
        assertTrue(host.runUntil(() -> onTop(MainPage.class), 10000));
        assertEquals(Arrays.asList(AppWelcome.class.getName(), AdActivity.class.getName(), MainPage.class.getName()), host.shown);
        assertTrue(Save.instance.getLong("uid", 0) > 0);
        assertFalse(CenterConstant.getUser().isVip);
    }

    @Test
    public void guideShowsOnTheFirstLaunchOnly() throws Exception {
        server = CenterServer.start(port);
        launch();
        assertTrue(host.runUntil(() -> onTop(GuideActivity.class), 10000));
        GuideActivity guide = (GuideActivity) host.topActivity();
        for (int page = 0; page < 2; page++) {
            int index = page;
            assertTrue(host.runUntil(() -> current(guide) != null && current(guide).index == index, 3000));
            current(guide).binding.nextBtn.performClick();
        }
        assertTrue(host.runUntil(() -> onTop(MainPage.class), 10000));

        host.shown.clear();
        launch();
        assertTrue(host.runUntil(() -> onTop(MainPage.class) && host.shown.size() > 1, 10000));
        assertFalse(host.shown.contains(GuideActivity.class.getName()));
    }

    private static GuideFragment current(GuideActivity guide) {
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
        AppWelcome welcome = launch();
        assertTrue(host.runUntil(() -> "网络状态不佳，请重试！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(onTop(AppWelcome.class));

        server = CenterServer.start(port);
        welcome.binding.rootLayout.performClick();
        assertTrue(host.runUntil(() -> onTop(MainPage.class), 10000));
    }

    @Test
    public void aTapRetriesTheAppsOwnStepUntilItGoesOn() throws Exception {
        server = CenterServer.start(port);
        Save.instance.put("isShowGuide", true);
        FailOnceWelcome welcome = (FailOnceWelcome) host.launch(new android.content.Intent(AndroidHost.context(), FailOnceWelcome.class), null, -1);
        assertTrue(host.runUntil(() -> welcome.calls == 1, 10000));
        host.settle(500, 1000);
        assertTrue(onTop(FailOnceWelcome.class));

        welcome.binding.rootLayout.performClick();
        assertTrue(host.runUntil(() -> onTop(MainPage.class), 3000));
    }

    @Test
    public void debugButtonOpensTheDebugPage() throws Exception {
        LogUtils.DEBUG = true;
        AppWelcome welcome = launch();
        welcome.binding.debugBtn.performClick();
        assertTrue(host.runUntil(() -> onTop(DebugActivity.class), 3000));
    }
}
