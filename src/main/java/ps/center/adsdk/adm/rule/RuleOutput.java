/*
 * Decides per scene whether its configured ad rule should run now, and builds the rule object when
 * it should. getScenesRule finds the scene's entry in the ad show rules config and keeps a trigger
 * tracker for it in the static rulesByScene map, advancing or checking that tracker on each call.
 * Once the trigger is met, the tracker is removed and createRule builds the model named by
 * show_rule_index. Time triggers instead start a CountDownTimerRule right away, and every later
 * call for that scene returns null.
 */
package ps.center.adsdk.adm.rule;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.rule.rule1.CountDownTimerRule;
import ps.center.adsdk.adm.rule.rule1.RuleLineModelV2;
import ps.center.adsdk.adm.rule.rule1.RuleThreeModel;
import ps.center.adsdk.adm.rule.rule1.RuleTwoModelV2;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.utils.LogUtils;

public class RuleOutput {

    /**
     * Trigger progress per scene, shared by all callers; an entry lives from the first call for a
     * scene until its rule is built.
     */
    public static final HashMap<Scenes, Rule> rulesByScene = new HashMap<>();

    /**
     * 创建特定规则
     */
    public static BaseRule createRule(Scenes scenes, Activity activity, AdShowRulesConfig.ScenesBean ruleConfig) {
        if (ruleConfig==null) return null;
        try {
            BaseRule rule = null;
            if (null == ruleConfig.show_rule_index || null == ruleConfig.show_rule)
                return null;
            switch (ruleConfig.show_rule_index) {
                case "fst":
                    rule = new RuleLineModelV2(activity, ruleConfig);
                    rule.setFinish(!ruleConfig.state.equals("1"));
                    rule.setScenes(scenes);
                    rule.setScenesName(ruleConfig.remark);
                    rule.setVipShow(ruleConfig.vip_show.equals("1"));
                    LogUtils.e("规则1已创建，状态：%s", ruleConfig.state);
                    break;
                case "sec":
                    rule = new RuleTwoModelV2(activity, ruleConfig);
                    rule.setFinish(!ruleConfig.state.equals("1"));
                    rule.setScenes(scenes);
                    rule.setScenesName(ruleConfig.remark);
                    rule.setVipShow(ruleConfig.vip_show.equals("1"));
                    LogUtils.e("规则2已创建，状态：%s", ruleConfig.state);
                    break;
                case "trd":
                    rule = new RuleThreeModel(activity, ruleConfig);
                    rule.setFinish(!ruleConfig.state.equals("1"));
                    rule.setScenes(scenes);
                    rule.setScenesName(ruleConfig.remark);
                    rule.setVipShow(ruleConfig.vip_show.equals("1"));
                    LogUtils.e("规则3已创建，状态：%s", ruleConfig.state);
                    break;
            }
            if (rule != null) {
                return rule;
            }
            LogUtils.e("规则创建失败，未匹配到场景对应的规则，场景：%s", scenes.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the first config entry whose scene matches the id is used, since every path inside it
     * returns. A non-numeric trigger_value throws NumberFormatException out of this method.
     */
    public static BaseRule getScenesRule(Activity activity, Scenes scenes) {
        AdShowRulesConfig adShowRuleConfig = BusinessConstant.getAdShowRuleConfig();
        if (adShowRuleConfig != null && adShowRuleConfig.scenes != null && adShowRuleConfig.scenes.size() != 0) {
            for (AdShowRulesConfig.ScenesBean ruleConfig : adShowRuleConfig.scenes) {
                if (ruleConfig.scene.equals(scenes.getId())) {
                    if (rulesByScene.get(scenes) == null) { // 还没初始化对应场景
                        switch (ruleConfig.trigger_condition) {
                            case "1": // 触发ECPM
                                // The ECPM tracker's number is never used; the check below
                                // compares the global AdConstant.userMaxEcpm with trigger_value
                                // instead.
                                Rule ecpmRuleInfo = new Rule();
                                ecpmRuleInfo.ruleType = RuleType.ECPM;
                                ecpmRuleInfo.number = 0;
                                ecpmRuleInfo.needNumber = Integer.parseInt(ruleConfig.trigger_value);
                                rulesByScene.put(scenes, ecpmRuleInfo);
                                break;
                            case "2": // 触发次数
                                Rule countRuleInfo = new Rule();
                                countRuleInfo.ruleType = RuleType.COUNT;
                                // Counting starts at 1, so the call that reaches trigger_value is
                                // itself the one that runs the rule.
                                countRuleInfo.number = 1;
                                countRuleInfo.needNumber = Integer.parseInt(ruleConfig.trigger_value);
                                rulesByScene.put(scenes, countRuleInfo);
                                break;
                            case "3": // 触发时间
                                // If the rule cannot be built, no tracker is stored and the next
                                // call for this scene tries again; either way this call returns
                                // null.
                                BaseRule baseRule = createRule(scenes, activity, ruleConfig);
                                if (baseRule != null) {
                                    Rule timeRuleInfo = new Rule();
                                    timeRuleInfo.ruleType = RuleType.TIME;
                                    timeRuleInfo.number = 0;
                                    timeRuleInfo.needNumber = 0;
                                    rulesByScene.put(scenes, timeRuleInfo);
                                    new CountDownTimerRule(scenes, baseRule, ruleConfig.trigger_value).execute();
                                }
                                return null;
                        }

                    }
                    // 开始判断当前场景和规则产生关联
                    Rule ruleInfo = rulesByScene.get(scenes);
                    // Reached when trigger_condition is none of "1", "2" or "3", because no
                    // tracker was stored; such a scene never gets a rule here.
                    if (ruleInfo == null) {
                        LogUtils.e("ruleInfo err!!");
                        return null;
                    }
                    switch (ruleInfo.ruleType) {
                        case TIME:
                            // A time tracker is never removed, so this scene returns null from
                            // then on, its rule having been handed to the timer.
                            return null;
                        case COUNT:
                            // With trigger_value 3, the first call finds 1<3 and moves to 2, and
                            // the second finds 2<3 and moves to 3. The third call finds 3≥3, drops
                            // the tracker and builds the rule, so counting restarts at 1 next
                            // time.
                            if (ruleInfo.number < ruleInfo.needNumber) {
                                LogUtils.e("当前场景：%s， 不满足设定 次数 触发值，触发值为：%s, 当前值为：%s，本次规则不生效，已自动跳过。", scenes.getId(),
                                        ruleInfo.needNumber, ruleInfo.number);
                                ruleInfo.number++; // 不满足条件，那么就累加
                                return null;
                            } else {
                                LogUtils.e("当前场景：%s，当前值为：%s, 设定值为：%s，条件已满足，执行！", scenes.getId(),
                                        ruleInfo.number, ruleInfo.needNumber);
                                rulesByScene.remove(scenes);
                                return createRule(scenes, activity, ruleConfig);
                            }
                        case ECPM:
                            // No counter moves here. The scene keeps returning null until the
                            // user's max ECPM reaches the threshold; then the tracker is removed
                            // and the rule is built.
                            if (AdConstant.userMaxEcpm < ruleInfo.needNumber) {
                                LogUtils.e("当前场景：%s， 不满足设定 ECPM 触发值，触发ECPM为：%s, 当前ECPM为：%s，本次规则不生效，已自动跳过。", scenes.getId(),
                                        ruleInfo.needNumber, AdConstant.userMaxEcpm);
                                return null;
                            } else {
                                rulesByScene.remove(scenes);
                                return createRule(scenes, activity, ruleConfig);
                            }
                    }
                }
            }
        } else {
            LogUtils.e("无场景配置，请检查场景配置信息，场景：%s", scenes.getId());
        }
        return null;
    }
}
