/*
 * Loads one splash ad through the bytedance openadsdk and shows it full screen. onCreate sets the
 * layout and calls loadSplashAd, which looks up the code id in the bidding config and requests the
 * ad sized to the screen. On render success the ad goes to showSplashAd, which places its view in
 * sdkAdLayout. Every path that ends the page goes through over(): a missing code id, a load or
 * render failure, a close, a finishing page or onDestroy. over() acts only the first time it is
 * called.
 */
package ps.center.adsdk;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.utils.AdnUtils;
import ps.center.application.databinding.BusinessActivityAdBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;

/**
 * 启动开屏广告页：在 sdk_ad_layout 中展示穿山甲开屏，展示时回调 show()，结束或失败时回调 over() 并关闭页面。
 * 回调来自 ADTask 存入的 AdDataSource.getCallBack()。
 */
public class AdActivity extends AppCompatActivity {

    public BusinessActivityAdBinding binding;
    /**
     * Set by the first over() call, so the callback's over() and finish() run once even when a
     * close and onDestroy both reach over().
     */
    public boolean isOver = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BusinessActivityAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadSplashAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // back key or the system took the page down without a close: the launch still goes on
        over();
    }

    public final void loadSplashAd() {
        String codeId = getSplashCodeId();
        // With no code id no request is made, but over() still reports to the callback and closes
        // the page.
        if (codeId == null) {
            LogUtils.e("开屏广告：未配置穿山甲开屏代码位");
            over();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(Super.getWidth(), Super.getHeight())
                .build();
        // The last argument is the load timeout in milliseconds. onSplashLoadSuccess does nothing
        // because showing waits for onSplashRenderSuccess.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtils.e("开屏广告加载失败：%s", csjAdError.getMsg());
                over();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                over();
            }
        }, 3000);
    }

    public final void showSplashAd(CSJSplashAd csjSplashAd) {
        // A render that arrives after the page began finishing is never shown. over() does nothing
        // if it has already run.
        if (isFinishing()) {
            over();
            return;
        }
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                over();
            }

            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // The callback is read here without clearing it. over() clears it, so show() can
                // only come before over(), never after it.
                ADTask.CallBack callBack = AdDataSource.getCallBack();
                if (callBack != null) callBack.show();
            }
        });
        // Clears any earlier view so the container holds only this ad's view.
        binding.sdkAdLayout.removeAllViews();
        csjSplashAd.showSplashView(binding.sdkAdLayout);
    }

    /**
     * 穿山甲开屏代码位：竞价配置中 ad_type 为 "1" 的穿山甲条目，没有时返回 null。
     */
    public final String getSplashCodeId() {
        AdBidding adBidding = BusinessConstant.getAdBiddingConfig();
        if (adBidding == null || adBidding.ad_state_cfg == null) return null;
        for (AdBidding.AdStateCfgBean cfg : adBidding.ad_state_cfg) {
            if (!"1".equals(cfg.ad_type) || cfg.state_list == null) continue;
            for (AdBidding.AdStateCfgBean.StateListBean state : cfg.state_list) {
                // Returns the first CSJ entry in list order. Entries for other platforms in the
                // same config are skipped.
                if (AdnUtils.mediaNameToAdn(state.media_platform) == AdnType.CSJ) return state.ad_code;
            }
        }
        return null;
    }

    public final void over() {
        if (isOver) return;
        isOver = true;
        // The callback is read and cleared before it is called, so a second path into over() finds
        // null and cannot report again.
        ADTask.CallBack callBack = AdDataSource.getCallBack();
        AdDataSource.setCallBack(null);
        if (callBack != null) callBack.over();
        finish();
        // Zero animation ids make the close happen without a transition.
        overridePendingTransition(0, 0);
    }
}
