/*
 * Plays a scene's fst sequence of ad slots one at a time, with showedCount as the next position.
 * onNext bids for that slot; a winner is tagged with the scene and shown by format, and a failed
 * bid skips the slot. Splash, insert and reward video advance showedCount and, on close, either
 * end the rule through the pay-dialog check or call onNext again. Banner and feed mark the rule
 * finished and draw into the ad layout. The guarantee count and the auto-change switch decide when
 * a close may end the rule and which countdown or tip style applies.
 */
package ps.center.adsdk.adm.rule.rule1;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.bidding.AdSameType;
import ps.center.adsdk.adm.bidding.SameTypeBidding;
import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.adm.rule.RulePlayListener;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.adsdk.load.AdLoadedListener;
import ps.center.adsdk.player.BannerPlayer;
import ps.center.adsdk.player.FeedPlayer;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.player.PlayerListener;
import ps.center.adsdk.player.RuleRewardPlayer;
import ps.center.adsdk.utils.AdActivityUtils;
import ps.center.adsdk.view.ADEventManager;
import ps.center.adsdk.view.InsertAdActivity;
import ps.center.adsdk.view.SplashAdDialog;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.utils.LogUtils;

public class RuleLineModelV2 extends BaseRule {
    public final AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean fst;
    public List<RuleLine> lines;
    /**
     * Parsed from ad_num_guarantee. Once showedCount reaches it, a close with isOpenShow true ends
     * the rule.
     */
    public int guaranteeCount;//保底个数

    /**
     * It is advanced before each splash, insert or reward ad is shown and on each failed bid, but
     * not for banner or feed.
     */
    public int showedCount = 0;//当前规则已处理的广告个数，同时作为下一个广告的位置

    /**
     * 构造
     */
    public RuleLineModelV2(Activity activity, AdShowRulesConfig.ScenesBean scenesBean) {
        super(activity);
        this.fst = scenesBean.show_rule.fst;
        try {
            this.guaranteeCount = Integer.parseInt(this.fst.ad_num_guarantee);
        } catch (Exception e) {
            // Any parse failure sets the guarantee to 1. That includes a null fst, because its
            // dereference throws inside this try.
            this.guaranteeCount = 1;
            e.printStackTrace();
        }

        buildLines();
    }


