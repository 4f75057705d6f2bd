/*
 * Loads one splash ad through the TTAdSdk native loader and stores the rendered ad in the splash
 * cache held by the shared BaseAdLoad. isMeet reports whether that cache has reached
 * AdConstant.splashCacheNumber. loading sends one request and reports the outcome through the
 * RxJava emitter. loaded wraps an emitted ad in an AdInfo whose ECPM is parsed to an int. setDouDi
 * must be called before loading for the request to carry a mediation splash slot; without it a
 * plain code-ID request is sent.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;

/**
 * 穿山甲开屏广告加载
 */
public class CsjSplashLoad extends BaseLoad<CSJSplashAd> {

    private final Context     context;                              // 上下文
    private final String      codeId;                               // 代码位ID
    /**
     * Null until setDouDi is called; a non-null value makes loading attach a mediation splash slot
     * to the request.
     */
    private       String      mediationCodeId;                      // 斗底代码位ID
    /**
     * Passed, together with mediationCodeId, into the mediation request info; only read when
     * mediationCodeId is set.
     */
    private       String      mediationAppId;                       // 斗底媒体ID

    /**
     * 构造函数
     * @param context 上下文
     * @param codeId 代码位ID
     * @param baseAdLoad 广告加载实现类
     */
    public CsjSplashLoad(Context context, String codeId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public boolean isMeet() {
        // True once the shared splash cache holds at least splashCacheNumber entries; with a limit
        // of 2 and 2 cached ads this returns true.
        return baseAdLoad.splashAdCache.size() >= AdConstant.splashCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<CSJSplashAd> emitter) {
        // 初始化广告对象
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
        // 如果是斗底
        MediationAdSlot mediationAdSlot = null;
        // The mediation slot is built only when setDouDi supplied a code ID; mediationAppId is
        // passed as given, even if null.
        if (mediationCodeId != null) {
            // 设置媒体平台ID、媒体头条广告位ID
            MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle", mediationAppId, mediationCodeId, null) {
            };
            // 设置广告加载条件
            mediationAdSlot = new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationSplashRequestInfo).build();
        }

        // 构建广告参数
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                                                 .setCodeId(codeId)
                                                 .setImageAcceptedSize(Super.getWidth(), Super.getHeight());
        // 存在斗底广告
        if (mediationAdSlot != null) adSlotBuilder.setMediationAdSlot(mediationAdSlot);
        // 加载广告
        adNativeLoader.loadSplashAd(adSlotBuilder.build(), new TTAdNative.CSJSplashAdListener() {
            // Load success emits nothing; the ad reaches the emitter only after rendering succeeds
            // in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // 加载失败
                LogUtils.w("\u7a7f\u5c71\u7532\u5f00\u5c4f\u52a0\u8f7d\u5931\u8d25\uff0c\u4ee3\u7801\u4f4dID\uff1a%s, \u5931\u8d25\u4fe1\u606f\uff1a%s", codeId, csjAdError.getMsg());
                // tryOnError avoids raising an undeliverable error when the emitter has already
                // terminated or been disposed.
                emitter.tryOnError(new Throwable(csjAdError.getMsg()));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // Unless the opscreen ad module state in the ad config equals "3", getSplashView
                // is called before the ad is emitted; its return value is not kept.
                if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                    csjSplashAd.getSplashView();
                }
                // Emits one ad and then completes, so each loading call yields at most one splash
                // ad.
                emitter.onNext(csjSplashAd);
                emitter.onComplete();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // A render failure is reported as an error carrying the SDK message, the same way
                // a load failure is.
                emitter.tryOnError(new Throwable(csjAdError.getMsg()));
            }
        }, 2000);
    }

    @Override
    public void loaded(CSJSplashAd ad) {
        // 存储新的缓存广告
        AdInfo adInfo = new AdInfo();
        adInfo.ad     = ad;
        adInfo.type   = AdType.CSJ_SPLASH_AD;
        adInfo.adId   = codeId;
        // nativeAdId is the slot ID reported in the mediation manager's show-ECPM info, while adId
        // keeps the requested codeId.
        adInfo.nativeAdId = ad.getMediationManager().getShowEcpm().getSlotId();
        // 获取当前广告ECPM，为空或转换异常时，设置成0
        String csjEcpm = ad.getMediationManager().getShowEcpm().getEcpm();
        try {
            // The ECPM arrives as a string and only its integer part before any '.' is kept:
            // "12.75" becomes 12 and "30" becomes 30.
            adInfo.ecpm = csjEcpm.contains(".") ? Integer.parseInt(csjEcpm.substring(0, csjEcpm.indexOf('.'))) : Integer.parseInt(csjEcpm);
        } catch (Exception e) {
            // A null ECPM string or non-numeric text such as "abc" throws inside the try, and the
            // ad is cached with ECPM 0.
            adInfo.ecpm = 0;
        }
        // Appending grows the cache that isMeet compares against splashCacheNumber.
        baseAdLoad.splashAdCache.add(adInfo);
        LogUtils.w("\u7a7f\u5c71\u7532\u5f00\u5c4f\u52a0\u8f7d\u6210\u529f\uff0c\u5f53\u524d\u7f13\u5b58\u5e7f\u544a\u6570\uff1a%s, ecpm=%s, \u539fecpm=%s", baseAdLoad.splashAdCache.size(), adInfo.ecpm, csjEcpm);
    }

    /**
     * 设置斗底id
     * @param mediationCodeId 斗底代码位ID
     * @param mediationAppId 斗底媒体ID
     */
    public void setDouDi(String mediationCodeId, String mediationAppId) {
        // loading reads these fields when it starts, so the new IDs apply to the next loading call
        // only.
        this.mediationCodeId = mediationCodeId;
        this.mediationAppId  = mediationAppId;
    }

}
