/*
 * Loads Baidu express feed ads and adds them to the shared feed cache as AdInfo entries. loading
 * asks the SDK for ads and pushes each returned ad into the Rx emitter, then completes, or errors
 * on failure. loaded wraps a single ad with its type, placement ID and an integer ECPM. isMeet
 * reports whether the cache has reached its configured size.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.utils.LogUtils;

/**
 * 百度信息流广告加载
 */
public class BaiduFeedLoad extends BaseLoad<ExpressResponse> {

    public final Context context;

    public String adId;

    public BaiduFeedLoad(Context context, String adId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.adId = adId;
    }

    /**
     * Returns true once the cache holds at least feedCacheNumber entries; for a limit of 3, sizes
     * 3 and 4 both count as full.
     */
    @Override
    public boolean isMeet() {
        // 是否达到缓存条件，返回true表示满足，不满足则不缓存广告
        return baseAdLoad.feedAdCache.size() >= AdConstant.feedCacheNumber;
    }

    /**
     * A new native manager is built on every call, so each load is independent of earlier ones.
     */
    @Override
    public void loading(ObservableEmitter<ExpressResponse> emitter) {
        // 加载信息流
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context, this.adId);
        // 设置广告加载监听
        baiduNativeManager.loadExpressAd(null, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String message,
                               ExpressResponse expressResponse) {
                LogUtils.w("百度信息流广告加载失败：%s, %s", errorCode, message);
                // tryOnError does nothing if the stream has already ended or been disposed, so a
                // late second failure does not raise an undeliverable error.
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onNativeFail(int errorCode, String message,
                                     ExpressResponse expressResponse) {
                LogUtils.w("百度信息流广告加载失败：%s, %s", errorCode, message);
                emitter.tryOnError(new Throwable(message));
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> adList) {
                // A null or empty list emits nothing, but the stream still completes, so the
                // result is an empty load rather than an error.
                if (adList != null && adList.size() > 0) {
                    for (int i = 0; i < adList.size(); i++) {
                        emitter.onNext(adList.get(i));
                    }
                }
                emitter.onComplete();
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
    }

    @Override
    public void loaded(ExpressResponse expressResponse) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = expressResponse;
        adInfo.type = AdType.BAIDU_FEED_AD;
        // The SDK gives the ECPM level as a string, and it is converted below.
        String ecpmLevel = expressResponse.getECPMLevel();
        adInfo.adId = adId;
        try {
            // A null or non-integer level falls back to 0: "120" becomes 120, but "12.5" throws
            // and becomes 0.
            adInfo.ecpm = Integer.parseInt(ecpmLevel);
        } catch (Exception e) {
            adInfo.ecpm = 0;
        }
        baseAdLoad.feedAdCache.add(adInfo);
        LogUtils.w("百度信息流添加成功，当前缓存广告数：%s, ecpm=%s, 原ecpm=%s", baseAdLoad.feedAdCache.size(), adInfo.ecpm, ecpmLevel);
    }
}
