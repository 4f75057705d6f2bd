/*
 * Covers the ad layer's start-up and the launch decision. One test starts every AdnType manager
 * and checks that a fill queued after a failed load is picked up by a later load. The others run
 * ADManager.execute through launch() and record the callback's argument in adOver. They cover
 * remote configs, the splash page until its ad closes, and a VIP user who gets no splash.
 * AdTestConfig.reset in setUp restores every shared static before the activity is built.
 */
package ps.center.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.center.adsdk.AdTestConfig.idle;
import static ps.center.adsdk.AdTestConfig.load;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;

import adnetstub.TestFill;
import centerserver.CenterServer;
import io.reactivex.plugins.RxJavaPlugins;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdnType;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * Ad network start and load loops, and the launch decision (ADManager) with the launch splash page,
 * on the ad-network stand-ins (no fill unless the test fills).
 */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksLaunchTest {
    private Activity activity;
    private CenterServer server;
    /**
     * Boxed, so null means the launch callback has not fired yet; the tests tell this apart from
     * TRUE and FALSE.
     */
    private Boolean adOver;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the configs and scheduler hook are already in
        // place when the ad code first reads them.
        AdTestConfig.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Only the remote-config test starts a server, hence the null check.
        if (server != null) server.stop();
        // Undoes the io scheduler override that AdTestConfig.reset installs, so other tests in the
        // JVM get RxJava's normal schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Each call builds a new ADManager, so callbacks from a previous launch cannot set adOver.
     */
    private void launch() {
        ADManager manager = new ADManager(activity);
        manager.setAdCallback(withAds -> adOver = withAds);
        manager.execute(BusinessConstant.getConfig());
    }

    @Test
    public void networksStartAndRetryTheirLoadsAfterNoFill() {
        ADInitializeManager.get().initializeAll(activity);
        idle(100);
        assertEquals(EnumSet.allOf(AdnType.class), ADInitializeManager.get().adManagers.keySet());
        // No fill is queued yet, so the first splash load finds nothing and the cache stays empty.
        assertTrue(load(AdnType.CSJ).splashAdCache.isEmpty());

        TestFill.fill(CSJSplashAd.class, 300);
        // The fill is queued only after the first load came back empty. Idling 10 s of looper time
        // lets a later load run, and it caches exactly that one ad with ecpm 300.
        idle(10_000);
        assertEquals(1, load(AdnType.CSJ).splashAdCache.size());
        assertEquals(300, load(AdnType.CSJ).splashAdCache.get(0).ecpm);
    }

    @Test
    public void launchWithRemoteAdsLoadsTheAdConfigsFromTheCentre() throws Exception {
        server = CenterServer.start(CenterServer.DEFAULT_PORT);
        // Nulling both configs leaves the launch to fetch them from the server; afterwards the
        // getters must return the server's values.
        BusinessConstant.adConfig = null;
        BusinessConstant.adBiddingConfig = null;
        launch();
        idle(1000);

        assertEquals(Boolean.TRUE, adOver);
        assertNotNull(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state);
        assertFalse(BusinessConstant.getAdBiddingConfig().ad_state_cfg.isEmpty());
        assertFalse(BusinessConstant.getAdShowRuleConfig().scenes.isEmpty());
    }

    @Test
    public void defaultLaunchShowsTheSplashPageUntilTheAdCloses() {
        // Turns ad_module_sw from the "1" set by AdTestConfig to "0"; with this value the launch
        // is expected to start AdActivity.
        BusinessConstant.config.standard_conf.ad_switch.func.ad_module_sw = "0";
        TestFill.fill(CSJSplashAd.class, 300);
        launch();
        idle(100);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started activities, so the page is built by hand from the
        // recorded intent.
        AdActivity page = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        idle(100);
        assertEquals(1, page.binding.sdkAdLayout.getChildCount());
        // The callback is still pending while the splash ad is on screen.
        assertNull(adOver);

        assertTrue(TestFill.closeShown());
        // Closing the shown ad reports FALSE to the launch callback and finishes the page.
        assertEquals(Boolean.FALSE, adOver);
        assertTrue(page.isFinishing());
    }

    @Test
    public void vipUserGetsNoLaunchSplash() {
        // Same switch as the splash test, but with a VIP user the launch must report FALSE without
        // starting any page.
        BusinessConstant.config.standard_conf.ad_switch.func.ad_module_sw = "0";
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        launch();
        idle(100);

        assertEquals(Boolean.FALSE, adOver);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
