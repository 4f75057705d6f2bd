/*
 * Shows up to ad_num ads for one scene, one at a time, choosing among the ad type codes in the
 * scene's trd config. startRule parses the count and calls onNext. onNext may first hand control
 * to the clear-ad dialog. It then draws a random listed type and gathers the ready ads of that
 * format from the Kwai, Baidu, Csj and Tencent managers. getMaxEcpmInfo picks one of them, and a
 * matching player shows it. The splash, insert and reward-video listeners add to shownCount when
 * an ad shows, and on close either loop back into onNext or end the rule.
 */
package ps.center.adsdk.adm.rule.rule1;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdInfo;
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
import ps.center.adsdk.utils.EcpmOutBean;
import ps.center.adsdk.view.ADEventManager;
import ps.center.adsdk.view.InsertAdActivity;
import ps.center.adsdk.view.SplashAdDialog;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.business.bean.config.AdShowRulesConfig;

public class RuleThreeModel extends BaseRule {

    /**
     * Settings read by this rule: ad_num is how many ads to show, and ad_type holds the
     * comma-separated type codes. Taken once from scenesBean.show_rule.trd when the object is
     * built.
     */
    public final AdShowRulesConfig.ScenesBean.ShowRuleBean.SecBean trdConfig;

    /**
     * Counts ads that the splash, insert and reward-video listeners report as shown. It is
     * compared with adNum in onNext and in each onClose, and this class never resets it.
     */
    public int shownCount = 0;
    /**
     * Target number of shows, set in startRule. It stays 0 until then, so an earlier onNext would
     * finish the rule at once.
     */
    public int adNum;

    public RuleThreeModel(Activity activity, AdShowRulesConfig.ScenesBean scenesBean) {
        super(activity);
        trdConfig = scenesBean.show_rule.trd;
    }

    @Override
    public void startRule() {
        // Integer.parseInt throws NumberFormatException for text such as "" or "2 ", so onNext is
        // never reached. With ad_num "0", onNext finishes immediately because 0 >= 0.
        adNum = Integer.parseInt(trdConfig.ad_num);

        onNext();
    }

    @Override
    public void onNext() {
        // 是否需要弹出清除广告弹窗.
        boolean needDialog = checkAdClearDialog(activity, new ClearAdDialogListener() {
            @Override
            public void payFail() {
                // next.
                onNext();
            }

            @Override
            public void paySuccess() {
                // sdk回调
                ruleFinish();
            }
        });

        if (needDialog) {
            return;
        }

        // Ends the rule when the target is already met, for example ad_num "0", or any call made
        // after shownCount has reached adNum.
        if (shownCount >= adNum) {
            ruleFinish();
            return;
        }

        // The codes are split without trimming, so "1,3" gives {"1","3"} but "1, 3" gives {"1","
        // 3"}. " 3" matches no case in collectAdsOfType and always yields an empty list.
        String[] types = trdConfig.ad_type.split(",");

        List<AdInfo> list = null;

        // 最多尝试10次，每次随机选一种广告类型
        for (int i = 0; i < 10; i++) {
            // Each try draws a fresh random code. With codes {"1","3"} and only reward videos
            // loaded, a try comes back empty whenever "1" is drawn, and the loop goes on until "3"
            // is drawn or ten tries pass.
            list = collectAdsOfType(types);

            // 有值就退出
            if (list.size() > 0) {
                break;
            }

            // Reset so that only a non-empty list survives the loop. After ten empty tries list is
            // null, which the check below relies on.
            list = null;
        }

        // If all ten tries come back empty, the rule ends so the caller's flow goes on.
        if (list == null) {
            ruleFinish();
            return;
        }

        // Reduces the candidates, which may come from up to four networks, to one ad. A null bean
        // or a bean with no ad ends the rule instead of leaving it waiting.
        EcpmOutBean outBean = ps.center.adsdk.utils.Math.getMaxEcpmInfo(list);
        if (outBean == null) {
            ruleFinish();
            return;
        }

        AdInfo info = outBean.getMaxEcpmAd();
        if (info == null) {
            ruleFinish();
            return;
        }

        // Copies the rule's scene fields onto the ad before a player receives it or it is
        // registered for the insert activity.
        info.scenes = scenes;
        info.scenesName = scenesName;

        // The format shown comes from the chosen ad's own type as mapped by getBeforeType, not
        // from the drawn code. Each branch returns at once, and the rule then waits for that
        // player's callbacks.
        switch (ps.center.adsdk.utils.Math.getBeforeType(info.type)) {
            case SPLASH:
                showSplashAd(info);
                return;
            case INSERT:
                showInsertAd(info);
                return;
            case REWARD_VIDEO:
                showRewardVideoAd(info);
                return;
            case FEED:
                showFeedAd(info);
                return;
            case BANNER:
                showBannerAd(info);
                return;
        }
    }

