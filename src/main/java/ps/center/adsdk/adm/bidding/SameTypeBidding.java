/*
 * Runs a bid among the ad networks' already-loaded ads of one format and hands the highest-ECPM ad
 * to a listener. The constructor takes the manager map from ADInitializeManager and a RuleLine
 * that fixes the format and, optionally, a single network. bidding collects each manager's cached
 * ad of that format and passes the list to getMaxEcpmInfo. It then reports the winner and the
 * losers through ReportBiddingUtil and calls success, while an empty map, an empty list or a null
 * result ends in fail instead.
 */
package ps.center.adsdk.adm.bidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.BaseAdManager;
import ps.center.adsdk.adm.rule.rule1.RuleLine;
import ps.center.adsdk.load.AdLoadedListener;
import ps.center.adsdk.utils.EcpmOutBean;
import ps.center.adsdk.utils.ReportBiddingUtil;
import ps.center.utils.LogUtils;

/**
 * 同类型竞价管理类
 */
public class SameTypeBidding {

    public final RuleLine ruleLine;
    /**
     * Network-to-manager map as returned at construction; bidding reads it on each call and
     * handles it being null or empty.
     */
    public final HashMap<AdnType, BaseAdManager> adManagers;

    public SameTypeBidding(RuleLine ruleLine) {
        adManagers = ADInitializeManager.get().getBaseAdManagers();
        this.ruleLine = ruleLine;
    }

    /**
     * 同类型三方对比处理
     */
    public final boolean isSameType(AdnType adnType1,AdnType adnType2){
        // Reference comparison, which is exact for enum constants.
        return adnType1 == adnType2;
    }

    /**
     * Calls exactly one of fail or success on the listener, from within this call.
     */
    public void bidding(AdLoadedListener adLoadedListener) {
        LogUtils.ww("开始竞价");
        if (adManagers==null||adManagers.size()==0){
            adLoadedListener.fail();
            return;
        }
        // Candidates for this bid. Each case of the switch below differs only in which getter of
        // the base ad loader it calls, and a manager with no cached ad of that format is skipped.
        List<AdInfo> adInfos = new ArrayList<>();
        // 在初始化成功的广告管理集合中找竞价对应类型的广告
        switch (ruleLine.getAdSameType()) {
            // 开屏竞价，先在可用的广告管理类集合中找到能使用竞价相应广告类型的管理类集合，调用基类获取广告方法获取广告
            case SPLASH:
                // 遍历所有渠道广告
                for (Map.Entry<AdnType, BaseAdManager> entry : adManagers.entrySet()) {
                    // 如果竞价规则中限定了渠道，entry.getKey() != ruleLine.getAdnType()，则不竞价该渠道广告
                    if (ruleLine.getAdnType()!=null) {
                        // With a network set on the rule line, only that network's manager
                        // contributes, so the list holds at most one ad. For example, a rule set
                        // to A, with A and B both holding splash ads, gives a single candidate.
                        if (!isSameType(entry.getKey(),ruleLine.getAdnType())) continue;
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getSplashAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }else {
                        // With no network restriction, every manager with a cached ad of this
                        // format joins the bid.
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getSplashAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }
                }
                break;
            case INSERT:
                for (Map.Entry<AdnType, BaseAdManager> entry : adManagers.entrySet()) {
                    if (ruleLine.getAdnType()!=null) {
                        if (!isSameType(entry.getKey(),ruleLine.getAdnType())) continue;
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getInsertAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }else {
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getInsertAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }
                }
                break;
            case FEED:
                for (Map.Entry<AdnType, BaseAdManager> entry : adManagers.entrySet()) {
                    if (ruleLine.getAdnType()!=null) {
                        if (!isSameType(entry.getKey(),ruleLine.getAdnType())) continue;
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getFeedAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }else {
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getFeedAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }
                }
                break;
            case BANNER:
                for (Map.Entry<AdnType, BaseAdManager> entry : adManagers.entrySet()) {
                    if (ruleLine.getAdnType()!=null) {
                        if (!isSameType(entry.getKey(),ruleLine.getAdnType())) continue;
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getBannerAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }else {
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getBannerAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }
                }
                break;
            case REWARD_VIDEO:
                for (Map.Entry<AdnType, BaseAdManager> entry : adManagers.entrySet()) {
                    if (ruleLine.getAdnType()!=null) {
                        if (!isSameType(entry.getKey(),ruleLine.getAdnType())) continue;
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getRewordVideoAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }else {
                        AdInfo adInfo = entry.getValue().getBaseAdLoad().getRewordVideoAd();
                        if (adInfo == null) continue;
                        adInfos.add(adInfo);
                    }
                }
                break;
        }
        LogUtils.ww("共获取待竞价广告：%s个", adInfos.size());
        // Reached when no manager had an ad of the requested format, or the requested network had
        // none.
        if (adInfos.size()==0){ // 如果没有任何可用广告能竞价，那么通知竞价失败
            adLoadedListener.fail();
            return;
        }
        // 竞价，获取最高ECPM广告
        EcpmOutBean ecpmInfo = ps.center.adsdk.utils.Math.getMaxEcpmInfo(adInfos);
        // A null result from getMaxEcpmInfo is treated like an empty candidate list.
        if (ecpmInfo==null) { // 同上条件
            LogUtils.ww("没有竟胜信息");
            adLoadedListener.fail();
            return;
        }
        LogUtils.ww("竟胜：%s, 竟输个数：%s", ecpmInfo.getMaxEcpmAd().type.name(),ecpmInfo.getOutAd().size());
        // The winner and the losing ads are reported before the listener receives the winner.
        ReportBiddingUtil.report(ecpmInfo.getMaxEcpmAd(), ecpmInfo.getOutAd());
        adLoadedListener.success(ecpmInfo.getMaxEcpmAd());
    }
}
