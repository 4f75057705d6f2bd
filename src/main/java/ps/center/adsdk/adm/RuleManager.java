/*
 * Runs the ad rule tied to a scene through a lazily created singleton that remembers the current
 * rule. executeRule checks the master ad switches, any running rule, the rule returned by
 * RuleOutput and the rule's VIP setting. On every early exit it calls the listener's onSuccess at
 * once so the caller's flow goes on; otherwise it hands the listener and optional container to the
 * rule and starts it. onKeyDown sends the back key through scene 21 to either the exit dialog or a
 * press-twice-to-go-home check, and isShowBannerAd applies the same master switches.
 */
package ps.center.adsdk.adm;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.adm.rule.RuleOutput;
import ps.center.adsdk.adm.rule.RulePlayListener;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.adsdk.view.dialog.ExitAppAdDialog;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.ActivityUtils;
import ps.center.utils.LogUtils;

public class RuleManager {
    public static volatile RuleManager instance;
    public static final Object lock = new Object();
    /**
     * Shared by every executeRule call and replaced whenever a scene's rule is fetched.
     */
    public BaseRule currentRule;

    public static RuleManager get() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RuleManager();
                }
            }
        }
        return instance;
    }


    /**
     * 执行场景对应的规则
     *
     * @param activity      context
     * @param adLayout      广告容器，可为空
     * @param scenes        场景
     * @param playListener  规则结束或跳过时回调
     */
    public synchronized void executeRule(Activity activity, FrameLayout adLayout, Scenes scenes, RulePlayListener playListener) {
        if (playListener == null) { // 回调监听
            return;
        }

        // Either master switch set to "0" turns off every scene.
        if (BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active.equals("0") || BusinessConstant.getConfig().standard_conf.ad_switch.func.ad_module_sw.equals("0")) {
            LogUtils.e("ad_module_sw 广告模式主开关或标配广告 is_active 主开关未开启，%s场景触发无效；", scenes.getId());
            playListener.onSuccess(); // ad_module_sw 或者 is_active 有为0
            return;
        }
        // 已有规则运行中且非特殊场景时，不启动新规则
        if (currentRule != null && !currentRule.isFinish() && adLayout == null && !isSpecialScene(scenes)) {
            LogUtils.e("触发场景：%s, 但当前已有正在运行的规则未结束，当前场景启动失败。", scenes.getId());
            playListener.onSuccess();
            return;
        }
        // 根据场景获取规则
        currentRule = RuleOutput.getScenesRule(activity, scenes);

        // 规则为空或已结束，不执行规则。
        if (currentRule == null || currentRule.isFinish()) {
            LogUtils.e("场景%s对应的规则关闭或者为空，执行跳过。", scenes.getId());
            playListener.onSuccess();
            return;
        }

        // 规则关闭了会员展示且当前用户是会员，不展示广告
        if (!currentRule.vipShow() && CenterConstant.getUser().isVip) {
            LogUtils.e("跳过场景%s, 因为本规则关闭了会员展示广告，您当前是会员。", scenes.getId());
            currentRule = null;
            if (adLayout != null) {
                adLayout.removeAllViews();
                adLayout.setVisibility(View.GONE);
            }
            playListener.onSuccess();
            return;
        }

        // Listener and container are set before startRule so the rule has them when it begins.
        if (!currentRule.isFinish()) {
            currentRule.setRulePlayListener(playListener);
            currentRule.setAdLayout(adLayout);
            LogUtils.e("触发场景：%s，规则执行，start", scenes.getId());
            currentRule.startRule();
        } else {
            playListener.onSuccess();
        }
    }

    /**
     * 运行规则，无广告容器。
     *
     * @param activity
     * @param scenes
     * @param playListener
     */
    public void executeRule(Activity activity, Scenes scenes, RulePlayListener playListener) {

        // With no container, this call is refused while another rule runs, unless the scene is 15
        // or 16.
        executeRule(
                activity,
                null,
                scenes, playListener);
    }

    /**
     * 判断场景是否为特殊场景，可以在规则运行中打断规则。
     */
    public final boolean isSpecialScene(Scenes scenes) {
        return scenes == Scenes.Scenes_15 || scenes == Scenes.Scenes_16;
    }


    /**
     * 显示退出应用的广告弹窗
     */
    public static void showExitDialog(Activity activity) {
        ExitAppAdDialog dialog = new ExitAppAdDialog(activity);
        dialog.show();
    }

    // 用于存储最后一次按下返回键的时间
    public long lastBackTime = 0;

    // 用于记录最后一次按下返回键的时间
    private void recordBackTime() {
        lastBackTime = System.currentTimeMillis();
    }

    /**
     * @return true 拦截执行 false不拦截
     */
    public boolean onKeyDown(Activity activity, int keyCode, int KEY_INTERVAL) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The exit dialog is used only when both the retention feature and its popup switch
            // are "1".
            boolean showDialog = BusinessConstant.getConfig().standard_conf.uninstall_retain.comm.is_active.equals("1")
                    && BusinessConstant.getConfig().standard_conf.uninstall_retain.func.exit_retention_popup_sw.equals("1");
            if (showDialog) {
                get().executeRule(activity, Scenes.Scenes_21, () -> showExitDialog(activity));
            } else {
                long currentTime = System.currentTimeMillis();
                // Example: KEY_INTERVAL 2000, presses at t and t+1500, with the first press's time
                // recorded, leads home.
                if (currentTime - lastBackTime <= KEY_INTERVAL) {
                    // 两次按键时间间隔在阈值内，回到系统桌面
                    ActivityUtils.jumpPhoneHome(activity);

                    return true;
                }
                get().executeRule(activity, Scenes.Scenes_21, () -> recordBackTime());
            }
            return true;
        }
        return false; // 不拦截
    }


    /**
     * 强制中断当前运行的规则
     */
    @Deprecated
    public void forceStopRule() {
        // Marking the rule finished also lifts the block executeRule places on later scenes.
        if (currentRule != null) {
            currentRule.setFinish(true);
            currentRule = null;
            LogUtils.e("已执行强制中断逻辑；");
        }
    }


    /**
     * 是否展示banner
     */
    public boolean isShowBannerAd() {
        // Same master switches as executeRule: banners show unless either one is "0".
        if (BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active.equals("0") || BusinessConstant.getConfig().standard_conf.ad_switch.func.ad_module_sw.equals("0")) {
            return false;
        }
        return true;
    }


}
