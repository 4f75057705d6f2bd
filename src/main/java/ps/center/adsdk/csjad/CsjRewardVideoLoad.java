/*
 * Fills the shared reward video cache with CSJ reward video ads. isMeet compares
 * baseAdLoad.rewardVideoAdCache with AdConstant.rewardVideoCacheNumber. loading requests an ad and
 * emits it once the SDK reports it loaded. loaded wraps it into an AdInfo with a whole-number ecpm
 * and adds it to that cache.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 描述：穿山甲激励视频加载
 *
 */
public class CsjRewardVideoLoad extends BaseLoad<TTRewardVideoAd> {

    /**
     * 上下文
     */
    public final Context context;
    /**
     * 代码位ID
     */
    public String codeId;

    /**
     * 获得代码位ID
     * @param load 激励视频加载
     * @return 代码位ID
     */
    public static String getCodeId(CsjRewardVideoLoad load) {
        // Static accessor the anonymous listener uses to log the slot id.
        return load.codeId;
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param codeId 代码位ID
     * @param baseAdLoad 广告加载
     */
    public CsjRewardVideoLoad(Context context, String codeId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);

        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public boolean isMeet() {
        // Returns true when the cache size is at or above rewardVideoCacheNumber; e.g. 2 ads
        // against a limit of 2 is true.
        return baseAdLoad.rewardVideoAdCache.size() >= AdConstant.rewardVideoCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<TTRewardVideoAd> emitter) {
        // 创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1) // 期望视频的播放方向
                .build();

        // 请求广告接口
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Unlike the other loaders, no ad count is set on the slot; the loaded ad is emitted
            // and the stream completed here, not in the cached callbacks.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 加载成功
                emitter.onNext(ad);
                emitter.onComplete();
            }

            // Both video-cached notifications are ignored, so emission never waits for them.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.w("穿山甲激励视频加载失败，代码位ID：%s, 失败信息：%s", getCodeId(CsjRewardVideoLoad.this), message);
                // Only the message is forwarded; tryOnError ignores it if the emitter has already
                // ended.
                emitter.tryOnError(new Throwable(message));
            }
        });
    }

    @Override
    public void loaded(TTRewardVideoAd ttAd) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = ttAd;
        adInfo.type = AdType.CSJ_REWARD_VIDEO_AD;
        adInfo.adId = codeId;
        adInfo.nativeAdId = ttAd.getMediationManager().getShowEcpm().getSlotId();
        String ecpmString = ttAd.getMediationManager().getShowEcpm().getEcpm();
        try {
            // Worked values: "3.0" gives 3, "150" gives 150, null gives 0, and text such as "1e3"
            // fails to parse and gives 0.
            adInfo.ecpm = ecpmString != null ? (ecpmString.contains(".") ? Integer.parseInt(ecpmString.substring(0, ecpmString.indexOf('.'))): Integer.parseInt(ecpmString)) : 0;
        } catch (Exception e) {
            adInfo.ecpm = 0;
        }
        baseAdLoad.rewardVideoAdCache.add(adInfo);
        LogUtils.w("穿山甲激励视频添加成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.rewardVideoAdCache.size(), adInfo.ecpm, ecpmString);
    }

}
