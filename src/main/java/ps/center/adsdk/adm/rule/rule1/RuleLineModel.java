/*
 * Turns a scene's fst show rule into an ordered list of ad slots and walks it one slot per onNext
 * call. The constructor reads the guarantee count and builds the list, and startRule then calls
 * onNext. onNext first defers to the ad-clear dialog check, ends the rule once index passes the
 * last slot, and otherwise takes the next slot and constructs a SameTypeBidding for it.
 */
package ps.center.adsdk.adm.rule.rule1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.bidding.AdSameType;
import ps.center.adsdk.adm.bidding.SameTypeBidding;
import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.utils.LogUtils;

public class RuleLineModel extends BaseRule {
    public final Activity ruleActivity;
    public final AdShowRulesConfig.ScenesBean scenesBean;

    public final AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean fst;
    public List<RuleLine> lines;

    /**
     * Position of the next slot in lines. It only grows, so the list is walked a single time.
     */
    public int index = 0;
    public int adNumGuarantee;


    public RuleLineModel(Activity ruleActivity, AdShowRulesConfig.ScenesBean scenesBean) {
        this.ruleActivity = ruleActivity;
        this.scenesBean = scenesBean;
        this.fst = scenesBean.show_rule.fst;
        try {
            this.adNumGuarantee = Integer.parseInt(this.fst.ad_num_guarantee);
        } catch (Exception e) {
            // The guarantee falls back to 1 when ad_num_guarantee is missing or is not an integer.
            this.adNumGuarantee = 1;
            e.printStackTrace();
        }
        buildLines();
    }


    /**
     * 根据规则，构建要播放广告的顺序
     */
    public final void buildLines() {
        // Example: seq_play of {ad_type "1", ad_num "2"} then {ad_type "2", ad_num "1"} yields
        // SPLASH, SPLASH, INSERT. Unknown ad_type values are skipped and a zero or negative ad_num
        // adds nothing. A non-integer ad_num throws NumberFormatException out of buildLines and so
        // out of the constructor.
        this.lines = new ArrayList<>();
        for (AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean item : this.fst.seq_play) {
            switch (item.ad_type) {
                case "1":
                    int splashNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < splashNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.SPLASH);
                        lines.add(ruleLine);
                    }
                    break;
                case "2":

                    int insertNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < insertNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.INSERT);
                        lines.add(ruleLine);
                    }
                    break;
                case "3":

                    int rewardVideoNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < rewardVideoNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.REWARD_VIDEO);
                        lines.add(ruleLine);
                    }
                    break;
                case "4":

                    int bannerNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < bannerNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.BANNER);
                        lines.add(ruleLine);
                    }
                    break;
                case "5":

                    int feedNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < feedNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.FEED);
                        lines.add(ruleLine);
                    }
                    break;
            }
        }
    }


    /**
     * 为下一个广告创建竞价
     */
    @Override
    public void onNext() {
        // When the clear-ad dialog check returns true, this call stops. Its listener then resumes
        // the rule: a failed payment retries onNext and a successful one ends the rule.
        if (checkAdClearDialog(ruleActivity, new ClearAdDialogListener() {
            @Override
            public void payFail() {
                onNext();
            }

            @Override
            public void paySuccess() {
                ruleFinish();
            }
        })) {
            return;
        }


        if (index >= lines.size()) {
            LogUtils.e("规则结束");
            ruleFinish();
            return;
        }

        RuleLine ruleLine = lines.get(index++);
        // index advances here, so each call builds bidding for the next slot.
        SameTypeBidding sameTypeBidding = new SameTypeBidding(ruleLine);
    }


    /**
     * 规则启动
     */
    @Override
    public void startRule() {
        LogUtils.e("规则1启动");
        onNext();
    }
}
