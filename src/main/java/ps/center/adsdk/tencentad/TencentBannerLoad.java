/*
 * Runs one UnifiedBannerView request as a BaseLoad task. loading emits a filled AdInfo or an
 * error, and loaded appends the result to the shared banner cache. The same listener later
 * forwards exposure, click and close to whatever PlayerEventListener ADEventManager returns for
 * the banner's event id.
 */
package ps.center.adsdk.tencentad;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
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
 * 优量汇Banner广告加载任务
 */
public class TencentBannerLoad extends BaseLoad<AdInfo> {

    public final Context context;
    /**
     * Replaced on every loading call; the receive callback reads this field to fill in the AdInfo.
     */
    public UnifiedBannerView bannerView;
    public String placementId;

    @Override
    public void loaded(AdInfo data) {
        // Stored on the shared BaseAdLoad, so isMeet counts this entry on the next check.
        baseAdLoad.bannerCache.add(data);
        LogUtils.w("优量汇Banner加载成功，当前缓存广告数：%s, ecpm=%s", baseAdLoad.bannerCache.size(),data.ecpm);
    }

    public TencentBannerLoad(Context context, String placementId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public boolean isMeet() {
        // True once bannerCache holds at least AdConstant.bannerCacheNumber entries; with a limit
        // of 2 and two cached banners, it returns true.
        return baseAdLoad.bannerCache.size() >= AdConstant.bannerCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        AdInfo<UnifiedBannerView> adInfo = new AdInfo<>();
        adInfo.type = AdType.TENCENT_BANNER_AD;
        // The event id is the enum name, so all banners from this class share one id and their
        // events go to the same listener.
        adInfo.eventId = adInfo.type.name();
        // The cast needs an Activity; any other Context throws ClassCastException before a request
        // is made.
        bannerView = new UnifiedBannerView((Activity) context, placementId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w("优量汇Banner加载失败：%s", adError.getErrorMsg());
                // tryOnError, unlike onError, does not throw when the subscriber has already been
                // disposed.
                emitter.tryOnError(new Throwable(adError.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                adInfo.ad = bannerView;
                adInfo.ecpm = bannerView.getECPM();
                adInfo.adId = placementId;
                // One item, then completion: each loading call yields at most one banner.
                emitter.onNext(adInfo);
                emitter.onComplete();
            }

            @Override
            public void onADExposure() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onShow();
                }
            }

            @Override
            public void onADClosed() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onClose(true);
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
        });
        // Starts the request; the outcome arrives later through the listener above.
        bannerView.loadAD();
    }
}
