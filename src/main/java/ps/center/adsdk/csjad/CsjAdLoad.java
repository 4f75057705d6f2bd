/*
 * Holds one loader per CSJ ad format and starts each one lazily from the bidding config. load
 * delegates to loadBiddingAds, which handles splash, insert, reward video, feed and banner in
 * turn. For each format it asks getBiddingStatus for the format's entry, and it creates and starts
 * a loader only if none exists yet and the entry is present with isBidding set. Each loader is
 * given this instance. Calling load again starts only formats that were skipped before, for
 * example ones whose entry was missing or not bidding.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.business.BusinessConstant;

/**
 * 描述：穿山甲广告加载
 *
 */
public class CsjAdLoad extends BaseAdLoad {

    /**
     * 穿山甲开屏加载
     */
    public CsjSplashLoad splashLoad;
    /**
     * 穿山甲插屏加载
     */
    public CsjInsertLoad insertLoad;
    /**
     * 穿山甲激励视频
     */
    public CsjRewardVideoLoad rewardVideoLoad;
    /**
     * 穿山甲信息流
     */
    public CsjFeedLoad feedLoad;
    /**
     * 穿山甲横幅
     */
    public CsjBannerLoad bannerLoad;

    @Override
    public void load(Context context) {
        // 竞价广告加载
        loadBiddingAds(context);
    }

    /**
     * 竞价广告加载
     * @param context   上下文
     */
    public final void loadBiddingAds(Context context) {
        // 穿山甲开屏
        AD csjSplashAd = getBiddingStatus(AdType.CSJ_SPLASH_AD);
        // The null check keeps a repeat call from replacing a loader that was already created.
        if (this.splashLoad == null && csjSplashAd != null && csjSplashAd.isBidding) {
            this.splashLoad = new CsjSplashLoad(context, csjSplashAd.adCode, this);

            // 开屏兜底
            if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                AD ad = getBiddingStatus(AdType.CSJ_SPLASH_DD_AD);
                if (ad != null) this.splashLoad.setDouDi(ad.appId, ad.adCode);
            }

            this.splashLoad.startLoad();
        }
        // 穿山甲插屏
        AD csjInsertAd = getBiddingStatus(AdType.CSJ_INSERT_AD);
        if (this.insertLoad == null && csjInsertAd != null && csjInsertAd.isBidding) {
            this.insertLoad = new CsjInsertLoad(context, csjInsertAd.adCode, this);
            this.insertLoad.startLoad();
        }
        // 穿山甲激励视频
        AD csjRewardVideoAd = getBiddingStatus(AdType.CSJ_REWARD_VIDEO_AD);
        if (this.rewardVideoLoad == null && csjRewardVideoAd != null && csjRewardVideoAd.isBidding) {
            this.rewardVideoLoad = new CsjRewardVideoLoad(context, csjRewardVideoAd.adCode, this);
            this.rewardVideoLoad.startLoad();
        }
        // 穿山甲信息流
        AD csjFeedAd = getBiddingStatus(AdType.CSJ_FEED_AD);
        if (this.feedLoad == null && csjFeedAd != null && csjFeedAd.isBidding) {
            this.feedLoad = new CsjFeedLoad(context, csjFeedAd.adCode, this);
            this.feedLoad.startLoad();
        }
        // 穿山甲横幅
        AD csjBannerAd = getBiddingStatus(AdType.CSJ_BANNER_AD);
        if (this.bannerLoad == null && csjBannerAd != null && csjBannerAd.isBidding) {
            this.bannerLoad = new CsjBannerLoad(context, csjBannerAd.adCode, this);
            this.bannerLoad.startLoad();
        }
    }
}
