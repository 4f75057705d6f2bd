/*
 * Builds an ordered list of already-loaded ads for one scene from its sec show-rule config and
 * plays them one at a time. startRule first calls prepareAdList, which gathers ads of the
 * configured type codes from the Kwai, Baidu, CSJ and Tencent managers, sorts them by ecpm, breaks
 * up over-long runs of one format, regroups the start_display format, and cuts the list to ad_num.
 * onNext then checks the clear-ad dialog and shows the ad at index shownCount. Splash, insert and
 * reward ads increase shownCount and, when closed, either finish the rule or call onNext again, so
 * the list is walked through close callbacks rather than a loop. Banner and feed ads mark the rule
 * finished and are shown into the ad layout with no further stepping.
 */
package ps.center.adsdk.adm.rule.rule1;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.adm.bidding.AdSameType;
import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.baiduad.BaiduAdManager;
import ps.center.adsdk.csjad.CsjAdManager;
import ps.center.adsdk.kwaiad.KwaiAdManager;
import ps.center.adsdk.player.BannerPlayer;
import ps.center.adsdk.player.FeedPlayer;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.player.PlayerListener;
import ps.center.adsdk.player.RuleRewardPlayer;
import ps.center.adsdk.tencentad.TencentAdManager;
import ps.center.adsdk.utils.AdActivityUtils;
import ps.center.adsdk.utils.Math;
import ps.center.adsdk.view.ADEventManager;
import ps.center.adsdk.view.InsertAdActivity;
import ps.center.adsdk.view.SplashAdDialog;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.utils.LogUtils;

/**
 * 规则二：按配置拉取并排列广告列表，然后依次展示
 */
public class RuleTwoModelV2 extends BaseRule {

    /**
     * The sec section of the scene's show_rule; its counts (ad_num, ad_num_guarantee, and the
     * ad_num of the max_display and start_display entries) arrive as strings and are parsed where
     * they are used.
     */
    public final AdShowRulesConfig.ScenesBean.ShowRuleBean.SecBean secRule;
    /**
     * Counts only splash, insert and reward ads, because only their show methods increment it; it
     * is also the index of the next ad to take from adList.
     */
    public int shownCount = 0;        // 已展示的广告个数
    /**
     * Number of fully watched ads after which a close ends the rule; 1 when the config value
     * cannot be parsed.
     */
    public int guaranteeCount;        // 保底广告数
    /**
     * Null until prepareAdList runs; afterwards it may be a subList view of the working list.
     */
    public List<AdInfo> adList;    // 广告显示集合

    /**
     * Only the guarantee count is parsed here, and any parse failure, whether a non-numeric or a
     * missing value, falls back to a guarantee of 1; ad_num is parsed later in prepareAdList
     * without such a fallback.
     */
    public RuleTwoModelV2(Activity activity, AdShowRulesConfig.ScenesBean rule) {
        super(activity);
        this.secRule = rule.show_rule.sec;
        try {
            guaranteeCount = Integer.parseInt(secRule.ad_num_guarantee);
        } catch (Exception e) {
            guaranteeCount = 1;
            e.printStackTrace();
        }
    }

    /**
     * Order matters: onNext reads adList.size(), and adList is only assigned at the end of
     * prepareAdList, so the list must be built before the first step.
     */
    @Override
    public void startRule() {
        // 开始执行规则，获取广告列表
        prepareAdList();
        // 执行规则
        onNext();
    }

    /**
     * One step of playback, entered from startRule and again from each full-screen ad's close
     * callback. When checkAdClearDialog returns true this step stops and the listener decides what
     * follows: a failed payment re-enters onNext, a successful one ends the rule. Otherwise
     * shownCount picks the next ad, and once it reaches adList.size() the rule ends, so an empty
     * list finishes on the first step.
     */
    @Override
    public void onNext() {
        LogUtils.ee("进入规则2 onNext ...");
        if (checkAdClearDialog(activity, new ClearAdDialogListener() {
            @Override
            public void payFail() {
                // 继续下一轮
                onNext();
            }

            @Override
            public void paySuccess() {
                // 直接结束本轮规则判断
                ruleFinish();
            }
        })) {
            return;
        }
        if (shownCount < adList.size()) {
            LogUtils.ee("当前个数：%s, 总个数：%s, 未满足全部播放完成逻辑，继续执行", shownCount, adList.size());
            // 继续播放
            showCurrentAd();
        } else {
            LogUtils.ee("已经执行到当前规则最大广告展示数，规则自然结束；");
            // 结束判断
            ruleFinish();
        }
    }

