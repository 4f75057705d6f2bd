/*
 * Builds and plays an ordered sequence of ads for one scene under the sec show rule. startRule
 * calls prepareAdList, which gathers the ads the platform managers hold for the configured types,
 * sorts them by ecpm, breaks up runs longer than max_display allows, moves the start_display type
 * to its position and trims to ad_num. onNext then walks adList by currentIndex: banner and feed
 * ads are shown in the ad layout and the walk goes on at once. Splash, insert and reward video ads
 * open AlphaAdActivity and wait for its close callback or the shared countDownTimer. guaranteeNum
 * decides whether a close moves on or ends the rule.
 */
package ps.center.adsdk.adm.rule.rule1;

import android.app.Activity;
import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.adm.bidding.AdSameType;
import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.baiduad.BaiduAdManager;
import ps.center.adsdk.csjad.CsjAdManager;
import ps.center.adsdk.kwaiad.KwaiAdManager;
import ps.center.adsdk.player.BannerPlayer;
import ps.center.adsdk.player.FeedPlayer;
import ps.center.adsdk.tencentad.TencentAdManager;
import ps.center.adsdk.utils.Math;
import ps.center.adsdk.view.ADIntentManager;
import ps.center.adsdk.view.AdNextEventListener;
import ps.center.adsdk.view.AlphaAdActivity;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.utils.LogUtils;
import ps.center.utils.ToastUtils;

/**
 * 控制广告展示的逻辑
 */
public class RuleTwoModel extends BaseRule {
    /**
     * The sec part of the scene's show rule; its ad_type, ad_num, max_display and start_display
     * drive prepareAdList, and ad_num_guarantee sets guaranteeNum.
     */
    private AdShowRulesConfig.ScenesBean.ShowRuleBean.SecBean secBean;
    /**
     * How many started ads keep the sequence going after a close or a timeout; the show methods
     * and the timer compare currentIndex against it.
     */
    private int guaranteeNum;
    private Activity activity;
    /*最终的广告序列*/
    private List<AdInfo> adList;
    /*广告场景配置*/
    private AdShowRulesConfig.ScenesBean scenesBean;
    /*当前展示广告的位置*/
    private int currentIndex = 0;
    /*广告定时器*/
    private CountDownTimer countDownTimer;

    /**
     * scenesBean.show_rule must be non-null. If ad_num_guarantee is missing or not an integer,
     * parseInt throws and the guarantee falls back to 1, so the first ad's close already ends the
     * rule.
     */
    public RuleTwoModel(Activity activity, AdShowRulesConfig.ScenesBean scenesBean) {
        this.activity = activity;
        this.scenesBean = scenesBean;
        this.secBean = scenesBean.show_rule.sec;
        try {
            guaranteeNum = Integer.parseInt(this.secBean.ad_num_guarantee);
        } catch (Exception e) {
            guaranteeNum = 1;
            e.printStackTrace();
        }

    }


    @Override
    public void onNext() {
        // checkAdClearDialog from BaseRule may take over. When it returns true, this call stops
        // and the listener resumes later: a failed payment re-enters onNext, which checks again,
        // and a successful one ends the rule.
        if (checkAdClearDialog(activity, new ClearAdDialogListener() {
            @Override
            public void payFail() {
                onNext();
            }

            @Override
            public void paySuccess() {
                ruleFinish();
            }
        })){
            return;
        }
        // currentIndex counts ads already started, so once it reaches adList's size nothing is
        // left and the rule reports success. adList must already be set by prepareAdList, or
        // size() throws.
        if (currentIndex < adList.size())
            playCurrentAd();
        else
            ruleFinish();
    }

    @Override
    public void ruleFinish() {
        // Sets the finish flag, then notifies rulePlayListener if one is attached; with none
        // attached only the flag changes.
        setFinish(true);
        if (rulePlayListener != null)
            rulePlayListener.onSuccess();
    }

    @Override
    public void startRule() {
        // Order matters: onNext reads adList, which only prepareAdList assigns.
        prepareAdList();
        onNext();
    }