    /**
     * 根据规则，构建要播放广告的顺序
     */
    public final void buildLines() {
        // Without fst the lines stay empty, so the first onNext ends the rule.
        this.lines = new ArrayList<>();
        if (this.fst == null) {
            LogUtils.ee("fst 规则 = null 规则停止");
            // The listener is copied to a local before the null check; when one is set, the rule
            // reports success at once.
            RulePlayListener rulePlayListener = this.rulePlayListener;
            if (rulePlayListener != null) {
                rulePlayListener.onSuccess();
            }
            return;
        }


        // This is the same expansion as RuleLineModel, plus the network. Example: {ad_type "3",
        // ad_num "2", media "csjplatform"} adds two REWARD_VIDEO lines with AdnType.CSJ. Unknown
        // ad_type values are skipped, a non-positive count adds nothing, and a non-integer ad_num
        // throws out of the constructor.
        for (AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean item : this.fst.seq_play) {
            switch (item.ad_type) {
                case "1":
                    int splashNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < splashNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.SPLASH);
                        ruleLine.setAdnType(toAdnType(item.media));
                        lines.add(ruleLine);
                    }
                    break;
                case "2":
                    int insertNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < insertNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.INSERT);
                        ruleLine.setAdnType(toAdnType(item.media));
                        lines.add(ruleLine);
                    }
                    break;
                case "3":
                    int rewardVideoNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < rewardVideoNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.REWARD_VIDEO);
                        ruleLine.setAdnType(toAdnType(item.media));
                        lines.add(ruleLine);
                    }
                    break;
                case "4":
                    int bannerNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < bannerNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.BANNER);
                        ruleLine.setAdnType(toAdnType(item.media));
                        lines.add(ruleLine);
                    }
                    break;
                case "5":
                    int feedNum = Integer.parseInt(item.ad_num);
                    for (int i = 0; i < feedNum; i++) {
                        RuleLine ruleLine = new RuleLine(AdSameType.FEED);
                        ruleLine.setAdnType(toAdnType(item.media));
                        lines.add(ruleLine);
                    }
                    break;
            }
        }
    }


    /**
     * 自动换量开启且广告未播放完：倒计时样式
     */
    public final boolean hasAutoChangeAndRemaining() {
        // It is checked after the show method has advanced showedCount. So true means at least one
        // slot remains after the ad being shown and the opscreen auto_change_ad_sw switch is "1".
        return (showedCount < lines.size()) && BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.auto_change_ad_sw.equals("1");
    }

    /**
     * 自动换量开启、已达保底个数且广告未播放完：提示样式
     */
    public final boolean isAutoChangeWithinGuarantee() {
        // Example with three lines and a guarantee of 2: for the first ad showedCount is 1, so
        // only hasAutoChangeAndRemaining is true. For the second it is 2, so both are true. For
        // the third it is 3, so both are false.
        return (showedCount >= guaranteeCount) && (showedCount < lines.size()) && BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.auto_change_ad_sw.equals("1");
    }


    /**
     * 标准化adnType
     */
    public final AdnType toAdnType(String mediaName) {
        // A null or unrecognised media name leaves the line's network null.
        if (mediaName == null) {
            return null;
        }
        switch (mediaName) {
            case "bdplatform":
                return AdnType.BAIDU;
            case "ylhplatform":
                return AdnType.TENCENT;
            case "csjplatform":
                return AdnType.CSJ;
            case "kwaiplatform":
                return AdnType.KWAI;
            case "cxhplatform":
                return AdnType.LITE;
            default:
                return null;
        }
    }

    /**
     * 选择下一个广告进行竞价并加载、展示
     */
    @Override
    public void onNext() {
        if (checkAdClearDialog(activity, new ClearAdDialogListener() {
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


        // The slot is read without advancing showedCount. It is consumed only by the show methods
        // or by the fail branch below.
        if (showedCount >= lines.size()) {
            ruleFinish();
            return;
        }

        RuleLine ruleLine = lines.get(showedCount);
        SameTypeBidding sameTypeBidding = new SameTypeBidding(ruleLine);
        // On success the AdInfo is given this rule's scenes and scenesName before it is routed by
        // the slot's format.
        sameTypeBidding.bidding(new AdLoadedListener() {
            @Override
            public void success(AdInfo adInfo) {
                adInfo.scenes = getScenes(RuleLineModelV2.this);
                adInfo.scenesName = getScenesName(RuleLineModelV2.this);
                dispatchAd(ruleLine.getAdSameType(), adInfo);
            }

            @Override
            public void fail() {
                LogUtils.e("竞价结束，没有符合条件的广告, 尝试进入下一轮。");
                //本轮竞价广告未成功，执行下一轮
                addShowedCount(RuleLineModelV2.this, 1);
                onNext();
            }
        });
    }


    /**
     * 根据类型进行分发,展示广告
     */
    public final void dispatchAd(AdSameType type, AdInfo adInfo) {
        LogUtils.ee("匹配到广告：%s, ecpm=%s", adInfo.type.getName(), adInfo.ecpm);
        switch (type) {
            case SPLASH:
                showSplash(adInfo);
                break;
            case INSERT:
                showInsert(adInfo);
                break;
            case REWARD_VIDEO:
                showRewardVideo(adInfo);
                break;
            case BANNER:
                // Banner and feed mark the rule finished as soon as they are dispatched and do not
                // advance showedCount. No close listener is registered for them here, so nothing
                // calls onNext afterwards.
                setFinish(true);
                showBanner(adInfo);
                break;
            case FEED:
                setFinish(true);
                showFeed(adInfo);
                break;
        }
    }


    /**
     * 开屏
     */
    public final void showSplash(AdInfo adInfo) {
        this.showedCount++;
        LogUtils.ee("开屏开始展示...");
        // The two flags are computed after the increment above. This PlayerListener's onClose is
        // the only path back into onNext for this ad.
        SplashAdDialog splashAdDialog = new SplashAdDialog(activity, adInfo, hasAutoChangeAndRemaining(), isAutoChangeWithinGuarantee(), new PlayerListener() {
            @Override
            public void onClose(boolean isOpenShow, AdInfo adInfo) {
                LogUtils.ee("%s被关闭了，正在执行规则1，当前第%s个广告，保底%s个, 总播放个数：%s", adInfo.type.getName(), getShowedCount(RuleLineModelV2.this), getGuaranteeCount(RuleLineModelV2.this), getLines(RuleLineModelV2.this).size());
                // With isOpenShow true the rule ends once the guarantee is met; otherwise it ends
                // only after the last slot, and any other case bids for the next slot. Example:
                // guarantee 1 and three lines, first splash closed. With true, 1 >= 1 and the rule
                // finishes; with false, 1 < 3 and onNext runs.
                if (isOpenShow) {
                    if (getShowedCount(RuleLineModelV2.this) >= getGuaranteeCount(RuleLineModelV2.this)) {
                        finishSplashWhenGuaranteed(RuleLineModelV2.this);
                        return;
                    }
                } else {
                    if (getShowedCount(RuleLineModelV2.this) >= getLines(RuleLineModelV2.this).size()) {
                        finishSplashWhenExhausted(RuleLineModelV2.this);
                        return;
                    }
                }
                onNext();
            }

            @Override
            public void onClick(AdInfo adInfo) {
            }

            @Override
            public void onShow(AdInfo adInfo) {
            }
        });
        AdActivityUtils.finishAllAdActivity();
        splashAdDialog.show();
    }

    public static void finishSplashWhenExhausted(RuleLineModelV2 ruleLineModel) {
        // All six finish helpers make this same call and differ only in name.
        ruleLineModel.checkPayDialogAndFinishRule();
    }

    public static void finishSplashWhenGuaranteed(RuleLineModelV2 ruleLineModel) {
        ruleLineModel.checkPayDialogAndFinishRule();
    }


    /**
     * 插屏
     */
    public final void showInsert(AdInfo adInfo) {
        this.showedCount++;
        // The random id is the key under which both this AdInfo and its close listener are
        // registered. It travels to InsertAdActivity as the "id" extra.
        String id = String.valueOf(new Random().nextInt(9999999));
        ADEventManager.registerAdInfo(id, adInfo);
        ADEventManager.registerEvent(id, new PlayerEventListener() {
            @Override
            public void onClose(boolean isOpenShow) {
                LogUtils.ee("%s被关闭了，正在执行规则1，当前第%s个广告，保底%s个, 总播放个数：%s", adInfo.type.getName(), getShowedCount(RuleLineModelV2.this), getGuaranteeCount(RuleLineModelV2.this), getLines(RuleLineModelV2.this).size());
                // The close decision is the same as for the splash. With isOpenShow, a met
                // guarantee ends the rule; without it, using all slots ends the rule; otherwise
                // the next slot is bid.
                if (isOpenShow) {
                    if (getShowedCount(RuleLineModelV2.this) >= getGuaranteeCount(RuleLineModelV2.this)) {
                        finishInsertWhenGuaranteed(RuleLineModelV2.this);
                        return;
                    }
                } else {
                    if (getShowedCount(RuleLineModelV2.this) >= getLines(RuleLineModelV2.this).size()) {
                        finishInsertWhenExhausted(RuleLineModelV2.this);
                        return;
                    }
                }
                onNext();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }
        });
        AdActivityUtils.finishAllAdActivity();
        Intent intent = new Intent(activity, InsertAdActivity.class);
        intent.putExtra("id", id);
        // isCountDownTimer carries the remaining-ads flag and isTipsToast carries the guarantee
        // flag. Both are computed after showedCount was advanced.
        intent.putExtra("isCountDownTimer", hasAutoChangeAndRemaining());
        intent.putExtra("isTipsToast", isAutoChangeWithinGuarantee());
        activity.startActivity(intent);
    }

    public static void finishInsertWhenExhausted(RuleLineModelV2 ruleLineModel) {
        ruleLineModel.checkPayDialogAndFinishRule();
    }

    public static void finishInsertWhenGuaranteed(RuleLineModelV2 ruleLineModel) {
        ruleLineModel.checkPayDialogAndFinishRule();
    }


    /**
     * 激励
     */
    public final void showRewardVideo(AdInfo adInfo) {
        this.showedCount++;
        // Here the guarantee flag is passed before the remaining-ads flag, the reverse of the
        // order used for SplashAdDialog.
        RuleRewardPlayer ruleRewardPlayer = new RuleRewardPlayer(activity, isAutoChangeWithinGuarantee(), hasAutoChangeAndRemaining(), adInfo, new PlayerListener() {
            @Override
            public void onShow(AdInfo adInfo) {

            }

            @Override
            public void onClick(AdInfo adInfo) {

            }

            @Override
            public void onClose(boolean isOpenShow, AdInfo adInfo) {
                LogUtils.ee("%s被关闭了，正在执行规则1，当前第%s个广告，保底%s个, 总播放个数：%s", adInfo.type.getName(), getShowedCount(RuleLineModelV2.this), getGuaranteeCount(RuleLineModelV2.this), getLines(RuleLineModelV2.this).size());
                if (isOpenShow) {
                    if (getShowedCount(RuleLineModelV2.this) >= getGuaranteeCount(RuleLineModelV2.this)) {
                        finishRewardWhenGuaranteed(RuleLineModelV2.this);
                        return;
                    }
                } else {
                    if (getShowedCount(RuleLineModelV2.this) >= getLines(RuleLineModelV2.this).size()) {
                        finishRewardWhenExhausted(RuleLineModelV2.this);
                        return;
                    }
                }
                onNext();
            }
        });

        AdActivityUtils.finishAllAdActivity();
        ruleRewardPlayer.execute();
    }


    /**
     * 激励
     */

    public static void finishRewardWhenGuaranteed(RuleLineModelV2 ruleLineModel) {
        ruleLineModel.checkPayDialogAndFinishRule();
    }

    public static void finishRewardWhenExhausted(RuleLineModelV2 ruleLineModel) {
        ruleLineModel.checkPayDialogAndFinishRule();
    }


    /**
     * banner
     */
    public final void showBanner(AdInfo adInfo) {
        // getAdLayout is read at show time, and dispatchAd has already marked the rule finished
        // before the banner is drawn.
        BannerPlayer bannerPlayer = new BannerPlayer(activity, adInfo);
        bannerPlayer.show(getAdLayout());
    }


    public final void showFeed(AdInfo adInfo) {
        FeedPlayer feedPlayer = new FeedPlayer(activity, adInfo);
        feedPlayer.show(getAdLayout());
    }

    /**
     * These static accessors let the anonymous listeners read and change this rule's state through
     * an explicit instance.
     */
    public static Scenes getScenes(RuleLineModelV2 ruleLineModel) {
        return ruleLineModel.scenes;
    }

    public static String getScenesName(RuleLineModelV2 ruleLineModel) {
        return ruleLineModel.scenesName;
    }


    /**
     * 规则启动
     */
    @Override
    public void startRule() {
        // Starting the rule is just the first onNext, which bids for slot showedCount, normally 0.
        LogUtils.e("规则1启动");
        onNext();
    }

    public static List getLines(RuleLineModelV2 ruleLineModel) {
        return ruleLineModel.lines;
    }

    public static int getShowedCount(RuleLineModelV2 ruleLineModel) {
        return ruleLineModel.showedCount;
    }

    /**
     * Returns the new count after adding value. The fail branch passes 1 to skip one slot.
     */
    public static int addShowedCount(RuleLineModelV2 ruleLineModel, int value) {
        return ruleLineModel.showedCount += value;
    }


    public static int getGuaranteeCount(RuleLineModelV2 ruleLineModel) {
        return ruleLineModel.guaranteeCount;
    }
}