    /**
     * 展示当前广告
     */
    public final void showCurrentAd() {
        // shownCount is not incremented here; each full-screen show method increments it, so while
        // an ad is open shownCount already points one past it. Example: with three ads, the third
        // is read at index 2 and shown with shownCount 3.
        final AdInfo adInfo = adList.get(shownCount);
        // Copies the scene fields kept by the base rule onto the ad before it is handed to a
        // player.
        adInfo.scenesName = scenesName;
        adInfo.scenes = scenes;
        LogUtils.ee("匹配到广告：%s, ecpm=%s", adInfo.type.getName(), adInfo.ecpm);
        // Types with no case in toSameType map to SPLASH, so they are shown through the splash
        // dialog.
        AdSameType sameType = toSameType(adInfo.type);
        switch (sameType) {
            case SPLASH:
                showSplashAd(adInfo);
                break;
            case INSERT:
                showInsertAd(adInfo);
                break;
            case REWARD_VIDEO:
                showRewardAd(adInfo);
                break;
            case BANNER:
                // Banner and feed mark the rule finished before showing, and they neither increase
                // shownCount nor register a close handler, so no later ad in the list is stepped
                // to after one of them.
                setFinish(true);
                showBannerAd(adInfo);
                break;
            case FEED:
                setFinish(true);
                showFeedAd(adInfo);
                break;
        }
    }

    /**
     * 是否开启倒计时：还有未展示的广告，并且接口中自动切换开关打开
     */
    public final boolean isCountDownTimerEnabled() {
        // Evaluated after the caller's shownCount++, so it is true only when at least one ad
        // remains after the one being shown and the auto_change_ad_sw switch equals "1". Example:
        // with three ads, showing the second gives 2 < 3, true; showing the third gives 3 < 3,
        // false.
        return shownCount < adList.size() && BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.auto_change_ad_sw.equals("1");
    }

    /**
     * 是否展示提示吐司：已达到保底广告数，还有未展示的广告，并且接口中开关打开
     */
    public final boolean isTipsToastEnabled() {
        // 已经播放完保底广告则展示提示吐司；广告全部播放完了，则不展示提示
        return shownCount >= guaranteeCount && shownCount < adList.size() && BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.auto_change_ad_sw.equals("1");
    }

    /**
     * 显示开屏
     */
    public final void showSplashAd(final AdInfo adInfo) {
        // 累计展示次数
        shownCount++;
        // Both flags are computed here, after the increment above. With a guarantee of 2 and four
        // ads, the tips flag is false for the first ad (shownCount 1), true for the second and
        // third (2 and 3), and false for the fourth (4), since no ad is left to switch to.
        final SplashAdDialog dialog = new SplashAdDialog(activity, adInfo, isCountDownTimerEnabled(), isTipsToastEnabled(), new PlayerListener() {
            @Override
            public void onShow(AdInfo info) {

            }

            @Override
            public void onClick(AdInfo clickAdInfo) {

            }

            @Override
            public void onClose(boolean isDone, AdInfo closeAdInfo) {
                // A fully watched ad stops the rule once the guarantee is met; an ad closed early
                // stops it only when the list is used up; every other case calls onNext. Example:
                // with a guarantee of 2 and four ads, a fully watched first ad gives 1 < 2, so the
                // second plays; watching that one fully too gives 2 >= 2, and the rule ends
                // through checkPayDialogAndFinishRule.
                LogUtils.ee("%s被关闭了，正在执行规则1，当前第%s个广告，保底%s个, 总播放个数：%s", closeAdInfo.type.getName(), shownCount, guaranteeCount, adList.size());
                // A full watch below the guarantee with nothing left still ends the rule: onNext
                // sees shownCount equal to adList.size() and calls ruleFinish.
                if (isDone) {
                    // 播放完成，判断是否达到保底数
                    if (shownCount >= guaranteeCount) {
                        checkPayDialogAndFinishRule();
                        return;
                    }
                } else {
                    // 未播放完成，判断是否已展示完全部广告
                    if (shownCount >= adList.size()) {
                        checkPayDialogAndFinishRule();
                        return;
                    }
                }
                onNext();
            }
        });
        // AdActivityUtils.finishAllAdActivity runs before this dialog is shown, and likewise
        // before the insert activity starts and the reward player runs.
        AdActivityUtils.finishAllAdActivity();
        dialog.show();
    }

