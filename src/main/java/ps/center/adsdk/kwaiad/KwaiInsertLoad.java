/*
 * Requests interstitial ads for one placement and caches each returned ad as its own AdInfo in the
 * shared insert cache. loading emits every ad in the SDK's list and then completes, or reports the
 * SDK error through the emitter. loaded builds the AdInfo, reading the ECPM from the ad at that
 * moment. isMeet compares the insert cache size against AdConstant.insertCacheNumber. loaded does
 * not check that limit before adding.
 */
package ps.center.adsdk.kwaiad;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 快手插屏广告加载
 */
public class KwaiInsertLoad extends BaseLoad<KsInterstitialAd> {

    /**
     * Numeric placement ID; Long.parseLong in loading throws on non-numeric text.
     */
    private String adCode;                               // 广告代码位ID

    public KwaiInsertLoad(BaseAdLoad baseAdLoad, String adCode) {
        super(baseAdLoad);
        this.adCode = adCode;
    }

    @Override
    public boolean isMeet() {
        // True once the shared insert cache holds at least insertCacheNumber entries.
        return baseAdLoad.insertAdCache.size() >= AdConstant.insertCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<KsInterstitialAd> emitter) {
        // 先创建Scene，再通过scene加载广告
        KsScene scene = new KsScene.Builder(Long.parseLong(adCode)).build();
        // 加载广告
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.w("\u5feb\u624b\u63d2\u5c4f\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25\u4e86\uff1acode=%s, message=%s", code, msg);
                // tryOnError keeps a late failure from raising an undeliverable error after the
                // stream has ended.
                emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onRequestResult(int adNumber) { }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                if (adList != null && adList.size() > 0) {
                    // Every ad in the list is emitted in order, so a list of 3 ads produces 3
                    // onNext calls before completion.
                    for (int i = 0; i < adList.size(); i++)
                        emitter.onNext(adList.get(i));
                }
                // Runs for an empty or null list too, which ends the stream with no items.
                emitter.onComplete();
            }
        });
    }

    @Override
    public void loaded(KsInterstitialAd ad) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = ad;
        adInfo.type = AdType.KS_INSERT_AD;
        // The ECPM is read from the ad when it is cached, not when it was loaded.
        adInfo.ecpm = ad.getECPM();
        adInfo.adId = adCode;
        baseAdLoad.insertAdCache.add(adInfo);
        LogUtils.w("\u5feb\u624b\u63d2\u5c4f\u6dfb\u52a0\u6210\u529f\uff0c\u5f53\u524d\u7f13\u5b58\u5e7f\u544a\u6570\uff1a%s, ecpm=%s", baseAdLoad.insertAdCache.size(), adInfo.ecpm);
    }
}
