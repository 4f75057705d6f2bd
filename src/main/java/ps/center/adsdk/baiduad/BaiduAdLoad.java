/*
 * Starts a loader for each Baidu ad type that the bidding status marks as bidding: insert, splash,
 * feed and reward video. Each loader is created at most once per instance and is given this
 * object, so every loader fills the caches of this shared load instance.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;

/**
 * 百度广告加载
 */

public class BaiduAdLoad extends BaseAdLoad {

    /**
     * Each loader field stays null until its type is found bidding, and is not replaced
     * afterwards.
     */
    public BaiduRewardVideoLoad rewardVideoLoad;
    public BaiduInsertLoad insertLoad;
    public BaiduFeedLoad feedLoad;
    public BaiduSplashLoad splashLoad;

    @Override
    public void load(Context context) {
        // Loading here covers only the bidding placements.
        loadBiddingAds(context);
    }

    /**
     * 加载竞价广告位
     * @param context 上下文
     */
    public final void loadBiddingAds(Context context) {
        // A type is skipped when it has no status or is not bidding, and also when its loader
        // already exists, so repeated calls do not restart running loaders.
        AD ad = getBiddingStatus(AdType.BAIDU_INSERT_AD);
        if (insertLoad == null && ad != null && ad.isBidding) {
            insertLoad = new BaiduInsertLoad(context, ad.adCode, this);
            insertLoad.startLoad();
        }
        ad = getBiddingStatus(AdType.BAIDU_SPLASH_AD);
        if (splashLoad == null && ad != null && ad.isBidding) {
            splashLoad = new BaiduSplashLoad(context, ad.adCode, this);
            splashLoad.startLoad();
        }
        ad = getBiddingStatus(AdType.BAIDU_FEED_AD);
        if (feedLoad == null && ad != null && ad.isBidding) {
            feedLoad = new BaiduFeedLoad(context, ad.adCode, this);
            feedLoad.startLoad();
        }
        ad = getBiddingStatus(AdType.BAIDU_REWARD_VIDEO_AD);
        if (rewardVideoLoad == null && ad != null && ad.isBidding) {
            rewardVideoLoad = new BaiduRewardVideoLoad(context, ad.adCode, this);
            rewardVideoLoad.startLoad();
        }
    }
}
