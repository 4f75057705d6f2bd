/*
 * Shows an already loaded interstitial or full-screen ad for four ad SDKs over the player's
 * Activity, choosing the branch by adInfo.type; the container argument is not used. Each branch
 * first checks that the Activity is not finishing, then registers the SDK callbacks and shows the
 * ad. Exposures and clicks go to callOnShow and callOnClick. Normal closes call callOnClose(true),
 * while failures call callOnClose(false): a missing ad, a finishing Activity, an ad that is not
 * ready, a play or exposure error, or any exception. BasePlayer's closed flag lets the
 * PlayerListener hear at most one close, even when an SDK reports several.
 */
package ps.center.adsdk.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.components.core.internal.api.VideoPlayConfigImpl;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

public class InsertPlayer extends BasePlayer {

    public InsertPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void show(FrameLayout container) {
        // Without adInfo nothing can be shown, so the caller is told at once that the ad closed
        // without showing.
        if (adInfo==null){
            callOnClose(false);
            return;
        }
        try {
            // An unlisted type shows nothing and calls no close callback, so the listener is never
            // told.
            switch (this.adInfo.type) {
                case CSJ_INSERT_AD:
                    // Showing over a finishing Activity is skipped and reported as a close without
                    // show. A null context skips this check, and a non-Activity context throws
                    // ClassCastException, which is caught below.
                    if (context != null && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    final TTFullScreenVideoAd fullScreenAd = (TTFullScreenVideoAd) this.adInfo.ad;
                    // An ad the mediation manager does not report as ready is dropped with
                    // callOnClose(false) instead of being shown.
                    if (!fullScreenAd.getMediationManager().isReady()) {
                        callOnClose(false);
                        return;
                    }
                    fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            try {
                                // With ad_module_state "3", the shown slot id replaces nativeAdId
                                // before the exposure is reported. Errors are printed, and the
                                // show still goes through.
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    adInfo.nativeAdId = fullScreenAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnShow();
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    printAdInfo(fullScreenAd.getMediationManager().getShowEcpm());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            try {
                                // The same slot-id swap runs before the click report, so the click
                                // is attributed to the shown slot id.
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    adInfo.nativeAdId = fullScreenAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnClick();
                        }

                        @Override
                        public void onSkippedVideo() {
                            // Skipping and closing both report a close with show. If both fire,
                            // the closed flag keeps the listener from hearing it twice.
                            callOnClose(true);
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onAdClose() {
                            callOnClose(true);
                        }
                    });
                    fullScreenAd.showFullScreenVideoAd((Activity) context);
                    break;
                case TENCENT_INSERT_AD:
                    if (context != null && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    UnifiedInterstitialAD interstitialAD = (UnifiedInterstitialAD) this.adInfo.ad;
                    // Tencent events arrive through ADEventManager under adInfo.eventId. Any
                    // close, error or not, is passed on as callOnClose(true).
                    ADEventManager.registerEvent(this.adInfo.eventId, new PlayerEventListener() {
                        @Override
                        public void onShow() {
                            callOnShow();
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }

                        @Override
                        public void onClose(boolean isError) {
                            callOnClose(true);
                        }
                    });
                    interstitialAD.show((Activity) context);
                    break;
                case KS_INSERT_AD:
                    if (context != null && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    KsInterstitialAd videoAd = (KsInterstitialAd) this.adInfo.ad;
                    videoAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            callOnShow();
                        }

                        @Override
                        public void onAdClicked() {
                            callOnClick();
                        }

                        @Override
                        public void onPageDismiss() {
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            // A playback error ends the ad as not shown. Once closed is set, a
                            // later onAdClosed no longer reaches the listener.
                            callOnClose(false);
                            LogUtils.e("快手插屏(视频类型)播放失败，已强制优化");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                        }

                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onSkippedAd() {
                        }

                        @Override
                        public void onAdClosed() {
                            callOnClose(true);
                        }
                    });
                    // Shown with a newly created VideoPlayConfigImpl on which no settings are
                    // changed.
                    videoAd.showInterstitialAd((Activity) context, new VideoPlayConfigImpl());
                    break;
                case BAIDU_INSERT_AD:
                    if (context != null && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    ExpressInterstitialAd interstitialAd = (ExpressInterstitialAd) this.adInfo.ad;
                    // In this branch, display, click and close events arrive through this load
                    // listener. Load, cache and download callbacks are ignored.
                    interstitialAd.setLoadListener(new ExpressInterstitialListener() {
                        @Override
                        public void onADLoaded() {
                        }

                        @Override
                        public void onNoAd(int i, String s) {
                        }

                        @Override
                        public void onAdCacheSuccess() {
                        }

                        @Override
                        public void onAdCacheFailed() {
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                        }

                        @Override
                        public void onADExposed() {
                            callOnShow();
                        }

                        @Override
                        public void onADExposureFailed() {
                            // Exposure failure and onAdFailed both end the ad as not shown.
                            callOnClose(false);
                            LogUtils.e("由于SDK原因百度插屏展示出错，已强制优化");
                        }

                        @Override
                        public void onAdClick() {
                            callOnClick();
                        }

                        @Override
                        public void onAdClose() {
                            callOnClose(true);
                        }

                        @Override
                        public void onAdFailed(int code, String msg) {
                            callOnClose(false);
                            LogUtils.e("百度插屏出错：code=%s, msg=%s", code, msg);
                        }

                        @Override
                        public void onLpClosed() {
                        }
                    });
                    interstitialAd.show((Activity) context);
                    break;
            }

        } catch (Exception e) {
            // Any exception during setup or show, including a failed cast, closes the ad as not
            // shown, so the caller still gets a close.
            e.printStackTrace();
            callOnClose(false);
        }
    }
}
