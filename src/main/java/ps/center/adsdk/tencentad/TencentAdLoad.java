/*
 * Preloads the five Tencent ad types whose config marks them as bidding, with one loader per type.
 * Each loader gets this object as its BaseAdLoad, so every ad it loads is added to the caches held
 * here.
 */
package ps.center.adsdk.tencentad;

import android.content.Context;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.business.BusinessConstant;

/**
 * 优量汇广告加载
 */
public class TencentAdLoad extends BaseAdLoad {
    public TencentSplashLoad splashLoad;
    public TencentInsertLoad insertLoad;
    public TencentRewardVideoLoad rewardVideoLoad;
    public TencentFeedLoad feedLoad;
    public TencentBannerLoad bannerLoad;

    /**
     * 预加载竞价模式广告
     */
    public final void loadBiddingAds(Context context) {
        //广告配置
        BusinessConstant.getAdConfig();
        //加载竞价广告
        AD splashAd = getBiddingStatus(AdType.TENCENT_SPLASH_AD);
        // A loader is built only if none exists yet and the type's AD is non-null with isBidding
        // set. The field is never cleared here, so a second call with splashLoad already set skips
        // splash even if the config has changed.
        if (splashLoad == null && splashAd != null && splashAd.isBidding) {
            splashLoad = new TencentSplashLoad(context, splashAd.adCode, this);
            splashLoad.startLoad();
        }
        AD insertAd = getBiddingStatus(AdType.TENCENT_INSERT_AD);
        if (insertLoad == null && insertAd != null && insertAd.isBidding) {
            insertLoad = new TencentInsertLoad(context, insertAd.adCode, this);
            insertLoad.startLoad();
        }
        AD rewardVideoAd = getBiddingStatus(AdType.TENCENT_REWARD_VIDEO_AD);
        if (rewardVideoLoad == null && rewardVideoAd != null && rewardVideoAd.isBidding) {
            rewardVideoLoad = new TencentRewardVideoLoad(context, rewardVideoAd.adCode, this);
            rewardVideoLoad.startLoad();
        }
        AD feedAd = getBiddingStatus(AdType.TENCENT_FEED_AD);
        if (feedLoad == null && feedAd != null && feedAd.isBidding) {
            feedLoad = new TencentFeedLoad(context, feedAd.adCode, this);
            feedLoad.startLoad();
        }
        AD bannerAd = getBiddingStatus(AdType.TENCENT_BANNER_AD);
        if (bannerLoad == null && bannerAd != null && bannerAd.isBidding) {
            bannerLoad = new TencentBannerLoad(context, bannerAd.adCode, this);
            bannerLoad.startLoad();
        }
    }

    /**
     * 预加载广告
     */
    @Override
    public void load(Context context) {
        // Every preload goes through the bidding path; this loader starts nothing else.
        loadBiddingAds(context);
    }
}
