/*
 * Holds one cache list per ad format, which loaders fill and callers drain, and reads the bidding
 * config to tell each loader whether to run and with which code. Subclasses start their loaders in
 * load. The synchronous getters remove and return the highest-ecpm cached ad at once. The listener
 * getters instead hand the same list to a LoadedCache, which waits up to 2000 ms for an ad to
 * appear. The lists are plain ArrayLists shared between loaders and getters.
 */
package ps.center.adsdk.load;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.adm.AdnType;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.utils.LogUtils;

/**
 * 广告加载基类。
 * 实现缓存广告、获取广告
 */
public abstract class BaseAdLoad {

    public List<AdInfo> splashAdCache = new ArrayList<>();
    public List<AdInfo> insertAdCache = new ArrayList<>();
    public List<AdInfo> rewardVideoAdCache = new ArrayList<>();
    public List<AdInfo> feedAdCache =new ArrayList<>();
    public List<AdInfo> bannerCache = new ArrayList<>();

    public abstract void load(Context context);

    /**
     * 找到配置信息
     * @param adType 广告类型
     * @param adnType 平台
     * @return AD
     */
    public final AD findBiddingAd(String adType, AdnType adnType) {
        // Scans the config for entries whose ad_type equals adType, then searches each one's
        // states for the first platform that maps to adnType. The first match wins: state "1" sets
        // isBidding, and any other value clears it. If a matching type entry has no matching
        // platform, the scan moves on to later entries. Null is returned when nothing matches.
        AdBidding adBidding = BusinessConstant.getAdBiddingConfig();
        int adTypeIndex = 0;
        for (int i = 0; i < adBidding.ad_state_cfg.size(); i++) {
            if(adBidding.ad_state_cfg.get(i).ad_type.equals(adType)){
                adTypeIndex = i;
                for (int j = 0; j < adBidding.ad_state_cfg.get(i).state_list.size();
                     j++) {
                    if(toAdnType( adBidding.ad_state_cfg.get(adTypeIndex).state_list
                            .get(j).media_platform).equals(adnType)){
                        AD ad = new AD(adBidding.ad_state_cfg.get(adTypeIndex).state_list
                                .get(j).state.equals("1"), adBidding.ad_state_cfg.get(adTypeIndex).state_list
                                .get(j).ad_code);
                        ad.appId = adBidding.ad_state_cfg.get(adTypeIndex).state_list
                                .get(j).media_appid;
                        return ad;
                    }
                }
            }

        }
        return null;
    }

    public final AdnType toAdnType(String mediaPlatform) {
        // Unrecognised platform strings fall to the default and get the same AdnType as
        // "bdplatform". A null string makes the switch throw a NullPointerException.
        switch (mediaPlatform) {
            case "ylhplatform":
                return AdnType.TENCENT;
            case "csjplatform":
                return AdnType.CSJ;
            case "bdplatform":
                return AdnType.BAIDU;
            case "kwaiplatform":
                return AdnType.KWAI;
            case "cxhplatform":
                return AdnType.LITE;
            default:
                return AdnType.BAIDU;
        }
    }

    /**
     * Picks the cached ad with the highest ecpm, logging every entry along the way, and removes it
     * from the list. Ties keep the earlier ad because the test is strictly less-than. For ecpm 5,
     * 12, 12, the first 12 is returned and the list keeps 5 and the second 12. An empty list
     * returns null and logs an empty string.
     */
    public final AdInfo pollBestAd(List<AdInfo> adInfoList) {
        AdInfo bestAdInfo = null;
        StringBuilder show = new StringBuilder();
        if (adInfoList.size() > 0){
            for (int i = 0; i < adInfoList.size(); i++) {
                show.append("缓存的广告=");
                show.append(adInfoList.get(i).type.getName());
                show.append("\t\t");
                show.append("ecpm=");
                show.append(adInfoList.get(i).ecpm);
                show.append("\n");
                if(bestAdInfo == null || bestAdInfo.ecpm < adInfoList.get(i).ecpm){
                    bestAdInfo = adInfoList.get(i);
                }
            }
        }
        if(bestAdInfo != null) {
            // remove(Object) takes out the first element equal to the chosen one.
            adInfoList.remove(bestAdInfo);
        }
        LogUtils.ww(show.toString());
        return bestAdInfo;
    }

