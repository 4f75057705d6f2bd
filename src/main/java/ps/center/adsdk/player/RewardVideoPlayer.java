/*
 * Shows an already loaded reward video ad from one of four ad networks and turns each network's
 * own callbacks into the base player's show, click and close callbacks. adInfo.type picks the
 * branch, and adInfo.ad is cast to that network's ad object. The KS and CSJ branches set listeners
 * directly on the ad, while the Tencent and Baidu branches get their events through ADEventManager
 * under adInfo.eventId. A normal dismissal reports close with true; a play error, an unready ad or
 * an exception during setup reports close with false. No branch uses the container argument.
 */
package ps.center.adsdk.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.components.core.internal.api.VideoPlayConfigImpl;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

/**
 * 激励视频播放
 */
public class RewardVideoPlayer extends BasePlayer {

    public RewardVideoPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void show(FrameLayout container) {
        // Without ad info nothing can be shown, so the caller is told at once that the ad closed
        // without completing.
        if (adInfo == null) {
            callOnClose(false);
            return;
        }
        try {
            // A type matching none of the four cases leaves the switch without any callback being
            // made.
            switch (adInfo.type) {
                case KS_REWARD_VIDEO_AD:
                    KsRewardVideoAd ksRewardVideoAd = (KsRewardVideoAd) adInfo.ad;
                    ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callOnClick();
                        }

                        @Override
                        public void onPageDismiss() {
                            // Closing the reward page is the normal end of the ad and reports
                            // true.
                            callOnClose(true);
                        }


                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            // A playback error ends the ad as not completed, so the caller is not
                            // left waiting for a page dismissal.
                            callOnClose(false);
                            LogUtils.e("快手激励视频播放错误，已强制优化");
                        }


                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onVideoPlayStart() {
                            // Show is reported when the video starts playing; the end, skip and
                            // reward callbacks below are empty, so none of them reaches the player
                            // callbacks.
                            callOnShow();
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {

                        }

                        @Override
                        public void onRewardVerify() {

                        }

                        @Override
                        public void onExtraRewardVerify(int i) {

                        }


                        @Override
                        public void onRewardStepVerify(int i, int i1) {

                        }
                    });
                    // The cast needs context to be an Activity; otherwise the ClassCastException
                    // is caught at the bottom and close(false) is reported.
                    ksRewardVideoAd.showRewardVideoAd((Activity) context, new VideoPlayConfigImpl());
                    break;
                case TENCENT_REWARD_VIDEO_AD:
                    // The listener is registered before showAD is called, so it is in place when
                    // the ad opens; the isVideoOver value given to onClose is ignored and true is
                    // reported.
                    RewardVideoAD rewardVideoAD = (RewardVideoAD) adInfo.ad;
                    //激励视频界面事件注册
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {
                        @Override
                        public void onShow() {
                            callOnShow();
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }

                        @Override
                        public void onClose(boolean isVideoOver) {
                            callOnClose(true);
                        }
                    });
                    rewardVideoAD.showAD((Activity) context);
                    break;
                case CSJ_REWARD_VIDEO_AD:
                    TTRewardVideoAd ad = (TTRewardVideoAd) adInfo.ad;
                    // An ad whose mediation manager is not ready is never shown; close(false) is
                    // reported and the method returns before any listener is set.
                    if (!ad.getMediationManager().isReady()) {
                        callOnClose(false);
                        return;
                    }
                    ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // When ad_module_state is "3", the slot id of the ad actually shown is
                            // stored on adInfo before callOnShow, so show handlers can read it;
                            // the try keeps a missing config or ecpm from blocking callOnShow.
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    RewardVideoPlayer.this.adInfo.nativeAdId = ad.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            callOnShow();
                            // The shown ad's ecpm details go to printAdInfo only after callOnShow,
                            // under the same "3" check.
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    printAdInfo(ad.getMediationManager().getShowEcpm());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            // Same slot id capture as on show, done before callOnClick so click
                            // handlers see the served slot.
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    RewardVideoPlayer.this.adInfo.nativeAdId = ad.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnClick();
                        }

                        @Override
                        public void onAdClose() {
                            callOnClose(true);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            // A video error reports a close that did not complete.
                            callOnClose(false);
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onRewardArrived(boolean b, int i, Bundle bundle) {

                        }
                    });
                    ad.showRewardVideoAd((Activity) context);
                    break;
                case BAIDU_REWARD_VIDEO_AD:
                    // Baidu events also arrive through ADEventManager by eventId, and as in the
                    // Tencent branch close is reported as true whatever isVideoOver says.
                    RewardVideoAd rewardVideoAd = (RewardVideoAd) adInfo.ad;
                    //激励视频界面事件注册
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {
                        @Override
                        public void onShow() {
                            callOnShow();
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }

                        @Override
                        public void onClose(boolean isVideoOver) {
                            callOnClose(true);
                        }
                    });
                    // Baidu's show takes the Context directly, so this branch needs no Activity
                    // cast.
                    rewardVideoAd.show(context);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while casting, registering or showing is reported as a close that did
            // not complete.
            callOnClose(false);
        }
    }
}
