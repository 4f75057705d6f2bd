/*
 * Requests one Kwai splash ad for a placement and adds it to the shared splash cache. loading
 * creates the AdInfo, with type and event ID, before the request. The success callback fills in
 * the ad, ECPM and adId, then emits and completes. loaded appends that same AdInfo. The scene
 * carries extra data that leaves shake, rotate and slide interactions enabled. isMeet compares the
 * splash cache size against AdConstant.splashCacheNumber.
 */
package ps.center.adsdk.kwaiad;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.SplashAdExtraData;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 快手开屏广告加载
 */
public class KwaiSplashLoad extends BaseLoad<AdInfo> {

    /**
     * Numeric placement ID; Long.parseLong in loading throws on non-numeric text before any
     * request.
     */
    private String adCode;                               // 广告代码位ID

    public KwaiSplashLoad(BaseAdLoad baseAdLoad, String adCode) {
        super(baseAdLoad);
        this.adCode = adCode;
    }

    @Override
    public boolean isMeet() {
        // True once the shared splash cache holds at least splashCacheNumber entries.
        return baseAdLoad.splashAdCache.size() >= AdConstant.splashCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        // 定义广告对象，目的是为了存储好广告事件ID
        AdInfo adInfo = new AdInfo();
        adInfo.type = AdType.KS_SPLASH_AD;
        // Set after type because the event ID is taken from the type's name.
        adInfo.eventId = adInfo.type.name();
        // 先创建Scene，再通过scene加载广告
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        SplashAdExtraData extraData = new SplashAdExtraData();
        // Passing false to each disable flag leaves those splash interactions switched on.
        extraData.setDisableShakeStatus(false);
        extraData.setDisableRotateStatus(false);
        extraData.setDisableSlideStatus(false);
        // 开屏广告
        loadManager.loadSplashScreenAd(new KsScene.Builder(Long.parseLong(adCode))
                .setSplashExtraData(extraData)
                .build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.w("\u5feb\u624b\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25\u4e86\uff1acode=%s, message=%s", code, msg);
                // tryOnError keeps an error that arrives after completion or disposal from
                // becoming undeliverable.
                emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                adInfo.ad = ad;
                adInfo.ecpm = ad.getECPM();
                adInfo.adId = adCode;
                // One ad per request: it is emitted and the stream completes right away.
                emitter.onNext(adInfo);
                emitter.onComplete();
            }
        });
    }

    @Override
    public void loaded(AdInfo ad) {
        // The AdInfo is stored as built in loading, with no further fields added.
        baseAdLoad.splashAdCache.add(ad);
        LogUtils.w("\u5feb\u624b\u5f00\u5c4f\u52a0\u8f7d\u6210\u529f\uff0c\u5f53\u524d\u7f13\u5b58\u5e7f\u544a\u6570\uff1a%s, ecpm=%s", baseAdLoad.splashAdCache.size(), ad.ecpm);
    }

}