    public AdInfo getInsertAd() {
        return pollBestAd(insertAdCache);
    }

    public AdInfo getSplashAd() {
        return pollBestAd(splashAdCache);
    }

    public void getInsertAd(AdLoadedListener adLoadedListener) {
        // Unlike getInsertAd(), this waiting form hands over the ad at index 0, not the one with
        // the highest ecpm.
        new LoadedCache(insertAdCache, 2000, adLoadedListener).execute();
    }

    public void getSplashAd(AdLoadedListener adLoadedListener) {
        new LoadedCache(splashAdCache, 2000, adLoadedListener).execute();
    }

    /**
     * Maps each ad type to a config ad_type string and a platform. Splash types use "1", insert
     * "2", reward video "3", banner "4" and feed "5", while CSJ_SPLASH_DD_AD uses "6". Types not
     * listed here return null, as does a type with no matching config entry.
     */
    public AD getBiddingStatus(AdType type) {
        switch (type) {
            case CSJ_SPLASH_AD:
                return findBiddingAd("1", AdnType.CSJ);
            case TENCENT_SPLASH_AD:
                return findBiddingAd("1", AdnType.TENCENT);
            case BAIDU_SPLASH_AD:
                return findBiddingAd("1", AdnType.BAIDU);
            case KS_SPLASH_AD:
                return findBiddingAd("1", AdnType.KWAI);
            case CSJ_SPLASH_DD_AD:
                return findBiddingAd("6", AdnType.CSJ);
            case LITE_SPLASH_AD:
                return findBiddingAd("1", AdnType.LITE);

            case CSJ_INSERT_AD:
                return findBiddingAd("2", AdnType.CSJ);
            case TENCENT_INSERT_AD:
                return findBiddingAd("2", AdnType.TENCENT);
            case BAIDU_INSERT_AD:
                return findBiddingAd("2", AdnType.BAIDU);
            case KS_INSERT_AD:
                return findBiddingAd("2", AdnType.KWAI);
            case LITE_INSERT_AD:
                return findBiddingAd("2", AdnType.LITE);

            case CSJ_REWARD_VIDEO_AD:
                return findBiddingAd("3", AdnType.CSJ);
            case TENCENT_REWARD_VIDEO_AD:
                return findBiddingAd("3", AdnType.TENCENT);
            case BAIDU_REWARD_VIDEO_AD:
                return findBiddingAd("3", AdnType.BAIDU);
            case KS_REWARD_VIDEO_AD:
                return findBiddingAd("3", AdnType.KWAI);
            case LITE_REWARD_VIDEO_AD:
                return findBiddingAd("3", AdnType.LITE);

            case CSJ_BANNER_AD:
                return findBiddingAd("4", AdnType.CSJ);
            case TENCENT_BANNER_AD:
                return findBiddingAd("4", AdnType.TENCENT);

            case TENCENT_FEED_AD:
                return findBiddingAd("5", AdnType.TENCENT);
            case CSJ_FEED_AD:
                return findBiddingAd("5", AdnType.CSJ);
            case BAIDU_FEED_AD:
                return findBiddingAd("5", AdnType.BAIDU);
            case KS_FEED_AD:
                return findBiddingAd("5", AdnType.KWAI);
            case LITE_FEED_AD:
                return findBiddingAd("5", AdnType.LITE);
        }
        return null;
    }

    public AdInfo getFeedAd() {
        return pollBestAd(feedAdCache);
    }

    public void getRewardVideoAd(AdLoadedListener adLoadedListener) {
        new LoadedCache(rewardVideoAdCache, 2000, adLoadedListener).execute();
    }

    public AdInfo getRewordVideoAd() {
        return pollBestAd(rewardVideoAdCache);
    }

    public AdInfo getBannerAd() {
        return pollBestAd(bannerCache);
    }

}
