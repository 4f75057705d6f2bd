/*
 * Loads Baidu template interstitial ads and adds them to the shared insert cache. loading creates
 * the ad, attaches a listener that emits the ad itself on load or errors on no-fill or failure,
 * and only then calls load(). loaded wraps the emitted ad with its type, placement ID and parsed
 * ECPM. Exposure, click, close and download callbacks are left empty because this class only
 * handles loading.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 百度插屏广告加载
 */
public class BaiduInsertLoad extends BaseLoad<ExpressInterstitialAd> {

    public final Context context;
    /**
     * Unlike the other Baidu loaders, the placement ID here is final.
     */
    public final String adId;

    public BaiduInsertLoad(Context context, String adId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.adId = adId;
    }

    @Override
    public boolean isMeet() {
        // 是否达到缓存条件，返回true表示满足，不满足则不缓存广告
        return baseAdLoad.insertAdCache.size() >= AdConstant.insertCacheNumber;
    }


    @Override
    public void loading(ObservableEmitter<ExpressInterstitialAd> emitter) {
        // 缓存模版渲染插屏广告
        ExpressInterstitialAd expressAd = new ExpressInterstitialAd(context, adId);
        // The listener is attached before load() is called, so no load result can arrive without a
        // listener.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override // 广告加载结束回调
            public void onADLoaded() {
                // The ad object itself is the emitted value, and it becomes loaded's argument;
                // exactly one item is emitted before completion.
                emitter.onNext(expressAd);
                emitter.onComplete();
            }

            @Override // 无广告填充回调
            public void onNoAd(int code, String message) {
                LogUtils.w("百度插屏广告加载错误：%s, %s", code, message);
                // Both onNoAd and onAdFailed end the stream, and tryOnError drops whichever of
                // them arrives second.
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onADExposed() {

            }

            @Override
            public void onADExposureFailed() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onAdFailed(int code, String message) {
                LogUtils.w("百度广告加载错误：%s, %s", code, message);
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }
        });
        expressAd.load();
    }

    @Override
    public void loaded(ExpressInterstitialAd expressInterstitialAd) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = expressInterstitialAd;
        adInfo.type = AdType.BAIDU_INSERT_AD;
        adInfo.adId = adId;
        String ecpmLevel = expressInterstitialAd.getECPMLevel();
        try {
            // A null or non-numeric level throws and is stored as 0; for example "80" gives 80 and
            // "8.0" gives 0.
            adInfo.ecpm = Integer.parseInt(ecpmLevel);
        } catch (Exception e) {
            adInfo.ecpm = 0;
        }
        // The entry is added without checking isMeet, so the cache can grow past the limit
        // whenever isMeet is not consulted before loading.
        baseAdLoad.insertAdCache.add(adInfo);
        LogUtils.w("百度插屏添加成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.insertAdCache.size(), adInfo.ecpm, ecpmLevel);
    }
}