    /**
     * 显示中插，并统计数量
     */
    public final void showInsertAd(final AdInfo adInfo) {
        // 累计展示次数
        shownCount++;
        // 注册逻辑回调
        final String id = String.valueOf(new Random().nextInt(9999999));
        // The random id, in 0..9999998, is the key under which both the ad and its close listener
        // are registered. Both registrations happen before the activity starts, and the same id is
        // passed to InsertAdActivity in the "id" extra.
        ADEventManager.registerAdInfo(id, adInfo);
        ADEventManager.registerEvent(id, new PlayerEventListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose(boolean isDone) {
                // Same stop-or-continue rule as the splash close handler, reading shownCount from
                // the field at close time; the captured adInfo supplies the logged name.
                LogUtils.ee("%s被关闭了，正在执行规则1，当前第%s个广告，保底%s个, 总播放个数：%s", adInfo.type.getName(), shownCount, guaranteeCount, adList.size());
                if (isDone) {
                    // 播放完成，判断是否达到保底数
                    if (shownCount >= guaranteeCount) {
                        checkPayDialogAndFinishRule();
                        return;
                    }
                } else {
                    // 未播放完成，判断是否已展示完全部广告
                    if (shownCount >= adList.size()) {
                        checkPayDialogAndFinishRule();
                        return;
                    }
                }
                onNext();
            }
        });
        AdActivityUtils.finishAllAdActivity();
        // The countdown and tips flags travel as boolean extras named isCountDownTimer and
        // isTipsToast, computed now with the already increased shownCount.
        Intent intent = new Intent(activity, InsertAdActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCountDownTimer", isCountDownTimerEnabled());
        intent.putExtra("isTipsToast", isTipsToastEnabled());
        activity.startActivity(intent);
    }

    /**
     * 显示激励广告，统计显示数量
     */
    public final void showRewardAd(final AdInfo adInfo) {
        // 次数累计
        shownCount++;
        // The argument order differs from SplashAdDialog: the tips flag comes before the countdown
        // flag.
        RuleRewardPlayer rewardDialog = new RuleRewardPlayer(activity, isTipsToastEnabled(), isCountDownTimerEnabled(), adInfo, new PlayerListener() {
            @Override
            public void onShow(AdInfo info) {

            }

            @Override
            public void onClick(AdInfo info) {

            }

            @Override
            public void onClose(boolean isDone, AdInfo info) {
                // Same close logic as the splash and insert paths; info is the ad the player
                // passes back.
                LogUtils.ee("%s被关闭了，正在执行规则1，当前第%s个广告，保底%s个, 总播放个数：%s", info.type.getName(), shownCount, guaranteeCount, adList.size());
                if (isDone) {
                    // 播放完成，判断是否达到保底数
                    if (shownCount >= guaranteeCount) {
                        checkPayDialogAndFinishRule();
                        return;
                    }
                } else {
                    // 未播放完成，判断是否已展示完全部广告
                    if (shownCount >= adList.size()) {
                        checkPayDialogAndFinishRule();
                        return;
                    }
                }
                onNext();
            }
        });
        AdActivityUtils.finishAllAdActivity();
        // The reward player is run through execute() rather than show(), and the close handler
        // above is its only way back into onNext.
        rewardDialog.execute();
    }

