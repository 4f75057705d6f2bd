/*
 * Creates and starts a loader for each of four Kwai ad formats (splash, insert, reward video,
 * feed) when its bidding status marks it as bidding. Each loader field is filled at most once per
 * instance: a non-null field skips that format on later load calls, so repeated load calls never
 * start a second loader of the same kind. Every loader is given this instance and adds to its
 * shared ad caches.
 */
package ps.center.adsdk.kwaiad;

import android.content.Context;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;

/**
 * 快手广告加载
 */
public class KwaiAdLoad extends BaseAdLoad {

    KwaiSplashLoad splashLoad;            // 开屏广告
    KwaiInsertLoad insertLoad;            // 插屏广告
    KwaiRewardVideoLoad rewardVideoLoad;  // 激励视频广告
    KwaiFeedLoad feedLoad;                // 信息流广告

    /**
     * 加载竞价广告
     */
    private void loadBiddingAds(Context context) {
        // 开屏
        AD biddingAd = getBiddingStatus(AdType.KS_SPLASH_AD);
        // All three conditions are needed: no splash loader yet, a bidding entry exists, and its
        // isBidding flag is set; the entry's adCode becomes the placement ID.
        if (splashLoad == null && biddingAd != null && biddingAd.isBidding) {
            splashLoad = new KwaiSplashLoad(this, biddingAd.adCode);
            splashLoad.startLoad();
        }

        // 插屏
        biddingAd = getBiddingStatus(AdType.KS_INSERT_AD);
        if (insertLoad == null && biddingAd != null && biddingAd.isBidding) {
            insertLoad = new KwaiInsertLoad(this, biddingAd.adCode);
            insertLoad.startLoad();
        }

        // 激励视频
        biddingAd = getBiddingStatus(AdType.KS_REWARD_VIDEO_AD);
        if (rewardVideoLoad == null && biddingAd != null && biddingAd.isBidding) {
            rewardVideoLoad = new KwaiRewardVideoLoad(this, biddingAd.adCode);
            rewardVideoLoad.startLoad();
        }

        // 信息流
        biddingAd = getBiddingStatus(AdType.KS_FEED_AD);
        if (feedLoad == null && biddingAd != null && biddingAd.isBidding) {
            feedLoad = new KwaiFeedLoad(this, biddingAd.adCode);
            feedLoad.startLoad();
        }
    }

    /**
     * Each call only fills in loaders that are still missing and whose bidding status now allows
     * them.
     */
    @Override
    public void load(Context context) {
        // 加载竞价广告
        loadBiddingAds(context);

    }
}