    /**
     * Draws one code uniformly with nextInt(types.length). An empty array, as ad_type ","
     * produces, makes nextInt throw IllegalArgumentException. It then asks each network for a
     * ready ad of that format, in the order Kwai, Baidu, Csj, Tencent. Codes map as 1 splash, 2
     * insert, 3 reward video, 4 banner, 5 feed. Null managers and null ads are skipped, so the
     * list holds zero to four ads, and any other code returns it empty.
     */
    public final List<AdInfo> collectAdsOfType(String[] types) {
        List<AdInfo> list = new ArrayList<>();

        Random random = new Random();

        int index = random.nextInt(types.length);
        String type = types[index];

        switch (type) {
            case "1":
                // 快手
                KwaiAdManager kwaiAdManager = ADInitializeManager.get().getKwaiAdManager();
                if (kwaiAdManager != null) {
                    // For this network the ad comes from the manager's getKwaiAdLoad accessor.
                    // The other networks use their own load objects.
                    AdInfo kwaiAdInfo = kwaiAdManager.getKwaiAdLoad().getSplashAd();
                    if (kwaiAdInfo != null) {
                        list.add(kwaiAdInfo);
                    }
                }

                // 百度
                BaiduAdManager baiduAdManager = ADInitializeManager.get().getBaiduAdManager();
                if (baiduAdManager != null) {
                    AdInfo baiduAdInfo = baiduAdManager.getBaiduAdLoad().getSplashAd();
                    if (baiduAdInfo != null) {
                        list.add(baiduAdInfo);
                    }
                }

                // 字节
                CsjAdManager csjAdManager = ADInitializeManager.get().getCsjAdManager();
                if (csjAdManager != null) {
                    AdInfo csjAdInfo = csjAdManager.getCsjAdLoad().getSplashAd();
                    if (csjAdInfo != null) {
                        list.add(csjAdInfo);
                    }
                }

                // 腾讯
                TencentAdManager tencentAdManager = ADInitializeManager.get().getTencentManager();
                if (tencentAdManager != null) {
                    AdInfo tencentAdInfo = tencentAdManager.getTencentAdLoad().getSplashAd();
                    if (tencentAdInfo != null) {
                        list.add(tencentAdInfo);
                    }
                }

                break;
            // Insert ads, using the same four-network sequence as the splash case but through
            // getInsertAd.
            case "2":
                // 快手
                KwaiAdManager kwaiAdManager2 = ADInitializeManager.get().getKwaiAdManager();
                if (kwaiAdManager2 != null) {
                    AdInfo kwaiAdInfo = kwaiAdManager2.getKwaiAdLoad().getInsertAd();
                    if (kwaiAdInfo != null) {
                        list.add(kwaiAdInfo);
                    }
                }

                // 百度
                BaiduAdManager baiduAdManager2 = ADInitializeManager.get().getBaiduAdManager();
                if (baiduAdManager2 != null) {
                    AdInfo baiduAdInfo = baiduAdManager2.getBaiduAdLoad().getInsertAd();
                    if (baiduAdInfo != null) {
                        list.add(baiduAdInfo);
                    }
                }

                // 字节
                CsjAdManager csjAdManager2 = ADInitializeManager.get().getCsjAdManager();
                if (csjAdManager2 != null) {
                    AdInfo csjAdInfo = csjAdManager2.getCsjAdLoad().getInsertAd();
                    if (csjAdInfo != null) {
                        list.add(csjAdInfo);
                    }
                }

                // 腾讯
                TencentAdManager tencentAdManager2 = ADInitializeManager.get().getTencentManager();
                if (tencentAdManager2 != null) {
                    AdInfo tencentAdInfo = tencentAdManager2.getTencentAdLoad().getInsertAd();
                    if (tencentAdInfo != null) {
                        list.add(tencentAdInfo);
                    }
                }
                break;
            // Reward-video ads. The accessor is spelled getRewordVideoAd on all four loaders.
            case "3":
                // 快手
                KwaiAdManager kwaiAdManager3 = ADInitializeManager.get().getKwaiAdManager();
                if (kwaiAdManager3 != null) {
                    AdInfo kwaiAdInfo = kwaiAdManager3.getKwaiAdLoad().getRewordVideoAd();
                    if (kwaiAdInfo != null) {
                        list.add(kwaiAdInfo);
                    }
                }

                // 百度
                BaiduAdManager baiduAdManager3 = ADInitializeManager.get().getBaiduAdManager();
                if (baiduAdManager3 != null) {
                    AdInfo baiduAdInfo = baiduAdManager3.getBaiduAdLoad().getRewordVideoAd();
                    if (baiduAdInfo != null) {
                        list.add(baiduAdInfo);
                    }
                }

                // 字节
                CsjAdManager csjAdManager3 = ADInitializeManager.get().getCsjAdManager();
                if (csjAdManager3 != null) {
                    AdInfo csjAdInfo = csjAdManager3.getCsjAdLoad().getRewordVideoAd();
                    if (csjAdInfo != null) {
                        list.add(csjAdInfo);
                    }
                }

                // 腾讯
                TencentAdManager tencentAdManager3 = ADInitializeManager.get().getTencentManager();
                if (tencentAdManager3 != null) {
                    AdInfo tencentAdInfo = tencentAdManager3.getTencentAdLoad().getRewordVideoAd();
                    if (tencentAdInfo != null) {
                        list.add(tencentAdInfo);
                    }
                }
                break;
            // Code 4 selects banner ads; feed ads are code 5 below.
            case "4":
                // 快手
                KwaiAdManager kwaiAdManager4 = ADInitializeManager.get().getKwaiAdManager();
                if (kwaiAdManager4 != null) {
                    AdInfo kwaiAdInfo = kwaiAdManager4.getKwaiAdLoad().getBannerAd();
                    if (kwaiAdInfo != null) {
                        list.add(kwaiAdInfo);
                    }
                }

                // 百度
                BaiduAdManager baiduAdManager4 = ADInitializeManager.get().getBaiduAdManager();
                if (baiduAdManager4 != null) {
                    AdInfo baiduAdInfo = baiduAdManager4.getBaiduAdLoad().getBannerAd();
                    if (baiduAdInfo != null) {
                        list.add(baiduAdInfo);
                    }
                }

                // 字节
                CsjAdManager csjAdManager4 = ADInitializeManager.get().getCsjAdManager();
                if (csjAdManager4 != null) {
                    AdInfo csjAdInfo = csjAdManager4.getCsjAdLoad().getBannerAd();
                    if (csjAdInfo != null) {
                        list.add(csjAdInfo);
                    }
                }

                // 腾讯
                TencentAdManager tencentAdManager4 = ADInitializeManager.get().getTencentManager();
                if (tencentAdManager4 != null) {
                    AdInfo tencentAdInfo = tencentAdManager4.getTencentAdLoad().getBannerAd();
                    if (tencentAdInfo != null) {
                        list.add(tencentAdInfo);
                    }
                }
                break;
            case "5":
                // 快手
                KwaiAdManager kwaiAdManager5 = ADInitializeManager.get().getKwaiAdManager();
                if (kwaiAdManager5 != null) {
                    AdInfo kwaiAdInfo = kwaiAdManager5.getKwaiAdLoad().getFeedAd();
                    if (kwaiAdInfo != null) {
                        list.add(kwaiAdInfo);
                    }
                }

                // 百度
                BaiduAdManager baiduAdManager5 = ADInitializeManager.get().getBaiduAdManager();
                if (baiduAdManager5 != null) {
                    AdInfo baiduAdInfo = baiduAdManager5.getBaiduAdLoad().getFeedAd();
                    if (baiduAdInfo != null) {
                        list.add(baiduAdInfo);
                    }
                }

                // 字节
                CsjAdManager csjAdManager5 = ADInitializeManager.get().getCsjAdManager();
                if (csjAdManager5 != null) {
                    AdInfo csjAdInfo = csjAdManager5.getCsjAdLoad().getFeedAd();
                    if (csjAdInfo != null) {
                        list.add(csjAdInfo);
                    }
                }

                // 腾讯
                TencentAdManager tencentAdManager5 = ADInitializeManager.get().getTencentManager();
                if (tencentAdManager5 != null) {
                    AdInfo tencentAdInfo = tencentAdManager5.getTencentAdLoad().getFeedAd();
                    if (tencentAdInfo != null) {
                        list.add(tencentAdInfo);
                    }
                }
                break;
        }

        // A new list is built on every call, so nothing carries over between tries in onNext.
        return list;
    }