    /**
     * 显示 banner
     */
    public final void showBannerAd(AdInfo adInfo) {
        // Shown into the layout from getAdLayout() with no listener, so closing a banner never
        // calls onNext.
        new BannerPlayer(activity, adInfo).show(getAdLayout());
    }

    /**
     * 显示 feed
     */
    public final void showFeedAd(AdInfo adInfo) {
        // Like the banner path, it takes no listener and leaves shownCount unchanged.
        new FeedPlayer(activity, adInfo).show(getAdLayout());
    }


    /**
     * 准备广告列表：
     * 1.按 show_rule.sec.ad_type 拉取全部广告到一个列表
     * 2.以 ecpm 排序
     * 3.按 max_display 限制同类广告的连续展示个数，超出的与后面不同类型的广告交换位置
     * 4.若配置了 start_display，取出该类型的广告，从 ad_num - 1 的位置开始按 max_display 的个数分组插入
     * 5.截取前 ad_num 个广告
     */
    public final void prepareAdList() {
        // Parsed without a fallback, unlike the guarantee: a non-numeric ad_num throws out of
        // prepareAdList and so out of startRule.
        int adNum = Integer.parseInt(secRule.ad_num);
        // split does not trim, so the codes must be comma-separated with no spaces; a code such as
        // " 2" matches no case and is skipped.
        List<AdInfo> rawAdList = collectAdsByTypes(secRule.ad_type.split(","));
        // The list is then reassigned from Math.sortEcpm, the project's utility rather than
        // java.lang.Math, so every later step works on the list that call returns.
        LogUtils.ww("当前限制的广告类型为：%s, 拿到的广告数：%s", secRule.ad_type, rawAdList.size());
        // 排序
        rawAdList = Math.sortEcpm(rawAdList);
        // 打印广告信息
        Math.printAdListInfo(rawAdList);
        // 连续展示策略：找出不符合连续播放个数的广告，往后挪一些位置
        List<AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean> maxDisplay = secRule.max_display;
        // 遍历规则中的连续展示广告个数
        for (int i = 0; maxDisplay != null && i < maxDisplay.size(); i++) {
            // Each max_display entry is applied in turn over the whole list, and a missing
            // max_display skips this step. For one entry, sameTypeRunCount counts consecutive ads
            // that match its ad_type code.
            AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean rule = maxDisplay.get(i);
            // This ad_num is the longest run of that format allowed before an ad of another format
            // is pulled in.
            int maxSamePlay = Integer.parseInt(rule.ad_num);
            int sameTypeRunCount = 0;
            for (int j = 0; j < rawAdList.size(); j++) {
                AdInfo adInfo = rawAdList.get(j);
                if (matchesShowRule(adInfo, rule)) {
                    // 连续的同类广告个数
                    sameTypeRunCount++;
                    // 判断是否超出连续展示个数
                    if (sameTypeRunCount > maxSamePlay) {
                        // 找到后面的不同广告，然后交换
                        int index = findNextDifferentTypeIndex(j, adInfo.type, rawAdList);
                        // Past the limit, the first ad of a different AdSameType at or after j is
                        // moved into slot j. The search starts at j, which holds an ad of the
                        // current format, so any hit lies after j and removing it does not shift
                        // j. When none is found nothing moves and the run keeps growing, so the
                        // tail of one format stays as it is.
                        if (index != -1) {
                            // 挪位置，交换广告
                            AdInfo theAd = rawAdList.get(index);
                            rawAdList.remove(index);
                            // 把找到的广告放到当前位置
                            rawAdList.add(j, theAd);
                            // 重新检查当前位置
                            sameTypeRunCount = 0;
                            // Resetting the count and stepping j back makes the loop look at slot
                            // j again. It now holds the moved ad of another format, which normally
                            // does not match, so the count stays 0 and the displaced ad starts a
                            // new run at 1. Example: with a limit of 2, [S, S, S, I] becomes [S,
                            // S, I, S].
                            j--;
                        }
                    }
                } else {
                    // Any ad outside the rule's format breaks the run.
                    sameTypeRunCount = 0;
                }
            }
        }
        LogUtils.ww("进行不连续检测结束，当前列表成员数：%s", rawAdList.size());
        Math.printAdListInfo(rawAdList);
        // 设置打头广告
        AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean startDisplay = secRule.start_display;
        // Regrouping needs both start_display and max_display, since the group size is read from
        // max_display.
        if (startDisplay != null && secRule.max_display != null) {
            // 取出 start_display 类型的广告
            List<AdInfo> adHead = new ArrayList<>();
            // Every ad of the start_display format is pulled out in its current order; i-- keeps
            // the index on the element that slid into the removed slot.
            for (int i = 0; i < rawAdList.size(); i++) {
                if (matchesShowRule(rawAdList.get(i), startDisplay)) {
                   adHead.add(rawAdList.get(i));
                   rawAdList.remove(i);
                   i--;
                }
            }
            LogUtils.ww("调整位置结束1，当前列表长度：%s", rawAdList.size());
            // 从 start_display 的 ad_num - 1 的位置开始插入
            int insertIndex = Integer.parseInt(startDisplay.ad_num) - 1;
            // insertIndex starts at start_display.ad_num - 1, so ad_num 1 means the front; ad_num
            // 0 gives -1, and the first add throws. insertSize is the ad_num of the last
            // max_display entry with the same ad_type string, or 0 when none matches.
            int insertSize = 0;
            // 获取 max_display 中相同 ad_type 的 ad_num，有多个时以最后一个为准
            for (int i = 0; i < secRule.max_display.size(); i++) {
                // String equality on the raw codes, so "2" and " 2" do not match.
                if (secRule.max_display.get(i).ad_type.equals(startDisplay.ad_type)) {
                    insertSize = Integer.parseInt(secRule.max_display.get(i).ad_num);
                }
            }
            int theInsertSize = 0;
            for (int i = 0; i < adHead.size(); i++) {
                // Insertion at insertIndex happens while it is within the list (add at size
                // appends); once it runs past the end, the remaining head ads are appended to the
                // end of the list, since they were already removed above.
                if (insertIndex <= rawAdList.size()) {
                    // 放列表
                    rawAdList.add(insertIndex, adHead.get(i));
                    theInsertSize++;
                } else {
                    rawAdList.add(adHead.get(i));
                    theInsertSize++;
                }
                // After insertSize ads, the next group starts insertSize + 1 further on, leaving
                // one other ad between groups. Each add at the same index goes in front of the
                // previous one, so a group ends up reversed. Example: head [A, B, C], rest [X, Y,
                // Z], start ad_num 1, insertSize 2: B and A go to the front, insertIndex becomes
                // 3, and C lands there, giving [B, A, X, C, Y, Z]. With insertSize 0 the count
                // never equals it, so all head ads stack at the first index in reverse order.
                if (theInsertSize == insertSize) {
                    theInsertSize = 0;
                    insertIndex += insertSize + 1;
                }
            }
            LogUtils.ww("调整位置结束2，当前列表长度：%s", rawAdList.size());
            Math.printAdListInfo(rawAdList);
        }
        // 是否大于截取的最大数值
        if (adNum <= rawAdList.size()) {
            // subList returns a view of the first adNum ads backed by the working list; when fewer
            // ads are available than adNum, the whole list is kept.
            rawAdList = rawAdList.subList(0, adNum);
        }
        // 设置为要显示的广告列表
        adList = rawAdList;
    }

