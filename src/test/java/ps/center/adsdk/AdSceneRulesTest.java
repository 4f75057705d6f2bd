/*
 * Exercises RuleManager.executeRule scene by scene, with ads placed in advance by TestFill for
 * each network's ad class. setUp resets AdTestConfig, parses the RULES JSON into the rule config
 * and clears RuleManager's singleton and RuleOutput's per-scene rules, so each test builds its
 * rules from that JSON alone. startNetworks initializes every network so the filled ads land in
 * each network's cache, which load(AdnType) exposes. Each rule's end callback increments ruleEnds;
 * tests read it alongside AdShowCountHelper's count, the latest dialog and, where a CenterServer
 * is started, its exposure reports.
 */
package ps.center.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ps.center.adsdk.AdTestConfig.GSON;
import static ps.center.adsdk.AdTestConfig.idle;
import static ps.center.adsdk.AdTestConfig.load;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsSplashScreenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import adnetstub.TestFill;
import centerserver.CenterServer;
import io.reactivex.plugins.RxJavaPlugins;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.RuleOutput;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.adsdk.adm.rule.rule1.RuleTwoModel;
import ps.center.adsdk.view.ADIntentManager;
import ps.center.adsdk.view.AlphaAdActivity;
import ps.center.adsdk.view.InsertAdActivity;
import ps.center.adsdk.view.SplashAdDialog;
import ps.center.adsdk.view.dialog.AdShowCountHelper;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * Scene rules (RuleManager.executeRule, as the app's pages call it) on test-filled ads of the
 * ad-network stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSceneRulesTest {
    /* 19: two splash slots of any network, guarantee 1; 20: one CSJ reward, shown to VIPs too; 2: one CSJ banner;
       18: one CSJ insert (exit dialog); 17: one Kwai feed (exit dialog's container);
       10: rule 3 of one splash or insert; 11: rule 1 without its fst part; 12: a closed rule timed 2 s */
    private static final String RULES = "{scenes:["
            + "{scene:'19',trigger_condition:'2',trigger_value:'1',show_rule_index:'fst',state:'1',remark:'打卡',vip_show:'0',"
            + "show_rule:{fst:{ad_num_guarantee:'1',seq_play:[{ad_type:'1',ad_num:'2'}]}}},"
            + "{scene:'20',trigger_condition:'2',trigger_value:'1',show_rule_index:'fst',state:'1',remark:'补签',vip_show:'1',"
            + "show_rule:{fst:{ad_num_guarantee:'1',seq_play:[{ad_type:'3',ad_num:'1',media:'csjplatform'}]}}},"
            + "{scene:'2',trigger_condition:'2',trigger_value:'1',show_rule_index:'fst',state:'1',remark:'我的页横幅',vip_show:'0',"
            + "show_rule:{fst:{seq_play:[{ad_type:'4',ad_num:'1',media:'csjplatform'}]}}},"
            + "{scene:'18',trigger_condition:'2',trigger_value:'1',show_rule_index:'fst',state:'1',remark:'退出插屏',vip_show:'0',"
            + "show_rule:{fst:{ad_num_guarantee:'1',seq_play:[{ad_type:'2',ad_num:'1',media:'csjplatform'}]}}},"
            + "{scene:'17',trigger_condition:'2',trigger_value:'1',show_rule_index:'fst',state:'1',remark:'退出信息流',vip_show:'0',"
            + "show_rule:{fst:{seq_play:[{ad_type:'5',ad_num:'1',media:'kwaiplatform'}]}}},"
            + "{scene:'10',trigger_condition:'2',trigger_value:'1',show_rule_index:'trd',state:'1',remark:'卸载挽留1',vip_show:'0',"
            + "show_rule:{trd:{ad_num:'1',ad_type:'1,2'}}},"
            + "{scene:'11',trigger_condition:'2',trigger_value:'1',show_rule_index:'fst',state:'1',remark:'卸载挽留2',vip_show:'0',"
            + "show_rule:{}},"
            + "{scene:'12',trigger_condition:'3',trigger_value:'2',show_rule_index:'fst',state:'0',remark:'卸载挽留3',vip_show:'0',"
            + "show_rule:{fst:{ad_num_guarantee:'1',seq_play:[{ad_type:'1',ad_num:'1'}]}}}]}";

    /**
     * Host for the rules and the activity that starts their ad pages; rebuilt in each setUp.
     */
    private Activity activity;
    /**
     * Started only by tests that check exposure reports and null otherwise, hence the check in
     * tearDown.
     */
    private CenterServer server;
    /**
     * How many times a rule called its end callback; tests compare it before and after an ad
     * closes.
     */
    private int ruleEnds;

    @Before
    public void setUp() {
        AdTestConfig.reset();
        // Gson parses the single-quoted, unquoted-key JSON above, since its fromJson reads
        // leniently.
        BusinessConstant.adShowRuleConfig = GSON.fromJson(RULES, AdShowRulesConfig.class);
        // Clearing the singleton and the per-scene rules makes RuleManager.get build from the
        // config just set, not from a previous test's rules.
        RuleManager.instance = null;
        RuleOutput.rulesByScene.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        // Restores RxJava's global hooks to their defaults so nothing set during this test carries
        // into the next.
        RxJavaPlugins.reset();
    }

    private void startNetworks() {
        ADInitializeManager.get().initializeAll(activity);
        // Lets the networks' loads finish so the filled ads are cached before any scene runs.
        idle(100);
    }

    private static void signInVip() {
        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
    }

    private void runScene(Scenes scene) {
        // The form of executeRule without a container, used for full-screen scenes; the lambda
        // counts the rule's end.
        RuleManager.get().executeRule(activity, scene, () -> ruleEnds++);
    }

    @Test
    public void splashRuleShowsTheBestAdCountsItAndEndsAtTheGuarantee() throws Exception {
        // Started on the default port so the exposure reports are received and recorded.
        server = CenterServer.start(CenterServer.DEFAULT_PORT);
        // Three splashes: CSJ at ecpm 300 and 250 and an AdnType.KWAI one at 200; the scene shows
        // the 300 one, leaving the 250 one in the CSJ cache.
        TestFill.fill(CSJSplashAd.class, 300);
        TestFill.fill(CSJSplashAd.class, 250);
        TestFill.fill(KsSplashScreenAd.class, 200);
        startNetworks();

        runScene(Scenes.Scenes_19);
        idle(1000);
        SplashAdDialog dialog = (SplashAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Scene 19 asks for two splashes but guarantees one; once the first is shown the count is
        // 1.
        assertEquals(1, AdShowCountHelper.getCount());
        Map<String, String> report = server.adReports.get(0);
        // Report fields arrive as strings: network id 1 for the CSJ ad shown, ecpm 300 of the
        // winner, scene 19.
        assertEquals(Arrays.asList("/api/ad/exposure", "1", "300", "19"),
                Arrays.asList(report.get("path"), report.get("adn_id"), report.get("ecpm"), report.get("scenes_id")));
        assertEquals(1, load(AdnType.CSJ).splashAdCache.size());

        // closed after the guaranteed one: the rule ends, the next splash stays cached
        assertTrue(TestFill.closeShown());
        idle(100);
        assertFalse(dialog.isShowing());
        // Closing the guaranteed ad ends the rule once without playing the second slot: the count
        // stays 1 and the 250 splash stays cached.
        assertEquals(1, ruleEnds);
        assertEquals(1, AdShowCountHelper.getCount());
        assertEquals(1, load(AdnType.CSJ).splashAdCache.size());
    }

    @Test
    public void biddingTellsTheWinnerAndEveryLoser() {
        TestFill.fill(KsSplashScreenAd.class, 300);
        TestFill.fill(SplashAd.class, 200);
        TestFill.fill(CSJSplashAd.class, 100);
        startNetworks();
        // Taken from the caches before the scene runs, since showing an ad takes it out of its
        // cache.
        KsSplashScreenAd winner = (KsSplashScreenAd) load(AdnType.KWAI).splashAdCache.get(0).ad;
        SplashAd runnerUp = (SplashAd) load(AdnType.BAIDU).splashAdCache.get(0).ad;

        runScene(Scenes.Scenes_19);
        idle(1000);
        // The AdnType.KWAI winner at 300 is told its own ecpm; the AdnType.BAIDU runner-up at 200
        // is told it lost, with the winning 300.
        assertEquals(300, winner.bidEcpm);
        assertEquals(Boolean.FALSE, runnerUp.biddingWon);
        assertEquals(300, runnerUp.biddingReport.get("ecpm"));
    }

    @Test
    public void rewardRuleShowsTheAdAndEndsWhenItCloses() {
        TestFill.fill(TTRewardVideoAd.class, 500);
        startNetworks();

        runScene(Scenes.Scenes_20);
        idle(500);
        assertEquals(1, AdShowCountHelper.getCount());
        // A reward rule does not end while its ad is on screen; ruleEnds rises only after the
        // close.
        assertEquals(0, ruleEnds);
        assertTrue(TestFill.closeShown());
        idle(100);
        assertEquals(1, ruleEnds);
    }

    @Test
    public void bannerRuleFillsThePageContainer() {
        TestFill.fill(TTNativeExpressAd.class, 80);
        startNetworks();
        FrameLayout adLayout = new FrameLayout(activity);
        // Starts GONE so the assertion shows the rule made the container visible when it added the
        // banner.
        adLayout.setVisibility(View.GONE);

        RuleManager.get().executeRule(activity, adLayout, Scenes.Scenes_02, () -> ruleEnds++);
        idle(100);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(1, adLayout.getChildCount());
        assertEquals(1, AdShowCountHelper.getCount());
    }

    @Test
    public void secondRuleGoesOnPastABannerAndEnds() {
        TestFill.fill(TTNativeExpressAd.class, 80);
        startNetworks();
        // Rule two built directly from a minimal scene: one banner (ad_type 4), one guaranteed, no
        // display limits.
        AdShowRulesConfig.ScenesBean scene = GSON.fromJson(
                "{show_rule:{sec:{ad_num_guarantee:'1',ad_num:'1',ad_type:'4',max_display:[]}}}", AdShowRulesConfig.ScenesBean.class);
        RuleTwoModel rule = new RuleTwoModel(activity, scene);
        FrameLayout adLayout = new FrameLayout(activity);
        rule.setAdLayout(adLayout);
        rule.setRulePlayListener(() -> ruleEnds++);

        rule.startRule();
        idle(100);
        assertEquals(1, adLayout.getChildCount());
        // With the banner placed and its guarantee met, rule two ends on its own; no close is
        // needed.
        assertEquals(1, ruleEnds);
    }

    @Test
    public void insertRuleShowsTheAdInItsPageAndEndsWhenItCloses() throws Exception {
        server = CenterServer.start(CenterServer.DEFAULT_PORT);
        TestFill.fill(TTFullScreenVideoAd.class, 400);
        startNetworks();

        runScene(Scenes.Scenes_18);
        // Scene 18 opens InsertAdActivity through an intent from the host activity; Robolectric
        // only records it, so the test builds the page from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsertAdActivity.class.getName(), intent.getComponent().getClassName());
        InsertAdActivity page = Robolectric.buildActivity(InsertAdActivity.class, intent).setup().get();
        idle(1000);
        assertEquals(1, AdShowCountHelper.getCount());
        // The shown ad's ecpm, 400, becomes userMaxEcpm; the delta of 0 demands an exact match.
        assertEquals(400, AdConstant.userMaxEcpm, 0);
        Map<String, String> report = server.adReports.get(0);
        assertEquals(Arrays.asList("/api/ad/exposure", "1", "3", "400", "18"),
                Arrays.asList(report.get("path"), report.get("adn_id"), report.get("ad_type"), report.get("ecpm"), report.get("scenes_id")));
        assertEquals(0, ruleEnds);

        assertTrue(TestFill.closeShown());
        idle(100);
        assertTrue(page.isFinishing());
        assertEquals(1, ruleEnds);
    }

    @Test
    public void insertPageDestroyedByTheSystemReportsNoCloseLater() throws Exception {
        TestFill.fill(TTFullScreenVideoAd.class, 400);
        startNetworks();
        runScene(Scenes.Scenes_18);
        // isCountDownTimer makes the page run its countdown, shortened to 1 s here and restored in
        // finally because the value is static.
        Intent intent = shadowOf(activity).getNextStartedActivity().putExtra("isCountDownTimer", true);
        int countDown = AdConstant.splashCountDownTimer;
        AdConstant.splashCountDownTimer = 1;
        try {
            ActivityController<InsertAdActivity> page = Robolectric.buildActivity(InsertAdActivity.class, intent).setup();
            idle(1000);
            // The page is destroyed before its countdown ends, so the later tick must not call the
            // rule's end.
            page.pause().stop().destroy();
            // past the page's one-second countdown
            Thread.sleep(1500);
            idle(100);
            assertEquals(0, ruleEnds);
        } finally {
            AdConstant.splashCountDownTimer = countDown;
        }
    }

    @Test
    public void feedRuleFillsTheGivenContainer() {
        TestFill.fill(KsFeedAd.class, 90);
        startNetworks();
        FrameLayout adLayout = new FrameLayout(activity);

        RuleManager.get().executeRule(activity, adLayout, Scenes.Scenes_17, () -> ruleEnds++);
        idle(100);
        assertEquals(1, adLayout.getChildCount());
        assertEquals(1, AdShowCountHelper.getCount());
        // A feed rule counts as finished once its ad is placed, without any close.
        assertTrue(RuleManager.get().currentRule.isFinish());
    }

    @Test
    public void rulesWithoutAnAdStillEndSoTheCallerGoesOn() {
        startNetworks();
        // Scene 10 uses rule 3 (trd) and scene 11 has an empty show_rule; with no ads each still
        // ends at once, giving 1 then 2.
        runScene(Scenes.Scenes_10);
        assertEquals(1, ruleEnds);
        runScene(Scenes.Scenes_11);
        assertEquals(2, ruleEnds);
        assertTrue(RuleManager.get().currentRule.isFinish());
    }

    @Test
    public void aSceneSkippedForAVipLeavesNoRuleRunning() {
        TestFill.fill(TTRewardVideoAd.class, 500);
        startNetworks();
        signInVip();

        // Scene 19 has vip_show 0, so a VIP ends it at once; scene 20 has vip_show 1 and still
        // shows the reward, while ruleEnds stays 1 because that ad is never closed.
        runScene(Scenes.Scenes_19);
        assertEquals(1, ruleEnds);
        runScene(Scenes.Scenes_20);
        idle(500);
        assertEquals(1, AdShowCountHelper.getCount());
        assertEquals(1, ruleEnds);
    }

    @Test
    public void adPageOpenedWithoutAnAdJustCloses() {
        // With no pending ad info the page has nothing to show and finishes by itself.
        ADIntentManager.pendingAdInfo = null;
        AlphaAdActivity page = Robolectric.buildActivity(AlphaAdActivity.class).setup().get();
        idle(100);
        assertTrue(page.isFinishing());
    }

    @Test
    public void closedTimedRuleNeverPlays() {
        TestFill.fill(CSJSplashAd.class, 300);
        startNetworks();

        // Scene 12 has state 0 and a 2 s trigger value; it ends at once, and the 3 s idle checks
        // that nothing shows later and the CSJ splash stays cached.
        runScene(Scenes.Scenes_12);
        assertEquals(1, ruleEnds);
        idle(3000);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, load(AdnType.CSJ).splashAdCache.size());
    }

    @Test
    public void vipUserAndAdSwitchOffEndTheRuleAtOnce() {
        TestFill.fill(CSJSplashAd.class, 300);
        startNetworks();

        signInVip();
        runScene(Scenes.Scenes_19);
        assertEquals(1, ruleEnds);

        CenterConstant.setUser(null);
        // With the common ad switch off, the rule ends at once even for a user who is not VIP.
        BusinessConstant.config.standard_conf.ad_switch.comm.is_active = "0";
        runScene(Scenes.Scenes_19);
        assertEquals(2, ruleEnds);

        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, AdShowCountHelper.getCount());
        // Neither run took the cached splash.
        assertEquals(1, load(AdnType.CSJ).splashAdCache.size());
    }
}
