/*
 * Shows an already loaded banner ad, held in AdInfo, inside a caller-supplied FrameLayout for two
 * ad SDK types. show stores the container and calls renderBannerAd, which picks the branch by
 * adInfo.type. Each branch routes the SDK's show and click events to BasePlayer.callOnShow and
 * callOnClick, which report them and notify the PlayerListener. Close and dismiss events are
 * ignored, so a banner never calls callOnClose. Any exception is printed and swallowed, which
 * leaves the container as it was.
 */
package ps.center.adsdk.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;

public class BannerPlayer extends BasePlayer {

    public BannerPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    /**
     * Set by show before rendering. The listeners read this field, not a parameter, when they
     * attach the ad view, so it must stay assigned until rendering finishes.
     */
    public FrameLayout container;

    @Override
    public void show(FrameLayout container) {
        // A null container stops here, so nothing is rendered and no callbacks are registered.
        if (container == null) {
            return;
        }
        this.container = container;
        renderBannerAd();
    }

    public final void renderBannerAd() {
        try {
            // Types other than the two banner cases do nothing. An ad object that does not match
            // its type fails the cast, and the outer catch below prints the error.
            switch (this.adInfo.type) {
                case CSJ_BANNER_AD:
                    final TTNativeExpressAd expressAd = (TTNativeExpressAd) this.adInfo.ad;
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdDismiss() {
                        }

                        @Override
                        public void onAdClicked(View view, int i) {
                            try {
                                // When the configured ad_module_state is "3", nativeAdId is
                                // replaced by the slot id of the ad actually shown. Any exception
                                // in this lookup is printed, and the click is still forwarded.
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    adInfo.nativeAdId = expressAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnClick();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    adInfo.nativeAdId = expressAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // nativeAdId is updated before callOnShow so that the exposure log and
                            // report carry the shown slot id. The ecpm details are printed only
                            // afterwards.
                            callOnShow();

                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    printAdInfo(expressAd.getMediationManager().getShowEcpm());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            try {
                                // The container becomes visible and receives the rendered view
                                // only on render success. A failed render leaves it untouched.
                                BannerPlayer.this.container.setVisibility(View.VISIBLE);
                                container.removeAllViews();
                                container.addView(view);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Starts rendering; the result arrives in onRenderSuccess or onRenderFail
                    // above.
                    expressAd.render();
                    break;
                case TENCENT_BANNER_AD:
                    final UnifiedBannerView ad = (UnifiedBannerView) this.adInfo.ad;
                    // Tencent events are not received from the view itself but routed through
                    // ADEventManager under adInfo.eventId. This listener forwards show and click
                    // to the base class and ignores close.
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
                        }
                    });
                    try {
                        container.setVisibility(View.VISIBLE);
                        container.removeAllViews();
                        container.addView(ad);
                        // The banner view is attached before loadAD, so it sits in the visible
                        // container while loading. An exception here is printed and ends the
                        // branch.
                        ad.loadAD();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
