/*
 * Loads Baidu reward video ads and adds them to the shared reward video cache. Unlike the other
 * loaders, it emits a finished AdInfo: loading creates that object up front and the SDK listener
 * fills in the ad, placement ID and ECPM when the ad loads. The same listener later forwards show,
 * click and close events. It looks up the PlayerEventListener registered for that AdInfo's eventId
 * at the moment each event fires. loaded only adds the prepared entry to the cache.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.utils.LogUtils;

/**
 * 百度激励视频广告加载
 */
public class BaiduRewardVideoLoad extends BaseLoad<AdInfo> {

    public final Context context;
    /**
     * This field is replaced on every loading call and is read from inside the listener.
     */
    public RewardVideoAd rewardVideoAd; //百度激励视频
    public String adId;

    public BaiduRewardVideoLoad(Context context, String adId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.adId = adId;
    }

    @Override
    public boolean isMeet() {
        // 是否达到缓存条件，返回true表示满足，不满足则不缓存广告
        return baseAdLoad.rewardVideoAdCache.size() >= AdConstant.rewardVideoCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        // The AdInfo is created before the ad so the listener can close over it; the cached entry
        // and the event routing therefore share one object.
        AdInfo adInfo = new AdInfo();
        adInfo.type = AdType.BAIDU_REWARD_VIDEO_AD;
        rewardVideoAd = new RewardVideoAd(context, adId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                // eventId is read when the event fires, not when loading runs, so an eventId set
                // on this AdInfo after caching still routes events; when no listener is found, the
                // event is dropped.
                PlayerEventListener listener = ADEventManager.onEvent(adInfo.eventId);
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                PlayerEventListener listener = ADEventManager.onEvent(adInfo.eventId);
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdClose(float v) {
                PlayerEventListener listener = ADEventManager.onEvent(adInfo.eventId);
                if (listener != null) {
                    // The close value from the SDK is ignored, and true is always passed on.
                    listener.onClose(true);
                }
            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.w("百度激励视频广告加载失败：%s", msg);
                // Only onAdFailed ends the stream with an error; skip, reward and download
                // callbacks do nothing.
                emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onAdSkip(float v) {

            }

            @Override
            public void onRewardVerify(boolean b) {

            }

            @Override
            public void onAdLoaded() {
                adInfo.ad = rewardVideoAd;
                adInfo.adId = adId;
                String ecpmLevel = rewardVideoAd.getECPMLevel();
                try {
                    // A null or non-integer level becomes 0, so "300" gives 300 and "3e2" gives 0.
                    adInfo.ecpm = Integer.parseInt(ecpmLevel);
                }catch (Exception e) {
                    adInfo.ecpm = 0;
                }
                emitter.onNext(adInfo);
                emitter.onComplete();
            }
        });
        rewardVideoAd.load();
    }

    @Override
    public void loaded(AdInfo adInfo) {
        // The AdInfo already carries its type, ad, placement ID and ECPM from onAdLoaded.
        baseAdLoad.rewardVideoAdCache.add(adInfo);
        LogUtils.w("百度激励视频添加成功，当前缓存广告数：%s, ecpm=%s", baseAdLoad.rewardVideoAdCache.size(), adInfo.ecpm);
    }

}
