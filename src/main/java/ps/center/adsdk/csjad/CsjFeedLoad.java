/*
 * Fills the shared feed cache with CSJ native express ads, one per load. isMeet compares
 * baseAdLoad.feedAdCache with AdConstant.feedCacheNumber. loading requests one ad sized to the
 * converted width and emits it through the RxJava emitter. loaded turns that ad into an AdInfo,
 * with its ecpm parsed to a whole number, and adds it to the cache.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;

/**
 * 描述：穿山甲信息流广告加载
 *
 */
public class CsjFeedLoad extends BaseLoad<TTNativeExpressAd> {

    /**
     * 上下文
     */
    public final Context context;
    /**
     * 代码位ID
     */
    public final String codeId;

    /**
     * 获得代码位ID
     * @param load 信息流广告加载
     * @return 代码位ID
     */
    public static String getCodeId(CsjFeedLoad load) {
        // Lets the anonymous listener log the slot id.
        return load.codeId;
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param codeId 代码位ID
     * @param baseAdLoad 广告加载
     */
    public CsjFeedLoad(Context context, String codeId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);

        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public boolean isMeet() {
        // True once the cache holds feedCacheNumber ads or more, so an overfull cache also counts.
        return baseAdLoad.feedAdCache.size() >= AdConstant.feedCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<TTNativeExpressAd> emitter) {
        // 创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // Width is Super's width converted by px2dp, and the height is a fixed 120.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(Super.px2dp(Super.getWidth()), 120)
                .setAdCount(1)
                .build();
        // 加载广告信息流
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // The error code is not forwarded; only the message reaches the emitter, and
                // tryOnError ignores it if the emitter has already ended.
                LogUtils.w("穿山甲信息流加载出错，代码位ID：%s, 失败信息：%s", getCodeId(CsjFeedLoad.this), message);
                // 上报失败事件
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list ends the load as an error, so it is retried.
                if (list == null || list.size() <= 0) {
                    emitter.tryOnError(new Throwable("no ad"));
                    return;
                }
                // Only the first ad is kept; the slot requests one.
                TTNativeExpressAd ttad = list.get(0);

                // Module state "1" fetches the express view before emitting and ignores the
                // returned view; other states emit the ad as is.
                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("1")) {
                    ttad.getExpressAdView();
                }

                // 上报成功事件
                emitter.onNext(ttad);
                emitter.onComplete();
            }
        });
    }

    @Override
    public void loaded(TTNativeExpressAd ttAd) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = ttAd;
        adInfo.type = AdType.CSJ_FEED_AD;
        adInfo.adId = codeId;
        adInfo.nativeAdId = ttAd.getMediationManager().getShowEcpm().getSlotId();
        String ecpmString = ttAd.getMediationManager().getShowEcpm().getEcpm();
        try {
            // Example: "8.9" is cut at the dot to "8" and stored as 8; a null string stores 0, and
            // an unparseable one such as "" or "x" is caught and stores 0.
            adInfo.ecpm = ecpmString != null ? (ecpmString.contains(".") ? Integer.parseInt(ecpmString.substring(0, ecpmString.indexOf('.'))): Integer.parseInt(ecpmString)) : 0;
        } catch (Exception e) {
            adInfo.ecpm = 0;
        }
        baseAdLoad.feedAdCache.add(adInfo);
        LogUtils.w("穿山甲信息流添加成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.feedAdCache.size(), adInfo.ecpm, ecpmString);
    }

}
