/*
 * Shared static helpers for the ad tests. reset replaces every static the ad code reads: fills,
 * the network managers, the show counter, the top ecpm, the user, and the four BusinessConstant
 * configs, which it parses from APP, AD and BIDDING. idle moves the main looper's clock forward,
 * and load reaches one network's loader. Tests call reset in @Before before building any activity,
 * and call RxJavaPlugins.reset in @After to undo its scheduler hook.
 */
package ps.center.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.time.Duration;

import adnetstub.TestFill;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.view.dialog.AdShowCountHelper;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * The ad tests' shared set-up: configs as the centre would send them, a fresh ad layer, loads run
 * inline (the main looper is driven by the tests).
 */
final class AdTestConfig {
    /**
     * Gson.fromJson reads leniently, so the single-quoted strings with unquoted keys below parse
     * as JSON.
     */
    static final Gson GSON = new Gson();
    /**
     * All ad switches are on, with is_active and ad_module_sw set to '1'; individual tests set
     * them to '0' to reach the paths where ads are off.
     */
    static final String APP = "{standard_conf:{ad_switch:{comm:{is_active:'1'},func:{ad_module_sw:'1',kaiping:'1',pay_kaiping_sw:'0'}}},"
            + "config:{csjplatform:{csj_appid:'5000001'}}}";
    static final String AD = "{ad_conf:{opscreen_ad:{func:{ad_module_state:'1',ad_exit_btn:'0',auto_change_ad_sw:'0',ad_pop_up_sw:'0'}}}}";
    /**
     * ad_type '1' has five platforms enabled and types '2' to '5' one each; the scenes in the
     * tests' rules play these types.
     */
    static final String BIDDING = "{ad_state_cfg:["
            + "{ad_type:'1',state_list:[{media_platform:'csjplatform',media_appid:'5000001',state:'1',ad_code:'301'},"
            + "{media_platform:'kwaiplatform',media_appid:'900001',state:'1',ad_code:'401'},"
            + "{media_platform:'bdplatform',media_appid:'b001',state:'1',ad_code:'501'},"
            + "{media_platform:'ylhplatform',media_appid:'t001',state:'1',ad_code:'601'},"
            + "{media_platform:'cxhplatform',media_appid:'l001',state:'1',ad_code:'701'}]},"
            + "{ad_type:'2',state_list:[{media_platform:'csjplatform',media_appid:'5000001',state:'1',ad_code:'302'}]},"
            + "{ad_type:'3',state_list:[{media_platform:'csjplatform',media_appid:'5000001',state:'1',ad_code:'303'}]},"
            + "{ad_type:'4',state_list:[{media_platform:'csjplatform',media_appid:'5000001',state:'1',ad_code:'304'}]},"
            + "{ad_type:'5',state_list:[{media_platform:'kwaiplatform',media_appid:'900001',state:'1',ad_code:'405'}]}]}";

    static void reset() {
        // The trampoline scheduler runs io work inline on the calling thread, so loads complete
        // within the idle call that triggers them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TestFill.reset();
        // Nulling the singleton makes ADInitializeManager.get() build a fresh instance with no
        // managers or caches.
        ADInitializeManager.instance = null;
        AdShowCountHelper.setCountNumber(0);
        AdConstant.userMaxEcpm = 0;
        CenterConstant.setUser(null);
        BusinessConstant.config = GSON.fromJson(APP, AppConfig.class);
        BusinessConstant.adConfig = GSON.fromJson(AD, AdConfig.class);
        BusinessConstant.adBiddingConfig = GSON.fromJson(BIDDING, AdBidding.class);
        // Left null; scene tests set their own rules, and launch tests have them fetched from the
        // server.
        BusinessConstant.adShowRuleConfig = null;
    }

    static void idle(long millis) {
        // idleFor moves the looper clock forward by millis and runs every task that falls due in
        // that time, including delayed retries and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static BaseAdLoad load(AdnType type) {
        // The map only has an entry once initializeAll has run; before that, get(type) returns
        // null and the call throws a NullPointerException.
        return ADInitializeManager.get().adManagers.get(type).getBaseAdLoad();
    }
}