    /**
     * Builds a BannerPlayer for the chosen ad and shows it inside the container returned by
     * getAdLayout().
     */
    public final void showBannerAd(AdInfo info) {
        BannerPlayer bannerPlayer = new BannerPlayer(activity, info);
        bannerPlayer.show(getAdLayout());
    }

    /**
     * Same as the banner path, but with a FeedPlayer placed into the getAdLayout() container.
     */
    public final void showFeedAd(AdInfo info) {
        FeedPlayer feedPlayer = new FeedPlayer(activity, info);
        feedPlayer.show(getAdLayout());
    }

    public final void showInsertAd(AdInfo info) {

        // The ad and its listener reach InsertAdActivity through ADEventManager under a random key
        // from 0 to 9999998. The intent carries only that key as "id", plus the two flags.
        Random random = new Random();
        String id = String.valueOf(random.nextInt(9999999));

        ADEventManager.registerAdInfo(id, info);

        // onShow counts the ad. onClose ends the rule through checkPayDialogAndFinishRule once
        // shownCount reaches adNum, and otherwise loops into onNext. A close without an earlier
        // onShow leaves the count unchanged, so another ad is tried.
        ADEventManager.registerEvent(id, new PlayerEventListener() {
            @Override
            public void onShow() {
                // 增加次数
                shownCount++;
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose(boolean isSuccess) {
                if (shownCount >= adNum) {
                    // 关闭规则
                    checkPayDialogAndFinishRule();
                } else {
                    // next
                    onNext();
                }
            }
        });

        // Called before every show in the insert, reward-video and splash paths, and always before
        // the new screen is started.
        AdActivityUtils.finishAllAdActivity();

        Intent intent = new Intent(activity, InsertAdActivity.class);

        intent.putExtra("id", id);

        // Both flags are constants: the countdown is on and the tips toast is off.
        intent.putExtra("isCountDownTimer", isCountDownTimer());

        intent.putExtra("isTipsToast", isTipsToast());

        activity.startActivity(intent);
    }

    public final void showRewardVideoAd(AdInfo info) {

        // The flags here go in the order tips toast, then countdown, which is the reverse of
        // SplashAdDialog's constructor. Swapping them would pass true as the toast flag.
        RuleRewardPlayer rewardPlayer = new RuleRewardPlayer(
                activity,
                isTipsToast(),
                isCountDownTimer(),
                info,
                new PlayerListener() {
                    @Override
                    public void onShow(AdInfo info) {
                        // 增加次数
                        shownCount++;
                    }

                    @Override
                    public void onClick(AdInfo info) {

                    }

                    // Same close logic as the insert listener: end the rule through the pay-dialog
                    // check once the target is met, else fetch the next ad.
                    @Override
                    public void onClose(boolean isSuccess, AdInfo info) {
                        if (shownCount >= adNum) {
                            // 关闭规则
                            checkPayDialogAndFinishRule();
                        } else {
                            // next
                            onNext();
                        }
                    }
                }
        );

        AdActivityUtils.finishAllAdActivity();

        // The player starts only here, after the earlier ad activities have been closed.
        rewardPlayer.execute();
    }

    public final void showSplashAd(AdInfo info) {

        // Takes countdown before tips toast, unlike RuleRewardPlayer.
        SplashAdDialog dialog = new SplashAdDialog(
                activity,
                info,
                isCountDownTimer(),
                isTipsToast(),
                new PlayerListener() {
                    @Override
                    public void onShow(AdInfo info) {
                        // 增加次数
                        shownCount++;
                    }

                    @Override
                    public void onClick(AdInfo info) {

                    }

                    // Same close logic as the other two listeners, so a splash can be followed by
                    // another ad of a different drawn type.
                    @Override
                    public void onClose(boolean isSuccess, AdInfo info) {
                        if (shownCount >= adNum) {
                            // 关闭规则
                            checkPayDialogAndFinishRule();
                        } else {
                            // next
                            onNext();
                        }
                    }
                }
        );

        AdActivityUtils.finishAllAdActivity();

        // 显示
        dialog.show();
    }

    /**
     * Always true. It is passed to the insert activity, the reward player and the splash dialog.
     */
    public final boolean isCountDownTimer() {
        return true;
    }

    /**
     * Always false, and passed to the same three players as the countdown flag.
     */
    public final boolean isTipsToast() {
        return false;
    }
}
