/*
 * Provides static helpers for eCPM bidding: a descending comparator, in-place sorting and logging
 * of ad lists, extraction of the highest bid, and mappings from ad type to format and to network.
 * getMaxEcpmInfo is the step ReportBiddingUtil relies on. It changes the list it receives, so
 * getMaxEcpmAdInfo builds a fresh list first. The mappings match those in AdnUtils but fall back
 * to SPLASH and CSJ instead of null. Inside this package, the name Math refers to this class, not
 * java.lang.Math.
 */
package ps.center.adsdk.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.bidding.AdSameType;
import ps.center.utils.LogUtils;

public class Math {

    /**
     * Orders by descending ecpm by passing the arguments in reverse. For a1.ecpm 100 and a2.ecpm
     * 300, Integer.compare(300, 100) is positive, so a1 sorts after a2.
     */
    public static int compareEcpm(AdInfo a1, AdInfo a2) {
        return Integer.compare(a2.ecpm, a1.ecpm);
    }

    /**
     * Same grouping as AdnUtils.getBeforeType, except that an unlisted type returns SPLASH instead
     * of null.
     */
    public static AdSameType getBeforeType(AdType adType) {
        switch (adType) {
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

            case KS_FEED_AD:
            case BAIDU_FEED_AD:
            case TENCENT_FEED_AD:
            case CSJ_FEED_AD:
            case LITE_FEED_AD:
                return AdSameType.FEED;


            case CSJ_BANNER_AD:
            case TENCENT_BANNER_AD:
            case LITE_BANNER_AD:
                return AdSameType.BANNER;

            default:
                return AdSameType.SPLASH;

        }
    }

    /**
     * With no arguments the list is empty and the result is null. A null element throws
     * NullPointerException when its type is read.
     */
    public static EcpmOutBean getMaxEcpmAdInfo(AdInfo... adInfos) {
        // 复制为可变列表，getMaxEcpmInfo 会从中移除最大项
        return getMaxEcpmInfo(new ArrayList<>(Arrays.asList(adInfos)));
    }

    /**
     * Sorts the caller's list in place and returns that same list. Collections.sort is stable, so
     * ads with equal ecpm keep their relative order. Example: ecpms [100, 300, 200] become [300,
     * 200, 100] and are logged as "300, 200, 100, ".
     */
    public static List<AdInfo> sortEcpm(List<AdInfo> adInfos) {
        Collections.sort(adInfos, (a1, a2) -> compareEcpm(a1, a2));
        StringBuilder sb = new StringBuilder();
        for (AdInfo adInfo : adInfos) {
            sb.append(adInfo.ecpm).append(", ");
        }
        LogUtils.ww("ECPM排序结束，排序结果如下：%s", sb.toString());
        return adInfos;
    }

    /**
     * Logs each ad's type name and ecpm on its own line and leaves the list unchanged.
     */
    public static void printAdListInfo(List<AdInfo> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n");
        for (AdInfo adInfo : list) {
            sb.append("type=").append(adInfo.type.getName())
                    .append("ecpm=").append(adInfo.ecpm).append("\n");
        }
        LogUtils.ww("ECPM排序结束，排序结果如下：%s", sb.toString());

    }

    /**
     * Null or empty input returns null. The scan keeps the first of equal bids because the test is
     * strict: ecpms [200, 500, 500] pick the ad at index 1. The winner is then removed from the
     * passed list itself, and that shortened list becomes outAd, so the caller's list changes. A
     * single-ad list leaves outAd empty.
     */
    public static EcpmOutBean getMaxEcpmInfo(List<AdInfo> adInfos) {
        if (adInfos != null && adInfos.size() > 0) {
            AdInfo adInfoMax = null;
            for (int i = 0; i < adInfos.size(); i++) {
                adInfos.get(i).type.getName();
                if ((adInfoMax == null) || adInfoMax.ecpm < adInfos.get(i).ecpm)
                    adInfoMax = adInfos.get(i);
            }
            if (adInfoMax != null) {
                adInfos.remove(adInfoMax);
                EcpmOutBean outBean = new EcpmOutBean();
                outBean.setMaxEcpmAd(adInfoMax);
                outBean.setOutAd(adInfos);
                return outBean;
            }
        }
        return null;
    }

    /**
     * Same network grouping as AdnUtils.getAdnType, but a type that is not listed falls through to
     * CSJ rather than null.
     */
    public static AdnType getAdnType(AdType adType) {
        switch (adType) {
            case KS_SPLASH_AD:
            case KS_INSERT_AD:
            case KS_REWARD_VIDEO_AD:
            case KS_FEED_AD:
                return AdnType.KWAI;
            case BAIDU_SPLASH_AD:
            case BAIDU_INSERT_AD:
            case BAIDU_REWARD_VIDEO_AD:
            case BAIDU_FEED_AD:
                return AdnType.BAIDU;
            case TENCENT_SPLASH_AD:
            case TENCENT_INSERT_AD:
            case TENCENT_BANNER_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case TENCENT_FEED_AD:
                return AdnType.TENCENT;
            case CSJ_SPLASH_AD:
            case CSJ_INSERT_AD:
            case CSJ_BANNER_AD:
            case CSJ_FEED_AD:
            case CSJ_REWARD_VIDEO_AD:
                return AdnType.CSJ;
            case LITE_SPLASH_AD:
            case LITE_INSERT_AD:
            case LITE_BANNER_AD:
            case LITE_FEED_AD:
            case LITE_REWARD_VIDEO_AD:
                return AdnType.LITE;
        }
        return AdnType.CSJ;
    }

}
