/*
 * Requests reward video ads for one placement and caches each returned ad as its own AdInfo in the
 * shared reward video cache. loading emits every ad from onRewardVideoAdLoad and then completes,
 * or reports the SDK error through the emitter. loaded wraps each ad with its type, ECPM and
 * placement ID. isMeet compares the cache size against AdConstant.rewardVideoCacheNumber. loaded
 * itself adds without checking that limit.
 */
package ps.center.adsdk.kwaiad;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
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
 * 快手激励视频广告加载
 */
public class KwaiRewardVideoLoad extends BaseLoad<KsRewardVideoAd> {

    /**
     * Numeric placement ID; Long.parseLong in loading throws on non-numeric text.
     */
    private String adCode;                               // 广告代码位ID

    public KwaiRewardVideoLoad(BaseAdLoad baseAdLoad, String adCode) {
        super(baseAdLoad);
        this.adCode = adCode;
    }

    @Override
    public boolean isMeet() {
        // True once the shared reward video cache holds at least rewardVideoCacheNumber entries.
        return baseAdLoad.rewardVideoAdCache.size() >= AdConstant.rewardVideoCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<KsRewardVideoAd> emitter) {
        // 先创建Scene，再通过scene加载广告
        KsScene scene = new KsScene.Builder(Long.parseLong(adCode)).build();
        // 加载广告
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.w("\u5feb\u624b\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25\u4e86\uff1acode=%s, message=%s", code, msg);
                // The error carries only the SDK message; the code is written to the log alone.
                emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {

            }


            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                if (adList != null && adList.size() > 0) {
                    // Each ad is emitted separately, so 2 returned ads lead to 2 loaded calls if
                    // the subscriber caches every item.
                    for (int i = 0; i < adList.size(); i++)
                        emitter.onNext(adList.get(i));
                }
                // Also ends the stream when the list is null or empty, emitting nothing.
                emitter.onComplete();
            }
        });
    }

    @Override
    public void loaded(KsRewardVideoAd ad) {
        AdInfo adInfo = new AdInfo();
        adInfo.ad = ad;
        adInfo.type = AdType.KS_REWARD_VIDEO_AD;
        // The ECPM is taken from the ad at caching time.
        adInfo.ecpm = ad.getECPM();
        adInfo.adId = adCode;
        baseAdLoad.rewardVideoAdCache.add(adInfo);
        LogUtils.w("\u5feb\u624b\u6fc0\u52b1\u89c6\u9891\u6dfb\u52a0\u6210\u529f\uff0c\u5f53\u524d\u7f13\u5b58\u5e7f\u544a\u6570\uff1a%s, ecpm=%s", baseAdLoad.rewardVideoAdCache.size(), adInfo.ecpm);
    }
}
