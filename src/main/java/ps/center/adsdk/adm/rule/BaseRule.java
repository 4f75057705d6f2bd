/*
 * Shared base for scene ad rules: it holds the scene, ad container, activity and listener that
 * subclasses use, plus a finish flag that marks the rule as done. Subclasses implement startRule
 * and onNext. Ending a rule goes through ruleFinish, optionally after the paid ad-removal dialog
 * shown by checkAdClearDialog.
 */
package ps.center.adsdk.adm.rule;

import android.app.Activity;
import android.widget.FrameLayout;

import ps.center.adsdk.view.dialog.AdShowCountHelper;
import ps.center.adsdk.view.dialog.ClearAdDialog;
import ps.center.adsdk.view.dialog.ClearAdDialog2;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdConfig;
import ps.center.utils.LogUtils;

public abstract class BaseRule {

    protected String scenesName;
    protected Scenes scenes;
    protected FrameLayout adLayout;
    /**
     * Set true by ruleFinish and when the second paid dialog is chosen; RuleOutput also sets it
     * from the config state.
     */
    protected boolean finish = false;
    protected boolean vipShow = true;
    protected Activity activity;
    protected RulePlayListener rulePlayListener;
    protected boolean rewordVideoStopCall;

    public BaseRule() {
    }

    public BaseRule(Activity activity) {
        this.activity = activity;
    }

    public BaseRule(RulePlayListener rulePlayListener) {
        this.rulePlayListener = rulePlayListener;
    }

    public abstract void onNext();

    /**
     * Returns true only when a dialog was shown. An ad_pop_up_sw of "0" disables the dialog;
     * otherwise the shown-ad count must reach ad_pop_up_num, so a limit of "3" shows on count 3
     * but not on 2. Any exception, such as a missing config field or a non-numeric limit, is
     * printed and gives false.
     */
    public boolean checkAdClearDialog(Activity activity, ClearAdDialogListener clearAdDialogListener) {
        try {
            AdConfig adConfig = BusinessConstant.getAdConfig();
            if (adConfig.ad_conf.opscreen_ad.func.ad_pop_up_sw.equals("0")) {
                return false;
            }
            if (AdShowCountHelper.getCount() < Integer.parseInt(adConfig.ad_conf.opscreen_ad.func.ad_pop_up_num)) {
                return false;
            }
            // The count is reset before the activity check, so a finishing activity still uses up
            // the threshold without showing a dialog.
            AdShowCountHelper.setCountNumber(0);

            if (activity == null || activity.isFinishing()) return false;

            // Any non-null value other than "0" or "1" picks ClearAdDialog2 and marks the rule
            // finished before the dialog is shown.
            if (adConfig.ad_conf.opscreen_ad.func.ad_pop_up_change != null &&
                    !adConfig.ad_conf.opscreen_ad.func.ad_pop_up_change.equals("0") &&
                    !adConfig.ad_conf.opscreen_ad.func.ad_pop_up_change.equals("1")) {
                LogUtils.e("规则配置了2号付费弹窗，规则执行终止逻辑");
                setFinish(true);
                ClearAdDialog2 clearAdDialog = new ClearAdDialog2(activity);
                clearAdDialog.setClearAdDialogListener(clearAdDialogListener);
                clearAdDialog.show();
            } else {
                ClearAdDialog clearAdDialog = new ClearAdDialog(activity);
                clearAdDialog.setClearAdDialogListener(clearAdDialogListener);
                clearAdDialog.show();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void checkPayDialogAndFinishRule() {
        // The rule finishes whether payment succeeds or fails, and finishes at once when no dialog
        // is shown.
        if (!checkAdClearDialog(activity, new ClearAdDialogListener() {
            @Override
            public void paySuccess() {
                ruleFinish();
            }

            @Override
            public void payFail() {
                ruleFinish();
            }
        })) {
            ruleFinish();
        }
    }

    public void ruleFinish() {
        // scenes must have been set by now, because its id is read for the log.
        LogUtils.e("场景：%s所对应的规则结束", scenes.getId());
        setFinish(true);
        if (rulePlayListener != null) {
            rulePlayListener.onSuccess();
        }
    }

    public abstract void startRule();

    public FrameLayout getAdLayout() {
        return adLayout;
    }

    public Scenes getScenes() {
        return scenes;
    }

    public String getScenesName() {
        return scenesName;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setAdLayout(FrameLayout adLayout) {
        this.adLayout = adLayout;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setRulePlayListener(RulePlayListener rulePlayListener) {
        this.rulePlayListener = rulePlayListener;
    }

    public void setScenes(Scenes scenes) {
        this.scenes = scenes;
    }

    public void setScenesName(String scenesName) {
        this.scenesName = scenesName;
    }

    public boolean vipShow() {
        return vipShow;
    }

    public void setVipShow(boolean vipShow) {
        this.vipShow = vipShow;
    }
}
