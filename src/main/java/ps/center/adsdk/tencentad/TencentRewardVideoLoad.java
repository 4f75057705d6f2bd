/*
 * Loads one RewardVideoAD and emits it as an AdInfo once the SDK reports it loaded; loaded then
 * adds it to the shared reward video cache. Failure shows a toast and ends the stream with an
 * error. Exposure, click and close are forwarded to the PlayerEventListener that ADEventManager
 * returns for the reward type's event id. The reward callback itself does nothing here.
 */
package ps.center.adsdk.tencentad;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import io.reactivex.ObservableEmitter;

import java.util.Map;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.utils.LogUtils;
import ps.center.utils.ToastUtils;

/**
 * 优量汇激励视频广告加载
 */
public class TencentRewardVideoLoad extends BaseLoad<AdInfo> {

    public final Context context;
    /**
     * Replaced on every loading call; onADLoad reads this field to fill in the AdInfo.
     */
    public RewardVideoAD rewardVideoAD;
    public String placementId;

    @Override
    public void loaded(AdInfo data) {
        baseAdLoad.rewardVideoAdCache.add(data);
        LogUtils.w("优量汇激励视频添加成功，当前缓存广告数：%s, ecpm=%s", baseAdLoad.rewardVideoAdCache.size(), data.ecpm);
    }

    public TencentRewardVideoLoad(Context context, String placementId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public boolean isMeet() {
        // True once rewardVideoAdCache holds at least AdConstant.rewardVideoCacheNumber entries.
        return baseAdLoad.rewardVideoAdCache.size() >= AdConstant.rewardVideoCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {

        AdInfo<RewardVideoAD> adInfo = new AdInfo<>();
        adInfo.type = AdType.TENCENT_REWARD_VIDEO_AD;
        adInfo.eventId = adInfo.type.name();

        // Unlike the banner and interstitial loaders, this one passes the Context without casting
        // it to Activity.
        rewardVideoAD = new RewardVideoAD(context, placementId, new RewardVideoADListener() {

            @Override
            public void onADExpose() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onShow();
                }
            }

            @Override
            public void onADClick() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onClick();
                }
            }

            @Override
            public void onADShow() {

            }

            // The reward payload is not forwarded; listeners hear only show, click and close.
            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClose() {
                PlayerEventListener eventListener = ADEventManager.onEvent(adInfo.eventId);
                if (eventListener != null){
                    eventListener.onClose(true);
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADLoad() {
                // Emission follows onADLoad, not onVideoCached, so the ad can be cached before its
                // video has finished caching.
                adInfo.ad = rewardVideoAD;
                adInfo.ecpm = rewardVideoAD.getECPM();
                adInfo.adId = placementId;
                emitter.onNext(adInfo);
                emitter.onComplete();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onError(AdError adError) {
                // Besides the error, each failure shows a toast with the SDK message to the user.
                ToastUtils.show("优量汇激励视频加载失败:"+adError.getErrorMsg());
                emitter.tryOnError(new Throwable(adError.getErrorMsg()));
            }
        });
        // Starts the request; results come back through the listener above.
        rewardVideoAD.loadAD();
    }
}
