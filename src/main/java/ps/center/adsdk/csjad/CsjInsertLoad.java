/*
 * Fills the shared insert cache with CSJ full-screen video ads. isMeet compares
 * baseAdLoad.insertAdCache with AdConstant.insertCacheNumber. loading requests one ad and emits it
 * as soon as the SDK reports it loaded. loaded wraps it into an AdInfo with a whole-number ecpm
 * and adds it to that cache.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 描述：穿山甲插屏加载
 *
 */
public class CsjInsertLoad extends BaseLoad<TTFullScreenVideoAd> {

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
     * @param load 插屏加载
     * @return 代码位ID
     */
    public static String getCodeId(CsjInsertLoad load) {
        // Static accessor the anonymous listener uses to log the slot id.
        return load.codeId;
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param codeId 代码位ID
     * @param baseAdLoad 广告加载
     */
    public CsjInsertLoad(Context context, String codeId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);

        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public boolean isMeet() {
        // Returns true at or above the limit, e.g. 1 cached ad with insertCacheNumber 1.
        return baseAdLoad.insertAdCache.size() >= AdConstant.insertCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<TTFullScreenVideoAd> emitter) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1)
                .setOrientation(1) //期望视频的播放方向
                .build();
        //请求广告
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w("穿山甲插屏广告加载失败，代码位ID：%s, 失败信息：%s", getCodeId(CsjInsertLoad.this), message);
                // Only the message is forwarded; tryOnError ignores it once the emitter has ended.
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is emitted and the stream completed on load, without waiting for the
                // cached callbacks below, which do nothing.
                emitter.onNext(ad);
                emitter.onComplete();
            }

            @Override
            public void onFullScreenVideoCached() {}

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    @Override
    public void loaded(TTFullScreenVideoAd ttAd) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = ttAd;
        adInfo.type = AdType.CSJ_INSERT_AD;
        adInfo.adId = codeId;
        // Slot id and ecpm both come from the mediation manager's show ecpm record.
        adInfo.nativeAdId = ttAd.getMediationManager().getShowEcpm().getSlotId();
        String ecpmString = ttAd.getMediationManager().getShowEcpm().getEcpm();
        try {
            // The ecpm string keeps only its integer part: "45.6" gives 45; null, or text that
            // does not parse, gives 0.
            adInfo.ecpm = ecpmString != null ? (ecpmString.contains(".") ? Integer.parseInt(ecpmString.substring(0, ecpmString.indexOf('.'))): Integer.parseInt(ecpmString)) : 0;
        } catch (Exception e) {
            adInfo.ecpm = 0;
        }
        baseAdLoad.insertAdCache.add(adInfo);
        LogUtils.w("穿山甲插屏添加成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.insertAdCache.size(), adInfo.ecpm, ecpmString);
    }

}
