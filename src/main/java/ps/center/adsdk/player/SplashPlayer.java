/*
 * Shows a loaded splash ad from one of five ad networks inside the given container and maps each
 * network's callbacks onto the base player's show, click and close callbacks. adInfo.type selects
 * the branch and adInfo.ad is cast to that network's splash object; the Tencent and LITE branches
 * get their events through ADEventManager under adInfo.eventId, the others through listeners set
 * on the ad. When the config value ad_exit_btn is "1", dismiss, skip and close events no longer
 * report a close, while show, load and cache failures still report close(false). Every branch
 * except Tencent clears the container before placing the ad.
 */
package ps.center.adsdk.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.elvazo.litead.views.splash.SplashAdView;
import com.qq.e.ads.splash.SplashAD;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

public class SplashPlayer extends BasePlayer {
    public SplashPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void show(FrameLayout container) {
        // With no ad info the splash ends at once as not completed.
        if (adInfo == null) {
            callOnClose(false);
            return;
        }
        try {
            switch (adInfo.type) {
                case TENCENT_SPLASH_AD:
                    SplashAD splashAD = (SplashAD) adInfo.ad;
                    LogUtils.e("腾讯事件id" + adInfo.eventId);
                    // Tencent's isVideoOver is ignored; a close is reported as true unless
                    // ad_exit_btn is "1", in which case this listener reports nothing on close.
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
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
                                callOnClose(true);
                            }
                        }
                    });
                    // Tencent renders into the container itself, and this branch does not clear it
                    // first.
                    splashAD.showAd(container);
                    break;
                case KS_SPLASH_AD:
                    KsSplashScreenAd ksSplashScreenAd = (KsSplashScreenAd) adInfo.ad;
                    View view = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callOnClick();
                        }


                        @Override
                        public void onAdShowError(int i, String s) {
                            // A show error ends the splash as not completed, with no ad_exit_btn
                            // check.
                            callOnClose(false);
                        }

                        @Override
                        public void onAdShowStart() {
                            // Show is reported when the ad starts; onAdShowEnd is empty, so apart
                            // from errors a KS splash reports its close only from onSkippedAd.
                            callOnShow();
                        }

                        @Override
                        public void onAdShowEnd() {

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }

                        @Override
                        public void onSkippedAd() {
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
                                callOnClose(true);
                            }
                        }
                    });
                    // Old content is removed so the ad view is the container's only child; a null
                    // container throws here and the outer catch reports close(false).
                    container.removeAllViews();
                    container.addView(view);
                    break;
                case BAIDU_SPLASH_AD:
                    SplashAd splashAd = (SplashAd) adInfo.ad;
                    splashAd.setListener(new SplashInteractionListener() {
                        @Override
                        public void onAdDismissed() {
                            // Dismiss and skip both go through the same ad_exit_btn check before
                            // reporting a normal close.
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
                                callOnClose(true);
                            }
                        }

                        @Override
                        public void onAdPresent() {

                        }

                        @Override
                        public void onAdFailed(String msg) {
                            // Load and cache failures report close(false) without the ad_exit_btn
                            // check.
                            callOnClose(false);
                            LogUtils.e("百度广告加载失败%s", msg);
                        }

                        @Override
                        public void onAdClick() {
                            callOnClick();
                        }

                        @Override
                        public void onAdSkip() {
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
                                callOnClose(true);
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            // Show is reported on exposure, not on onAdPresent, which is left
                            // empty.
                            callOnShow();
                        }

                        @Override
                        public void onAdCacheSuccess() {

                        }

                        @Override
                        public void onAdCacheFailed() {
                            callOnClose(false);
                            LogUtils.e("百度广告缓存失败");
                        }

                        @Override
                        public void onADLoaded() {

                        }

                        @Override
                        public void onLpClosed() {

                        }
                    });
                    container.removeAllViews();
                    splashAd.show(container);
                    break;
                case LITE_SPLASH_AD:
                    // The LITE ad object is itself a View and is added straight into the
                    // container.
                    SplashAdView splashAdView = (SplashAdView) adInfo.ad;
                    LogUtils.e("程序化注册时的id：%s", adInfo.eventId);
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {
                        @Override
                        public void onClick() {
                            callOnClick();
                        }

                        @Override
                        public void onClose(boolean isVideoOver) {
                            LogUtils.e("关闭程序化广告");
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
                                callOnClose(true);
                            }
                        }

                        @Override
                        public void onShow() {
                            LogUtils.e("show:%s", adInfo.eventId);
                            callOnShow();
                        }
                    });
                    // Failure to attach the view reports close with true, unlike the outer catch,
                    // which reports false.
                    try {
                        container.removeAllViews();
                        container.addView(splashAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callOnClose(true);
                    }
                    break;
                case CSJ_SPLASH_AD:
                    CSJSplashAd csjSplashAd = (CSJSplashAd) adInfo.ad;
                    // An unready CSJ ad is not shown; close(false) is reported before any listener
                    // is set.
                    if (!csjSplashAd.getMediationManager().isReady()) {
                        callOnClose(false);
                        return;
                    }
                    // The splash card listener only logs; none of its events reach the player
                    // callbacks.
                    csjSplashAd.setSplashCardListener(new CSJSplashAd.SplashCardListener() {
                        @Override
                        public void onSplashCardClick() {
                            LogUtils.e("onSplashCardClick");
                        }

                        @Override
                        public void onSplashCardClose() {
                            LogUtils.e("onSplashCardClose");
                        }

                        @Override
                        public void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
                            LogUtils.e("onSplashCardReadyToShow");
                        }
                    });
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            // With ad_module_state "3", the slot id of the ad actually served is
                            // stored on adInfo before callOnClick so click handlers can read it;
                            // failures here are only printed and do not stop the click.
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    SplashPlayer.this.adInfo.nativeAdId = csjSplashAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnClick();
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                            // The int close argument is ignored; close is reported as true unless
                            // ad_exit_btn is "1".
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
                                callOnClose(true);
                            }
                        }

                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            // Same slot id capture as on click, done before callOnShow;
                            // printAdInfo afterwards gets the ecpm details of the same shown ad.
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    SplashPlayer.this.adInfo.nativeAdId = csjSplashAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnShow();
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    printAdInfo(csjSplashAd.getMediationManager().getShowEcpm());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    container.removeAllViews();
                    // The CSJ ad draws its splash into the freshly cleared container.
                    csjSplashAd.showSplashView(container);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while casting, registering or attaching ends the splash as not
            // completed.
            callOnClose(false);
        }

    }
}
