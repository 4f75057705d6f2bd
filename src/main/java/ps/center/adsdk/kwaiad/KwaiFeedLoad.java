/*
 * Requests Kwai feed ads for one placement and adds the first ad returned to the shared feed
 * cache. loading creates the AdInfo, with type and event ID, before the request. It fills in the
 * ad, ECPM and adId when the SDK answers, then emits that AdInfo. loaded appends the same object
 * unchanged. isMeet reports whether the feed cache has reached AdConstant.feedCacheNumber.
 */
package ps.center.adsdk.kwaiad;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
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
 * 快手信息流广告加载
 */
public class KwaiFeedLoad extends BaseLoad<AdInfo> {

    /**
     * Numeric placement ID parsed with Long.parseLong in loading; non-numeric text throws
     * NumberFormatException there, before any request is made.
     */
    private String adCode;                               // 广告代码位ID

    public KwaiFeedLoad(BaseAdLoad baseAdLoad, String adCode) {
        super(baseAdLoad);
        this.adCode = adCode;
    }

    @Override
    public boolean isMeet() {
        return baseAdLoad.feedAdCache.size() >= AdConstant.feedCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        // 定义广告对象，目的是为了存储好广告事件ID
        AdInfo adInfo = new AdInfo();
        // The event ID is the enum constant's name, the same value as type.name().
        adInfo.eventId = AdType.KS_FEED_AD.name();
        adInfo.type    = AdType.KS_FEED_AD;

        // 先创建Scene，再通过scene加载广告
        KsScene scene = new KsScene.Builder(Long.parseLong(adCode))
                .build();
        // 加载广告
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.w("\u5feb\u624b\u4fe1\u606f\u6d41\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25\u4e86\uff1acode=%s, message=%s", code, msg);
                emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // Only the first ad of a non-empty list is used; a null or empty list completes
                // without emitting anything.
                if (adList != null && adList.size() > 0) {
                    KsFeedAd ad = adList.get(0);
                    adInfo.ad = ad;
                    adInfo.ecpm = ad.getECPM();
                    adInfo.adId = adCode;
                    emitter.onNext(adInfo);
                }
                // Called on both paths, so one loading call emits at most one AdInfo.
                emitter.onComplete();
            }
        });
    }

    @Override
    public void loaded(AdInfo ad) {
        // Stores the AdInfo instance built in loading, with its eventId already set.
        baseAdLoad.feedAdCache.add(ad);
        LogUtils.w("\u5feb\u624b\u4fe1\u606f\u6d41\u6dfb\u52a0\u6210\u529f\uff0c\u5f53\u524d\u7f13\u5b58\u5e7f\u544a\u6570\uff1a%s, ecpm=%s", baseAdLoad.feedAdCache.size(), ad.ecpm);
    }
}
