/*
 * Fetches one SplashAD without showing it and emits it as an AdInfo once loaded; loaded then adds
 * it to the shared splash cache. No-fill ends the stream with an error if the emitter is still
 * live. Dismissal, click and exposure are forwarded to the PlayerEventListener that ADEventManager
 * returns for the splash type's event id.
 */
package ps.center.adsdk.tencentad;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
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
 * 优量汇开屏广告加载任务
 */
public class TencentSplashLoad extends BaseLoad<AdInfo> {

    public final Context context;
    /**
     * Replaced with a new AdInfo on every loading call; the listener reads the field when each
     * callback fires.
     */
    public AdInfo<SplashAD> adInfo;
    public SplashAD splashAD;
    public String placementId;

    @Override
    public void loaded(AdInfo data) {
        baseAdLoad.splashAdCache.add(data);
        LogUtils.w("优量汇开屏加载成功，当前缓存广告数：%s, ecpm=%s", baseAdLoad.splashAdCache.size(), data.ecpm);
    }

    public TencentSplashLoad(Context context, String placementId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public boolean isMeet() {
        // True once splashAdCache holds at least AdConstant.splashCacheNumber entries.
        return baseAdLoad.splashAdCache.size() >= AdConstant.splashCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        adInfo = new AdInfo<>();
        adInfo.type = AdType.TENCENT_SPLASH_AD;
        adInfo.eventId = adInfo.type.name();
        // SplashAD takes any Context here; no Activity cast is needed at load time.
        splashAD = new SplashAD(context, placementId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                //自定义事件监听
                if (ADEventManager.onEvent(adInfo.eventId)!=null) {
                    // Dismissal of a splash ad is reported as onClose(true), the same way the
                    // other loaders report closing.
                    ADEventManager.onEvent(adInfo.eventId).onClose(true);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w("优量汇开屏广告加载失败：%s", adError.getErrorMsg());
                // Checked so that an error is raised only while someone still listens.
                if (!emitter.isDisposed()){
                    emitter.tryOnError(new Throwable(adError.getErrorMsg()));
                }
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onClick();
                }
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onShow();
                }
            }

            @Override
            public void onADLoaded(long l) {
                // The long argument is not used; the ad, its ecpm and the placement id fill the
                // AdInfo before emission.
                adInfo.ad = splashAD;
                adInfo.ecpm = splashAD.getECPM();
                adInfo.adId = placementId;
                emitter.onNext(adInfo);
                emitter.onComplete();
            }
        });
        // fetchAdOnly loads the ad without displaying it, so it can be cached and shown later.
        splashAD.fetchAdOnly();
    }
}
