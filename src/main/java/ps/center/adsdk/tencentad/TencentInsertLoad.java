/*
 * Loads one UnifiedInterstitialAD and emits it as an AdInfo only once rendering has succeeded;
 * loaded then adds it to the shared insert cache. No-fill and render failure both end the stream
 * with an error. Exposure, click and close events are forwarded to the PlayerEventListener that
 * ADEventManager returns for the insert type's event id.
 */
package ps.center.adsdk.tencentad;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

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
 * 腾讯插屏广告加载
 */
public class TencentInsertLoad extends BaseLoad<AdInfo> {

    public final Context context;
    public String placementId;
    /**
     * Reassigned on every loading call; onRenderSuccess reads this field to fill in the AdInfo.
     */
    public UnifiedInterstitialAD interstitialAD = null;

    @Override
    public void loaded(AdInfo data) {
        baseAdLoad.insertAdCache.add(data);
        LogUtils.w("优量汇插屏添加成功，当前缓存广告数：%s, ecpm=%s", baseAdLoad.insertAdCache.size(), data.ecpm);
    }

    public TencentInsertLoad(Context context, String placementId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public boolean isMeet() {
        // True once insertAdCache holds at least AdConstant.insertCacheNumber entries.
        return baseAdLoad.insertAdCache.size() >= AdConstant.insertCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {

        AdInfo<UnifiedInterstitialAD> adInfo = new AdInfo<>();
        adInfo.type = AdType.TENCENT_INSERT_AD;
        // The event id is the enum name, so every interstitial from this class reports to the same
        // listener.
        adInfo.eventId = adInfo.type.name();

        // The cast needs an Activity context; any other Context throws ClassCastException here.
        interstitialAD = new UnifiedInterstitialAD((Activity) context, placementId, new UnifiedInterstitialADListener() {
            // Receiving the ad does not emit it; emission waits for onRenderSuccess.
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w("腾讯插屏广告加载失败：%s", adError.getErrorMsg());
                // tryOnError does not throw if the subscriber has gone.
                emitter.tryOnError(new Throwable(adError.getErrorMsg()));
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onShow();
                }
            }

            @Override
            public void onADClicked() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onClose(true);
                }
            }

            @Override
            public void onRenderSuccess() {
                // Emission happens here rather than in onADReceive, so only ads that rendered
                // successfully reach the cache.
                adInfo.ad = interstitialAD;
                adInfo.ecpm = interstitialAD.getECPM();
                adInfo.adId = placementId;
                emitter.onNext(adInfo);
                emitter.onComplete();
            }

            @Override
            public void onRenderFail() {
                // A render failure ends the stream with its own message because the SDK passes no
                // AdError here.
                emitter.tryOnError(new Throwable("render fail"));
            }
        });
        // Starts the request; the listener reports the result later.
        interstitialAD.loadAD();
    }
}