    /**
     * AdType 转 AdSameType
     */
    public final AdSameType toSameType(AdType type) {
        // Collapses the network-specific AdType into the five display formats; any type without a
        // case here falls to SPLASH.
        switch (type) {
            case KS_INSERT_AD:
            case BAIDU_INSERT_AD:
            case CSJ_INSERT_AD:
            case TENCENT_INSERT_AD:
            case LITE_INSERT_AD:
                return AdSameType.INSERT;

            case CSJ_BANNER_AD:
            case TENCENT_BANNER_AD:
            case LITE_BANNER_AD:
                return AdSameType.BANNER;

            case KS_FEED_AD:
            case BAIDU_FEED_AD:
            case CSJ_FEED_AD:
            case TENCENT_FEED_AD:
            case LITE_FEED_AD:
                return AdSameType.FEED;

            case KS_REWARD_VIDEO_AD:
            case BAIDU_REWARD_VIDEO_AD:
            case CSJ_REWARD_VIDEO_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case LITE_REWARD_VIDEO_AD:
                return AdSameType.REWARD_VIDEO;

            case KS_SPLASH_AD:
            case BAIDU_SPLASH_AD:
            case CSJ_SPLASH_AD:
            case TENCENT_SPLASH_AD:
            case LITE_SPLASH_AD:
                return AdSameType.SPLASH;
            default:
                return AdSameType.SPLASH;
        }
    }

