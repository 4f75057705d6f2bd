/*
 * Fetches LiteAd splash ads one at a time for BaseLoad's retry loop and adds each filled ad to the
 * shared splash cache. loading requests an ad, takes its price from the bid response, waits for
 * the rendered view, and then emits one AdInfo and completes; any failure ends the stream with an
 * error. Show, click and close callbacks arrive later and are routed through ADEventManager by the
 * AdInfo's eventId.
 */
package ps.center.adsdk.litead;

import android.content.Context;

import com.elvazo.litead.loader.splash.LiteAdSplashLoader;
import com.elvazo.litead.loader.splash.SplashLoaderListener;
import com.elvazo.litead.response.AdSplashAdResponse;
import com.elvazo.litead.views.splash.SplashAdView;

import io.reactivex.ObservableEmitter;

import java.util.Random;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.utils.LogUtils;

public class LiteSplashLoad extends BaseLoad<AdInfo> {
    public Context context;
    public String adCode;

    public LiteSplashLoad(Context context, String adCode, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.adCode = adCode;
    }

    @Override
    public boolean isMeet() {
        // Once the splash cache holds AdConstant.splashCacheNumber ads or more, BaseLoad stops
        // requesting and checks again later.
        return this.baseAdLoad.splashAdCache.size() >= AdConstant.splashCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        LiteAdSplashLoader splashLoader = LiteAdSplashLoader.with(context).setAdId(adCode).build();
        AdInfo adInfo = new AdInfo();
        // The id is the millisecond time followed by a random number from 0 to 999998, joined as
        // text. For example, time 1000 and random 42 give "100042".
        adInfo.eventId = "" + System.currentTimeMillis() + new Random().nextInt(999999);
        adInfo.type = AdType.LITE_SPLASH_AD;
        adInfo.adId = adCode;
        LogUtils.e("程序化开屏生成id：%s", adInfo.eventId);
        splashLoader.startLoadAd(new SplashLoaderListener() {
            @Override
            public void onStartRequest() {

            }

            @Override
            public void onRequestSuccess(AdSplashAdResponse adSplashAdResponse) {
                try {
                    // The first seat's first bid gives the price. An empty list throws, and this
                    // catch ends the load as an error, so it is retried.
                    adInfo.ecpm = adSplashAdResponse.seatbid.get(0).bid.get(0).price;
                    splashLoader.createSplashAdView(adSplashAdResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("程序化加载失败，无填充");
                    emitter.tryOnError(e);
                }
            }

            @Override
            public void onSourceSuccess(SplashAdView splashAdView) {
                // The AdInfo is emitted only after the view exists, so every cached entry carries
                // a ready SplashAdView. onComplete then lets BaseLoad schedule the next request.
                adInfo.ad = splashAdView;
                emitter.onNext(adInfo);
                emitter.onComplete();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                LogUtils.w("程序化开屏加载失败，code=%s， message=%s", errCode, errMsg);
                // Skips reporting once the subscriber is gone. tryOnError also drops the error,
                // rather than throwing, if the stream has already ended.
                if(!emitter.isDisposed()) {
                    emitter.tryOnError(new Throwable(errMsg));
                }
            }

            @Override
            public void onShow() {
                // The listener is looked up by eventId when the event happens, so nothing runs
                // unless a player has registered under that id by then.
                PlayerEventListener playerEventListener = ADEventManager.onEvent(adInfo.eventId);
                if(playerEventListener != null){
                    playerEventListener.onShow();
                }
            }

            @Override
            public void onClick() {
                PlayerEventListener playerEventListener = ADEventManager.onEvent(adInfo.eventId);
                if(playerEventListener != null){
                    playerEventListener.onClick();
                }
            }

            @Override
            public void onClose() {
                LogUtils.e("关闭程序化广告1-%s", adInfo.eventId);
                PlayerEventListener playerEventListener = ADEventManager.onEvent(adInfo.eventId);
                LogUtils.e("playerEventListener=%s", playerEventListener);
                if(playerEventListener != null){
                    playerEventListener.onClose(true);
                }
            }
        });
    }


    @Override
    public void loaded(AdInfo adInfo) {
        // Runs on the main thread, because BaseLoad observes results there. This is the same list
        // that BaseAdLoad's splash getters drain.
        baseAdLoad.splashAdCache.add(adInfo);
        LogUtils.w("程序化开屏加载成功, ecpm=%s", adInfo.ecpm);
    }
}