    private void startCountDown(int time) {
        // The show methods advance currentIndex before calling here. So after the last ad no timer
        // starts, and only that ad's close callback can end the rule.
        if (currentIndex >= adList.size()) return;

        // Only one timer runs at a time; the old one is cancelled so its onFinish cannot advance
        // the sequence a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Ticks once per second. onTick shows a countdown toast in the last three seconds, for
        // example 2950 ms left shows 2. It does so only once the guaranteed ads have started and
        // the auto-change switch is "1", the case in which onFinish moves on by itself.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished < 3100 && currentIndex < adList.size() && currentIndex >= guaranteeNum && BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.auto_change_ad_sw.equals("1")) {
                    ToastUtils.showDefault(String.format("%s秒后展示下一个广告", (int) millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the next ad is started without waiting for the close
                // callback, but only while fewer than guaranteeNum ads have started or auto-change
                // is "1". Otherwise the sequence waits for the callback.
                if (currentIndex < guaranteeNum || BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.auto_change_ad_sw.equals("1")) {
                    onNext();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 获取到下一个 广告类型不同的索引位置
     *
     * @return 位置索引
     * -1 没有找到
     */
    private int indexOfNextDifferentType(int currentIndex, AdType adType, List<AdInfo> adInfos) {
        // The scan starts at currentIndex itself, but prepareAdList passes the index of an ad of
        // adType, so the first real candidate is the one after it. Ads are compared by AdSameType,
        // so another platform's ad of the same format counts as the same.
        for (int index = currentIndex; index < adInfos.size(); index++) {
            if (toAdSameType(adType) != toAdSameType(adInfos.get(index).type))
                return index;
        }
        return -1;
    }

    /**
     * 准备广告列表数据
     */
    private void prepareAdList() {
        // ad_num caps the final list length and must be an integer string; ad_type is a
        // comma-separated list of codes.
        int controlAdNum = Integer.parseInt(secBean.ad_num); //控制广告展示的个数
        //1:开屏，2：插屏，3：激励视频，4：BANNER，5：信息流
        List<AdInfo> currentAdList = getAdsForTypes(secBean.ad_type.split(","));
        LogUtils.e("当前限制的广告类型为：%s, 拿到的广告数：%s", secBean.ad_type, currentAdList.size());

        //按ecpm排序
        List<AdInfo> adInfos = Math.sortEcpm(currentAdList);
        Math.printAdListInfo(adInfos);

        /*
         * 限制连续的广告展示个数，此处思路为：
         * 连续个数超出上限时，将下一个类型不同的广告移到当前位置
         */
        for (int index = 0; index < secBean.max_display.size(); index++) {
            int continuousCount = 0;
            AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean seqPlayBean = secBean.max_display.get(index);
            int maxAdNum = Integer.parseInt(seqPlayBean.ad_num);

            for (int i = 0; i < adInfos.size(); i++) {
                AdInfo adInfo = adInfos.get(i);
                //是否是指定的广告
                if (matchesAdType(adInfo, seqPlayBean)) {
                    continuousCount += 1;
                    //说明当前的连续广告个数大于指定的广告个数
                    if (continuousCount > maxAdNum) {
                        //取得下一个与之不相同的广告类型位置
                        int indexOfNextDifferentType = indexOfNextDifferentType(i, adInfo.type, adInfos);
                        if (indexOfNextDifferentType != -1) {
                            //当前位置不计入连续个数
                            continuousCount -= 1;
                            AdInfo nextDifferentAd = adInfos.get(indexOfNextDifferentType);
                            //获取到的下一个广告类型，从原集合中移除
                            adInfos.remove(indexOfNextDifferentType);
                            //插入到当前位置
                            adInfos.add(i, nextDifferentAd);
                            //下标减1，重新检查当前位置
                            i -= 1;
                        }
                    }
                } else {
                    continuousCount = 0;
                }
            }
        }
        LogUtils.e("进行不连续检测结束，当前列表成员数：%s", adInfos.size());
        Math.printAdListInfo(adInfos);

        //先调整位置，再截取所需要的列表数量
        //此处思路为：
        //先去获取第一位置广告的集合
        //然后再对其进行重新调整
        //顺序插入到指定位置
        AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean positionAdBean = secBean.start_display;
        // start_display names an ad type and a 1-based position (ad_num). All ads of that type are
        // pulled out in their current order and put back in blocks. Each block holds up to that
        // type's max_display limit at insertIndex, then insertIndex jumps past the block plus one
        // other ad.
        if (positionAdBean != null && secBean.max_display != null) {
            List<AdInfo> positionAdInfoList = new ArrayList<>();
            for (int i = 0; i < adInfos.size(); i++) {
                if (matchesAdType(adInfos.get(i), positionAdBean)) {
                    //先获取到广告集合，再移除
                    positionAdInfoList.add(adInfos.get(i));
                    // Removing shifts later ads left, so i steps back to look at the same index
                    // again.
                    adInfos.remove(i);
                    i -= 1;
                }
            }
            LogUtils.e("调整位置结束1，当前列表长度：%s", adInfos.size());
            //从第几个索引开始插入
            int insertIndex = Integer.parseInt(positionAdBean.ad_num) - 1;
            //在该索引位置要插入的内容个数
            int insertCount = 0;
            // Taken from the last max_display entry with the same ad_type. If none matches it
            // stays 0; insertCount is at least 1 after an insert and so never equals it, and every
            // inserted ad goes to the same insertIndex.
            int maxDisplayNum = 0;
            for (int i = 0; i < secBean.max_display.size(); i++) {
                if (secBean.max_display.get(i).ad_type.equals(positionAdBean.ad_type)) {
                    maxDisplayNum = Integer.parseInt(secBean.max_display.get(i).ad_num);
                }
            }
            //开始调整
            for (int i = 0; i < positionAdInfoList.size(); i++) {
                //插入的时候不要超出索引范围
                if (insertIndex <= adInfos.size()) {
                    // An index equal to size appends, and a larger one is skipped; insertCount
                    // then stays unchanged, so the remaining pulled ads are left out too. Each
                    // insert uses the same index, so a block ends up in reverse order. Example:
                    // start ad_num 2 (index 1), limit 2, pulled A B C, rest X Y Z: X A Y Z, then X
                    // B A Y Z, then the index jumps to 4, giving X B A Y C Z.
                    adInfos.add(insertIndex, positionAdInfoList.get(i));
                    insertCount += 1;
                }
                //插入个数达到上限时，插入位置后移
                if (insertCount == maxDisplayNum) {
                    //重置
                    insertIndex += maxDisplayNum + 1;
                    insertCount = 0;
                }
            }
            LogUtils.e("调整位置结束2，当前列表长度：%s", adInfos.size());
            Math.printAdListInfo(adInfos);
        }
        // subList is a view backed by adInfos, not a copy; when fewer ads exist than ad_num, the
        // whole list is used.
        adList = controlAdNum <= adInfos.size() ? adInfos.subList(0, controlAdNum) : adInfos;
    }


    /**
     * Each show method advances currentIndex itself. Banner and feed stay in the ad layout with no
     * close callback, so the sequence goes on at once after them.
     */
    private void playCurrentAd() {
        // Reached only through onNext's bounds check, so currentIndex is valid. An AdSameType
        // outside these five cases starts nothing and leaves currentIndex unchanged, so the
        // sequence stops there.
        AdInfo adInfo = adList.get(currentIndex);
        LogUtils.e("准备播放广告：%s, ecpm=%s", adInfo.type.name(), adInfo.ecpm);
        AdSameType adType = toAdSameType(adInfo.type);
        switch (adType) {
            case SPLASH:
                LogUtils.e("规则2..  加载开屏");
                showSplashAd(adInfo);
                break;
            case INSERT:
                LogUtils.e("规则2..  加载插屏");
                showInsertAd(adInfo);
                break;
            case REWARD_VIDEO:
                LogUtils.e("规则2..  加载激励视频");
                showRewardVideoAd(adInfo);
                break;
            case FEED:
                LogUtils.e("规则2..  加载信息流");
                showFeedAd(adInfo);
                break;
            case BANNER:
                LogUtils.e("规则2..  加载Banner");
                showBannerAd(adInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 展示banner广告
     */
    private void showBannerAd(AdInfo adInfo) {
        // Advanced before onNext so the next call reads the following ad instead of showing this
        // one again.
        currentIndex += 1;
        new BannerPlayer(activity, adInfo).show(getAdLayout());
        onNext();
    }

    private void showFeedAd(AdInfo adInfo) {
        currentIndex += 1;
        new FeedPlayer(activity, adInfo).show(getAdLayout());
        onNext();
    }


    /**
     * 展示 插屏广告
     */
    private void showInsertAd(AdInfo adInfo) {
        // Incremented before the activity starts, so the callback and the timer compare
        // guaranteeNum with the number of ads started, this one included. Example with
        // guaranteeNum 2: closing the first ad leaves currentIndex at 1, so the next ad plays;
        // closing the second makes it 2, so the rule ends.
        currentIndex += 1;
        // On close the timer is cancelled so it cannot also advance the sequence. Under the
        // guarantee the next ad plays; otherwise checkPayDialogAndFinishRule from BaseRule ends
        // the rule.
        ADIntentManager.setAdNextEventListener(new AdNextEventListener() {
            @Override
            public void onNext() {
                LogUtils.e("规则2..  插屏回调");
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (currentIndex < guaranteeNum) {
                    RuleTwoModel.this.onNext();
                } else {
                    checkPayDialogAndFinishRule();
                }
            }
        });
        ADIntentManager.startAdActivity(activity, AlphaAdActivity.class, adInfo);
        //置为透明的activity展示广告，启动后就要开始计时
        startCountDown(AdConstant.insertCountDownTimer);
    }

    /**
     * 展示激励视频
     */
    private void showRewardVideoAd(AdInfo adInfo) {
        // Same flow as showInsertAd, timed with the reward video countdown.
        currentIndex += 1;
        ADIntentManager.setAdNextEventListener(new AdNextEventListener() {
            @Override
            public void onNext() {
                LogUtils.e("规则2..  激励视频回调");
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (currentIndex < guaranteeNum) {
                    RuleTwoModel.this.onNext();
                } else {
                    checkPayDialogAndFinishRule();
                }
            }
        });
        ADIntentManager.startAdActivity(activity, AlphaAdActivity.class, adInfo);
        //置为透明的activity展示广告，启动后就要开始计时
        startCountDown(AdConstant.rewardVideoCountDownTimer);
    }

    /**
     * 展示开屏
     */
    private void showSplashAd(AdInfo adInfo) {
        // Same flow as showInsertAd. The countdown length depends on the platform: CSJ_SPLASH_AD
        // uses its own constant and every other splash type uses the shared one.
        currentIndex += 1;
        ADIntentManager.setAdNextEventListener(new AdNextEventListener() {
            @Override
            public void onNext() {
                LogUtils.e("规则2..  开屏回调");
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (currentIndex < guaranteeNum) { //有保障广告
                    RuleTwoModel.this.onNext();
                } else {
                    checkPayDialogAndFinishRule();
                }
            }
        });
        ADIntentManager.startAdActivity(activity, AlphaAdActivity.class, adInfo);
        startCountDown(adInfo.type == AdType.CSJ_SPLASH_AD ? AdConstant.splashCSJCountDownTimer : AdConstant.splashCountDownTimer);
    }

    /**
     * Groups platform-specific types into formats. default sits with the splash cases, so any
     * AdType not listed is treated as SPLASH by the run-breaking pass and by playCurrentAd.
     */
    private AdSameType toAdSameType(AdType type) {
        switch (type) {
            default:
            case KS_SPLASH_AD:
            case BAIDU_SPLASH_AD:
            case TENCENT_SPLASH_AD:
            case CSJ_SPLASH_AD:
            case LITE_SPLASH_AD:
                return AdSameType.SPLASH;
            case KS_INSERT_AD:
            case BAIDU_INSERT_AD:
            case TENCENT_INSERT_AD:
            case CSJ_INSERT_AD:
            case LITE_INSERT_AD:
                return AdSameType.INSERT;
            case KS_REWARD_VIDEO_AD:
            case BAIDU_REWARD_VIDEO_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case CSJ_REWARD_VIDEO_AD:
            case LITE_REWARD_VIDEO_AD:
                return AdSameType.REWARD_VIDEO;
            case TENCENT_BANNER_AD:
            case CSJ_BANNER_AD:
            case LITE_BANNER_AD:
                return AdSameType.BANNER;
            case KS_FEED_AD:
            case BAIDU_FEED_AD:
            case TENCENT_FEED_AD:
            case CSJ_FEED_AD:
            case LITE_FEED_AD:
                return AdSameType.FEED;
        }
    }

    /**
     * 根据广告广告类型和平台，获取到多个平台的广告
     *
     * @param adType 广告类型
     * @return 广告集合
     */
    private List<AdInfo> getAdsForTypes(String[] adType) {
        // Codes must match exactly, so a code with spaces around it or outside 1 to 5 adds
        // nothing, and a repeated code queries the managers again. For each code, the Kwai, Baidu,
        // Csj and Tencent managers are asked in that order. Any manager that is null, or holds no
        // ad of that format, is skipped. The result stays unsorted until sortEcpm runs.
        List<AdInfo> adInfoList = new ArrayList<>();
        for (String type : adType) {
            switch (type) {
                case "1"://开屏
                    KwaiAdManager kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo splashAd = kwaiAdManager.getKwaiAdLoad().getSplashAd();
                        if (splashAd != null)
                            adInfoList.add(splashAd);
                    }
                    BaiduAdManager baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo splashAd = baiduAdManager.getBaiduAdLoad().getSplashAd();
                        if (splashAd != null) {
                            adInfoList.add(splashAd);
                        }
                    }
                    CsjAdManager csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo splashAd = csjAdManager.getCsjAdLoad().getSplashAd();
                        if (splashAd != null) {
                            adInfoList.add(splashAd);
                        }
                    }
                    TencentAdManager tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo splashAd = tencentManager.getTencentAdLoad().getSplashAd();
                        if (splashAd != null) {
                            adInfoList.add(splashAd);
                        }
                    }
                    break;
                case "2": // 插屏
                    // The manager variables are declared in case "1" and reassigned here. The
                    // whole switch block shares one scope, so they stay visible in later cases,
                    // and that declaration must stay above them.
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo insertAd = kwaiAdManager.getKwaiAdLoad().getInsertAd();
                        if (insertAd != null)
                            adInfoList.add(insertAd);
                    }

                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo insertAd = baiduAdManager.getBaiduAdLoad().getInsertAd();
                        if (insertAd != null)
                            adInfoList.add(insertAd);
                    }

                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo insertAd = csjAdManager.getCsjAdLoad().getInsertAd();
                        if (insertAd != null)
                            adInfoList.add(insertAd);
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo insertAd = tencentManager.getTencentAdLoad().getInsertAd();
                        if (insertAd != null) {
                            adInfoList.add(insertAd);
                        }
                    }
                    break;
                case "3": //激励视频
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo rewordVideoAd = kwaiAdManager.getKwaiAdLoad().getRewordVideoAd();
                        if (rewordVideoAd != null)
                            adInfoList.add(rewordVideoAd);
                    }

                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo rewordVideoAd = baiduAdManager.getBaiduAdLoad().getRewordVideoAd();
                        if (rewordVideoAd != null)
                            adInfoList.add(rewordVideoAd);
                    }

                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo rewordVideoAd = csjAdManager.getCsjAdLoad().getRewordVideoAd();
                        if (rewordVideoAd != null)
                            adInfoList.add(rewordVideoAd);
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo rewordVideoAd = tencentManager.getTencentAdLoad().getRewordVideoAd();
                        if (rewordVideoAd != null) {
                            adInfoList.add(rewordVideoAd);
                        }
                    }
                    break;
                case "4": //BANNER
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo bannerAd = kwaiAdManager.getKwaiAdLoad().getBannerAd();
                        if (bannerAd != null)
                            adInfoList.add(bannerAd);
                    }

                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo bannerAd = baiduAdManager.getBaiduAdLoad().getBannerAd();
                        if (bannerAd != null)
                            adInfoList.add(bannerAd);
                    }

                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo bannerAd = csjAdManager.getCsjAdLoad().getBannerAd();
                        if (bannerAd != null)
                            adInfoList.add(bannerAd);
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo bannerAd = tencentManager.getTencentAdLoad().getBannerAd();
                        if (bannerAd != null) {
                            adInfoList.add(bannerAd);
                        }
                    }
                    break;
                case "5": //信息流
                    kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                    if (kwaiAdManager != null) {
                        AdInfo feedAd = kwaiAdManager.getKwaiAdLoad().getFeedAd();
                        if (feedAd != null)
                            adInfoList.add(feedAd);
                    }

                    baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                    if (baiduAdManager != null) {
                        AdInfo feedAd = baiduAdManager.getBaiduAdLoad().getFeedAd();
                        if (feedAd != null)
                            adInfoList.add(feedAd);
                    }

                    csjAdManager = ADInitializeManager.get().getCsjAdManager();
                    if (csjAdManager != null) {
                        AdInfo feedAd = csjAdManager.getCsjAdLoad().getFeedAd();
                        if (feedAd != null)
                            adInfoList.add(feedAd);
                    }
                    tencentManager = ADInitializeManager.get().getTencentManager();
                    if (tencentManager != null) {
                        AdInfo feedAd = tencentManager.getTencentAdLoad().getFeedAd();
                        if (feedAd != null) {
                            adInfoList.add(feedAd);
                        }
                    }
                    break;
            }
        }
        return adInfoList;
    }


    /**
     * 是否是广告配置中指定的广告
     */
    private boolean matchesAdType(AdInfo adInfo, AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean fstBean) {
        // Uses the same code scheme as getAdsForTypes. Code 4 matches only the CSJ, Tencent and
        // LITE banner types. An unknown code matches nothing, so a max_display or start_display
        // entry with such a code changes nothing.
        switch (fstBean.ad_type) {
            case "1": //开屏
                return adInfo.type == AdType.CSJ_SPLASH_AD ||
                        adInfo.type == AdType.KS_SPLASH_AD ||
                        adInfo.type == AdType.TENCENT_SPLASH_AD ||
                        adInfo.type == AdType.BAIDU_SPLASH_AD ||
                        adInfo.type == AdType.LITE_SPLASH_AD;
            case "2": // 插屏
                return adInfo.type == AdType.CSJ_INSERT_AD ||
                        adInfo.type == AdType.KS_INSERT_AD ||
                        adInfo.type == AdType.TENCENT_INSERT_AD ||
                        adInfo.type == AdType.BAIDU_INSERT_AD ||
                        adInfo.type == AdType.LITE_INSERT_AD;
            case "3": // 激励视频
                return adInfo.type == AdType.CSJ_REWARD_VIDEO_AD ||
                        adInfo.type == AdType.KS_REWARD_VIDEO_AD ||
                        adInfo.type == AdType.TENCENT_REWARD_VIDEO_AD ||
                        adInfo.type == AdType.BAIDU_REWARD_VIDEO_AD ||
                        adInfo.type == AdType.LITE_REWARD_VIDEO_AD;
            case "4": // Banner
                return adInfo.type == AdType.CSJ_BANNER_AD ||
                        adInfo.type == AdType.TENCENT_BANNER_AD ||
                        adInfo.type == AdType.LITE_BANNER_AD;
            case "5": //信息流
                return adInfo.type == AdType.CSJ_FEED_AD ||
                        adInfo.type == AdType.KS_FEED_AD ||
                        adInfo.type == AdType.TENCENT_FEED_AD ||
                        adInfo.type == AdType.BAIDU_FEED_AD ||
                        adInfo.type == AdType.LITE_FEED_AD;
            default:
                return false;
        }
    }


}
