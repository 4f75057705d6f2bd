/*
 * Loads one express feed ad through NativeExpressAD and emits it as an AdInfo, which loaded then
 * adds to the shared feed cache. The ad is emitted as soon as the load callback fires. Exposure,
 * click and close events go to the PlayerEventListener that ADEventManager returns for the feed
 * type's event id. isMeet compares the cache size with AdConstant.feedCacheNumber.
 */
package ps.center.adsdk.tencentad;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;

public class TencentFeedLoad extends BaseLoad<AdInfo> {

    public final Context context;
    public String placementId;

    @Override
    public void loaded(AdInfo data) {
        // The cache lives on the shared BaseAdLoad, so the size in the log includes ads added
        // earlier.
        baseAdLoad.feedAdCache.add(data);
        LogUtils.w("优量汇信息流添加成功，当前缓存广告数：%s, ecpm=%s", baseAdLoad.feedAdCache.size(), data.ecpm);
    }

    public TencentFeedLoad(Context context, String placementId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public boolean isMeet() {
        return baseAdLoad.feedAdCache.size() >= AdConstant.feedCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {

        AdInfo<NativeExpressADView> adInfo = new AdInfo<>();
        adInfo.type = AdType.TENCENT_FEED_AD;
        // Every feed ad from this class gets the same event id, the enum name.
        adInfo.eventId = adInfo.type.name();

        // Width is Super.getWidth() and height is WRAP_CONTENT, so the SDK sizes each view's
        // height to its content.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(Super.getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT), placementId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is used. A null or empty list completes the stream without
                // an item, so loaded is not called and no error is raised.
                if (list != null) {
                    if (list.size() > 0) {
                        adInfo.ad = list.get(0);
                        adInfo.ecpm = adInfo.ad.getECPM();
                        // The ecpm is read from the view itself, not from the NativeExpressAD.
                        adInfo.adId = placementId;
                        emitter.onNext(adInfo);
                    }
                }
                emitter.onComplete();
            }

            // Render results are not awaited; the view has already been emitted in onADLoaded.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null) {
                    eventListener.onShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null) {
                    eventListener.onClick();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null) {
                    eventListener.onClose(true);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.w("优量汇信息流广告加载失败：%s", adError.getErrorMsg());
                // tryOnError leaves a subscriber that is already disposed alone instead of
                // throwing.
                emitter.tryOnError(new Throwable(adError.getErrorMsg()));
            }
        });
        // Requests up to two ads, although onADLoaded keeps only one.
        nativeExpressAD.loadAD(2);
    }
}
