/*
 * Fills the shared banner cache with CSJ banner express ads, one per load. isMeet tells whether
 * the cache has reached AdConstant.bannerCacheNumber. loading requests a single ad and emits it
 * through the RxJava emitter. loaded wraps the emitted ad into an AdInfo with its ecpm parsed to a
 * whole number and adds it to baseAdLoad.bannerCache.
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
 * 描述：穿山甲横幅广告加载
 *
 */
public class CsjBannerLoad extends BaseLoad<TTNativeExpressAd> {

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
     * @param load 横幅广告加载
     * @return 代码位ID
     */
    public static String getCodeId(CsjBannerLoad load) {
        // Static accessor the anonymous listener uses to log the slot id.
        return load.codeId;
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param codeId 代码位ID
     * @param baseAdLoad 广告加载
     */
    public CsjBannerLoad(Context context, String codeId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);

        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public boolean isMeet() {
        // If bannerCacheNumber were 2, two cached ads make this true and one makes it false.
        return baseAdLoad.bannerCache.size() >= AdConstant.bannerCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<TTNativeExpressAd> emitter) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        // The sizes from Super are passed unchanged as the accepted image size.
        int width = Super.getWidth();
        int height = Super.getHeight();
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                //请求广告数量为1条
                .setAdCount(1)
                .build();
        //请求广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.w("穿山甲Banner加载出错，代码位ID：%s, 失败信息：%s", getCodeId(CsjBannerLoad.this), message);
                // tryOnError drops the error instead of throwing if the emitter has already
                // terminated.
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load as an error, so it is retried.
                if (ads == null || ads.size() <= 0) {
                    emitter.tryOnError(new Throwable("no ad"));
                    return;
                }
                // Only the first ad is used; the slot asks for one.
                TTNativeExpressAd ttAd = ads.get(0);
                // Under module state "1" the express view is fetched, with its return ignored,
                // before the ad is emitted; other states skip this.
                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("1")) {
                    ttAd.getExpressAdView();
                }

                emitter.onNext(ttAd);
                emitter.onComplete();
            }
        });
    }

    @Override
    public void loaded(TTNativeExpressAd ttAd) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = ttAd;
        adInfo.type = AdType.CSJ_BANNER_AD;
        adInfo.adId = codeId;
        adInfo.nativeAdId = ttAd.getMediationManager().getShowEcpm().getSlotId();
        String ecpmString = ttAd.getMediationManager().getShowEcpm().getEcpm();
        try {
            // Truncates, not rounds: "12.75" keeps "12" and gives 12, "30" gives 30, null gives 0,
            // and ".5" or "abc" fail to parse and fall to 0.
            adInfo.ecpm = ecpmString != null ? (ecpmString.contains(".") ? Integer.parseInt(ecpmString.substring(0, ecpmString.indexOf('.'))): Integer.parseInt(ecpmString)) : 0;
        } catch (Exception e) {
            adInfo.ecpm = 0;
        }
        baseAdLoad.bannerCache.add(adInfo);
        LogUtils.w("穿山甲Banner添加成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.bannerCache.size(), adInfo.ecpm, ecpmString);
    }
}
