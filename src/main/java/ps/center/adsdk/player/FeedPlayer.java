/*
 * Shows an already loaded feed ad inside a caller-supplied FrameLayout for four ad SDKs, choosing
 * the branch by adInfo.type. show stores the container in a field and calls renderFeedAd. Each
 * branch then registers the SDK's interaction callbacks, routing exposures and clicks to
 * BasePlayer.callOnShow and callOnClick. In the CSJ and Tencent branches, dislike, dismiss and
 * close events empty and hide the container instead of calling callOnClose. The CSJ, Tencent and
 * Baidu branches attach the ad view before rendering, while the KS branch attaches it only when
 * rendering succeeds; exceptions are printed and swallowed.
 */
package ps.center.adsdk.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

public class FeedPlayer extends BasePlayer {

    public FeedPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    /**
     * Read by every SDK listener, which may fire long after show returns. Each one checks it for
     * null before touching it.
     */
    public FrameLayout container;

    @Override
    public void show(FrameLayout container) {
        // With a null container, nothing is rendered or registered.
        if (container == null) {
            return;
        }
        this.container = container;
        renderFeedAd();
    }

    public final void renderFeedAd() {
        try {
            // Unlisted types do nothing. An ad object that does not match its type throws
            // ClassCastException, which the outer catch prints.
            switch (this.adInfo.type) {
                case CSJ_FEED_AD:
                    final TTNativeExpressAd expressAd = (TTNativeExpressAd) this.adInfo.ad;
                    // The dislike callback needs an Activity. A context that is not one throws
                    // here and aborts the CSJ branch before the interaction listener is set or the
                    // view is attached.
                    expressAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Choosing a dislike reason removes the ad and sets the container to
                            // GONE, which, unlike INVISIBLE, frees the space it took.
                            if (container != null) {
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdDismiss() {
                            // Dismissal is handled like a dislike: views are removed and the
                            // container is hidden. No close callback reaches the PlayerListener.
                            if (container != null) {
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdClicked(View view, int i) {
                            try {
                                // When ad_module_state is "3", the shown slot id replaces
                                // nativeAdId before the click is reported. Errors are printed, and
                                // the click still goes through.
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
                            // Show is reported between the slot-id update and the ecpm printout,
                            // so the report already carries the updated nativeAdId.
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
                            // Render results are only logged. The view was attached before render,
                            // so after a failure it stays in the container.
                            LogUtils.e("穿山甲信息流渲染失败 code=%s, message=%s", code, msg);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils.e("穿山甲信息流渲染成功");
                        }
                    });
                    // The express view is added before render() is called. A failure here is
                    // printed, and rendering is still attempted below.
                    try {
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(expressAd.getExpressAdView());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Rendering runs outside the null check; results go to onRenderSuccess or
                    // onRenderFail.
                    expressAd.render();
                    break;
                case TENCENT_FEED_AD:
                    final NativeExpressADView ad = (NativeExpressADView) this.adInfo.ad;
                    // Tencent callbacks come through ADEventManager keyed by adInfo.eventId. Close
                    // empties and hides the container whatever the isError flag says.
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
                            if (container != null) {
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        }
                    });
                    try {
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(ad);
                            // render is called only when a container exists, so with no container
                            // the Tencent view is neither attached nor rendered.
                            ad.render();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case BAIDU_FEED_AD:
                    final ExpressResponse feedResponse = (ExpressResponse) this.adInfo.ad;
                    // Baidu reports exposure and click through this listener. Union clicks are
                    // ignored, and render results are only logged.
                    feedResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdExposed() {
                            callOnShow();
                        }

                        @Override
                        public void onAdClick() {
                            callOnClick();
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            LogUtils.e("百度信息流渲染成功");
                        }

                        @Override
                        public void onAdRenderFail(View view, String msg, int code) {
                            LogUtils.e("百度信息流渲染失败 code=%s, message=%s", code, msg);
                        }
                    });
                    // As in the CSJ branch, the view is placed first and render() follows outside
                    // the null check, so render runs even without a container.
                    try {
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(feedResponse.getExpressAdView());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    feedResponse.render();
                    break;
                case KS_FEED_AD:
                    final KsFeedAd feedAd = (KsFeedAd) this.adInfo.ad;
                    // KS dislike and download-dialog events are ignored; only show and click are
                    // forwarded.
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callOnClick();
                        }

                        @Override
                        public void onAdShow() {
                            callOnShow();
                        }

                        @Override
                        public void onDislikeClicked() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                    try {
                        // The KS view is only known once rendering succeeds, so it is attached in
                        // this callback. A failed render leaves the container unchanged.
                        feedAd.render(new KsFeedAd.AdRenderListener() {
                            @Override
                            public void onAdRenderSuccess(View view) {
                                if (container != null) {
                                    container.setVisibility(View.VISIBLE);
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            }

                            @Override
                            public void onAdRenderFailed(int code, String msg) {
                            }
                        });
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
