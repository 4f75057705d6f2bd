/*
 * Loads Baidu splash ads and adds them to the shared splash cache. loading builds the ad with a
 * listener that emits the ad on load or errors on failure, then calls load(). loaded wraps the
 * emitted ad with its type, placement ID and parsed ECPM.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 百度开屏广告加载
 */
public class BaiduSplashLoad extends BaseLoad<SplashAd> {

    public final Context context;
    public String adId;
    public SplashAd splashAd;

    public BaiduSplashLoad(Context context, String adId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.adId = adId;
    }

    @Override
    public boolean isMeet() {
        // 是否达到缓存条件，返回true表示满足，不满足则不缓存广告
        return baseAdLoad.splashAdCache.size() >= AdConstant.splashCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<SplashAd> emitter) {
        splashAd = new SplashAd(context, adId, new SplashAdListener() {
            @Override
            public void onAdFailed(String msg) {
                LogUtils.w("百度开屏加载错误：%s", msg);
                emitter.tryOnError(new Throwable(msg));
            }

            @Override // 广告加载结束回调
            public void onADLoaded() {
                // The listener emits the splashAd field, which this call has just set.
                emitter.onNext(splashAd);
                emitter.onComplete();
            }
        });
        splashAd.load();
    }

    @Override
    public void loaded(SplashAd splashAd) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = splashAd;
        adInfo.adId = adId;
        adInfo.type = AdType.BAIDU_SPLASH_AD;
        String ecpmLevel = splashAd.getECPMLevel();
        try {
            // A null or non-integer ECPM level is stored as 0, so ads with an unreadable level
            // still enter the cache.
            adInfo.ecpm = Integer.parseInt(ecpmLevel);
        }catch (Exception e) {
            adInfo.ecpm = 0;
        }
        baseAdLoad.splashAdCache.add(adInfo);
        LogUtils.w("百度开屏加载成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.splashAdCache.size(), adInfo.ecpm, ecpmLevel);
    }
}