    /**
     * 从 startIndex 开始查找与 currentType 不同类型（AdSameType）的广告
     * 返回 -1 代表没有找到，其他值为找到的索引位置
     */
    public final int findNextDifferentTypeIndex(int startIndex, AdType currentType, List<AdInfo> rawAdList) {
        // Compares formats, not exact types, so an insert ad from another network still counts as
        // the same type; returns -1 when only ads of the current format remain from startIndex on.
        for (int i = startIndex; i < rawAdList.size(); i++) {
            AdInfo adInfo = rawAdList.get(i);
            if (toSameType(currentType) != toSameType(adInfo.type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断广告是否属于规则配置的 ad_type
     */
    public final boolean matchesShowRule(AdInfo
            adInfo, AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean rule) {
        // Codes 1 to 5 mean splash, insert, reward video, banner and feed, the same codes
        // collectAdsByTypes reads; code 4 lists only the CSJ, Tencent and LITE banner types, and
        // any other code matches nothing.
        AdType adInfoType = adInfo.type;
        switch (rule.ad_type) {
            case "1":
                return adInfoType == AdType.CSJ_SPLASH_AD
                        || adInfoType == AdType.KS_SPLASH_AD
                        || adInfoType == AdType.TENCENT_SPLASH_AD
                        || adInfoType == AdType.BAIDU_SPLASH_AD
                        || adInfoType == AdType.LITE_SPLASH_AD;
            case "2":
                return adInfoType == AdType.CSJ_INSERT_AD
                        || adInfoType == AdType.KS_INSERT_AD
                        || adInfoType == AdType.TENCENT_INSERT_AD
                        || adInfoType == AdType.BAIDU_INSERT_AD
                        || adInfoType == AdType.LITE_INSERT_AD;
            case "3":
                return adInfoType == AdType.CSJ_REWARD_VIDEO_AD
                        || adInfoType == AdType.KS_REWARD_VIDEO_AD
                        || adInfoType == AdType.TENCENT_REWARD_VIDEO_AD
                        || adInfoType == AdType.BAIDU_REWARD_VIDEO_AD
                        || adInfoType == AdType.LITE_REWARD_VIDEO_AD;
            case "4":
                return adInfoType == AdType.CSJ_BANNER_AD
                        || adInfoType == AdType.TENCENT_BANNER_AD
                        || adInfoType == AdType.LITE_BANNER_AD;
            case "5":
                return adInfoType == AdType.CSJ_FEED_AD
                        || adInfoType == AdType.KS_FEED_AD
                        || adInfoType == AdType.TENCENT_FEED_AD
                        || adInfoType == AdType.BAIDU_FEED_AD
                        || adInfoType == AdType.LITE_FEED_AD;
        }
        return false;
    }

    /**
     * For each type code, asks the Kwai, Baidu, CSJ and Tencent managers, in that order, for one
     * loaded ad of the format and keeps the non-null ones, so a code yields at most four ads. A
     * null manager or a null ad is skipped, an unknown code adds nothing, and a code listed twice
     * queries the managers twice.
     */
    public final List<AdInfo> collectAdsByTypes(String[] typeCodes) {
        List<AdInfo> rawAdList = new ArrayList<>();
        for (String typeCode : typeCodes) {
            switch (typeCode) {
                case "1":
                    // 开屏
                    KwaiAdManager kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo kwaiAd = kwaiAdManager.getKwaiAdLoad().getSplashAd();
                        if (kwaiAd != null) {
                            rawAdList.add(kwaiAd);
                        }
                    }
                    BaiduAdManager baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo baiduAd = baiduAdManager.getBaiduAdLoad().getSplashAd();
                        if (baiduAd != null) {
                            rawAdList.add(baiduAd);
                        }
                    }
                    CsjAdManager csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo csjAd = csjAdManager.getCsjAdLoad().getSplashAd();
                        if (csjAd != null) {
                            rawAdList.add(csjAd);
                        }
                    }
                    TencentAdManager tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo tencentAd = tencentManager.getTencentAdLoad().getSplashAd();
                        if (tencentAd != null) {
                            rawAdList.add(tencentAd);
                        }
                    }
                    break;
                case "2":
                    // 中插
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo kwaiAd = kwaiAdManager.getKwaiAdLoad().getInsertAd();
                        if (kwaiAd != null) {
                            rawAdList.add(kwaiAd);
                        }
                    }
                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo baiduAd = baiduAdManager.getBaiduAdLoad().getInsertAd();
                        if (baiduAd != null) {
                            rawAdList.add(baiduAd);
                        }
                    }
                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo csjAd = csjAdManager.getCsjAdLoad().getInsertAd();
                        if (csjAd != null) {
                            rawAdList.add(csjAd);
                        }
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo tencentAd = tencentManager.getTencentAdLoad().getInsertAd();
                        if (tencentAd != null) {
                            rawAdList.add(tencentAd);
                        }
                    }
                    break;
                case "3":
                    // 激励
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo kwaiAd = kwaiAdManager.getKwaiAdLoad().getRewordVideoAd();
                        if (kwaiAd != null) {
                            rawAdList.add(kwaiAd);
                        }
                    }
                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo baiduAd = baiduAdManager.getBaiduAdLoad().getRewordVideoAd();
                        if (baiduAd != null) {
                            rawAdList.add(baiduAd);
                        }
                    }
                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo csjAd = csjAdManager.getCsjAdLoad().getRewordVideoAd();
                        if (csjAd != null) {
                            rawAdList.add(csjAd);
                        }
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo tencentAd = tencentManager.getTencentAdLoad().getRewordVideoAd();
                        if (tencentAd != null) {
                            rawAdList.add(tencentAd);
                        }
                    }
                    break;
                case "4":
                    // BANNER
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo kwaiAd = kwaiAdManager.getKwaiAdLoad().getBannerAd();
                        if (kwaiAd != null) {
                            rawAdList.add(kwaiAd);
                        }
                    }
                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo baiduAd = baiduAdManager.getBaiduAdLoad().getBannerAd();
                        if (baiduAd != null) {
                            rawAdList.add(baiduAd);
                        }
                    }
                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo csjAd = csjAdManager.getCsjAdLoad().getBannerAd();
                        if (csjAd != null) {
                            rawAdList.add(csjAd);
                        }
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo tencentAd = tencentManager.getTencentAdLoad().getBannerAd();
                        if (tencentAd != null) {
                            rawAdList.add(tencentAd);
                        }
                    }
                    break;
                case "5":
                    // Feed
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo kwaiAd = kwaiAdManager.getKwaiAdLoad().getFeedAd();
                        if (kwaiAd != null) {
                            rawAdList.add(kwaiAd);
                        }
                    }
                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo baiduAd = baiduAdManager.getBaiduAdLoad().getFeedAd();
                        if (baiduAd != null) {
                            rawAdList.add(baiduAd);
                        }
                    }
                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo csjAd = csjAdManager.getCsjAdLoad().getFeedAd();
                        if (csjAd != null) {
                            rawAdList.add(csjAd);
                        }
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo tencentAd = tencentManager.getTencentAdLoad().getFeedAd();
                        if (tencentAd != null) {
                            rawAdList.add(tencentAd);
                        }
                    }
                    break;
            }
        }
        // The order is by code as listed, then by network; prepareAdList re-sorts the result by
        // ecpm.
        return rawAdList;
    }

}
