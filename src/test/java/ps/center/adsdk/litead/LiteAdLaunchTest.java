/*
 * Runs a real launch through AndroidHost against a CenterServer and a LiteAdServer on free ports.
 * setUp changes the centre's default config so that scene 2 plays one cxhplatform splash, writes
 * it to a temp file, and points the app's manifest metadata at the two servers. Each test waits
 * with runUntil until MainActivity is on top and the LiteAd load has finished. It then clicks the
 * tab that runs scene 2 and checks the dialog, the server's counters, the log and the rule's end.
 */
package ps.center.adsdk.litead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.elvazo.litead.ShadowFileImageDecoder;
import com.elvazo.litead.server.LiteAdServer;
import com.elvazo.litead.views.splash.SplashAdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltenor.project.AndroidHost;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import adnetstub.TestFill;
import centerserver.CenterServer;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.RuleOutput;
import ps.center.adsdk.view.SplashAdDialog;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;

/**
 * From the launcher with the LiteAd splash slot on: the launch starts the ad networks, LiteAd's
 * splash load asks the LiteAd stand-in, and the main screen's ad scene (the Mine tab's scene 2,
 * here a LiteAd splash slot in the centre's rules) shows what it cached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class,
        instrumentedPackages = "com.elvazo.litead.database")
public class LiteAdLaunchTest {
    private AndroidHost host;
    private CenterServer centre;
    private LiteAdServer liteAd;

    @Before
    public void setUp() throws Exception {
        // Clears the same static state that AdTestConfig.reset clears, apart from the configs,
        // which come from the centre during launch here.
        TestFill.reset();
        ADInitializeManager.instance = null;
        RuleManager.instance = null;
        RuleOutput.rulesByScene.clear();
        CenterConstant.setUser(null);
        host = new AndroidHost();
        // Providers are set up before any launch, as the system would have them ready before app
        // code runs.
        host.setUpProviders();
        // The centre's config with scene 2 (the Mine tab's slot) turned into one LiteAd splash;
        // its bidding config already has the LiteAd ("cxhplatform") splash slot on.
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(new File(CenterServer.DEFAULT_CONFIG).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Expects ad_show_rules."1".scenes in the default config; if any level is missing,
        // getAsJsonObject returns null and the loop throws a NullPointerException.
        for (JsonElement scene : config.getAsJsonObject("ad_show_rules").getAsJsonObject("1").getAsJsonArray("scenes")) {
            if (scene.getAsJsonObject().get("scene").getAsString().equals("2")) {
                JsonArray seq = JsonParser.parseString("[{ad_type:'1',ad_num:'1',media:'cxhplatform'}]").getAsJsonArray();
                // Only the seq_play of scene 2's fst rule is replaced; the scene's other fields,
                // such as its state and trigger, stay as the centre defines them.
                scene.getAsJsonObject().getAsJsonObject("show_rule").getAsJsonObject("fst").add("seq_play", seq);
            }
        }
        File file = File.createTempFile("center-config", ".json");
        // The file is removed when the JVM exits; the server reads it for the rest of the test.
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        centre = new CenterServer(file);
        // Free ports, so parallel runs on this machine don't collide; the settings follow them.
        centre.listen(0);
        liteAd = LiteAdServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // Edits the application metadata in the shadow package info before the launch, so the
        // app's first read of these settings sees the servers' local URLs.
        Bundle settings = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        settings.putString("CENTER_BASE_URL", "http://127.0.0.1:" + centre.port() + "/");
        settings.putString("LITE_AD_URL", "http://127.0.0.1:" + liteAd.port() + "/get/ad");
        Save.instance.put("isShowGuide", true);
    }

    @After
    public void tearDown() {
        // The app host is closed before the servers stop, so it no longer sends requests to them
        // while they shut down.
        host.close();
        centre.stop();
        liteAd.stop();
    }

    private MainActivity launchToMain() throws Exception {
        host.launchHome();
        // runUntil returns false if the condition is not met within 10000 ms, which fails the test
        // at this point instead of leaving it hanging.
        assertTrue(host.runUntil(() -> host.topActivity() instanceof MainActivity, 10000));
        return (MainActivity) host.topActivity();
    }

    private static LiteAdLoad liteAdLoad() {
        LiteAdManager manager = ADInitializeManager.get().getLiteAdManager();
        // Returns null until the LiteAd manager exists, so a runUntil condition can poll it from
        // the start of the launch without a NullPointerException.
        return manager == null ? null : (LiteAdLoad) manager.getBaseAdLoad();
    }

    @Test
    public void launchLoadsTheLiteAdSplashAndTheMineSceneShowsItThenGoesOn() throws Exception {
        MainActivity main = launchToMain();
        assertTrue(host.runUntil(() -> liteAdLoad() != null && liteAdLoad().splashAdCache.size() == 1, 10000));

        main.binding.tvTab4.performClick();
        // Waits until the LiteAd server has counted one show request and one win request for the
        // shown splash.
        assertTrue(host.runUntil(() -> liteAd.count("show") == 1 && liteAd.count("win") == 1, 10000));
        SplashAdDialog dialog = (SplashAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SplashAdView ad = (SplashAdView) dialog.binding.adLayout.getChildAt(0);
        // The ad in the dialog carries the title of the first item the server had in stock, so the
        // shown splash is the one served.
        assertEquals(liteAd.stock.get(0).title, ad.bidBean.title);

        // skipped (the centre's ad_exit_btn "1" gives the dialog its own skip button): the dialog
        // closes, the scene's rule ends and the Mine tab stays on screen
        dialog.binding.skip.performClick();
        assertTrue(host.runUntil(() -> !dialog.isShowing(), 3000));
        assertTrue(RuleManager.get().currentRule.isFinish());
        assertTrue(host.topActivity() == main && main.mineFragment.isVisible());
    }

    @Test
    public void noFillIsAnErrorAndTheFlowGoesOn() throws Exception {
        // With an empty stock the LiteAd server has nothing to return, and the splash load is
        // expected to log the code=500 failure.
        liteAd.stock.clear();
        // Turns on LogUtils debug output so the load-failure line can be found through ShadowLog.
        LogUtils.DEBUG = true;
        MainActivity main = launchToMain();
        assertTrue(host.runUntil(() -> ShadowLog.getLogsForTag(LogUtils.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("程序化开屏加载失败，code=500")), 10000));
        assertTrue(liteAdLoad().splashAdCache.isEmpty());

        // the Mine tab's LiteAd splash slot has nothing to show: its rule ends without an ad
        main.binding.tvTab4.performClick();
        host.settle(500, 3000);
        // No SplashAdDialog was ever shown, and the rule still ended, so the main screen stays
        // open on the Mine tab.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SplashAdDialog));
        assertTrue(RuleManager.get().currentRule.isFinish());
        assertEquals(0, liteAd.count("show"));
        assertFalse(main.isFinishing());
        assertTrue(main.mineFragment.isVisible());
    }
}
