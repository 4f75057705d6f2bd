package ps.center.application.mine;

import com.elvazo.litead.loader.nativ.LiteAdNativeLoader;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.nativead.NativeAdView;

import ps.center.application.databinding.BusinessFragmentMineBinding;
import ps.center.utils.LogUtils;

/**
 * 程序化广告位
 */
class MineFragment$4 implements NativeLoaderListener {
    public LiteAdNativeLoader adLoader;
    public MineFragment fragment;

    @Override
    public void onError(int i, String s) {
        LogUtils.e("程序化广告加载失败：%s", s);
    }

    @Override
    public void onRequestSuccess(AdNativeAdResponse adNativeAdResponse) {
        // Fetches the ad, then builds its view; the view arrives in onSourceSuccess.
        adLoader.createNativeAdView(adNativeAdResponse);
    }

    @Override
    public void onSourceSuccess(NativeAdView nativeAdView) {
        ((BusinessFragmentMineBinding) fragment.binding).adLayout.removeAllViews();
        ((BusinessFragmentMineBinding) fragment.binding).adLayout.addView(nativeAdView);
    }


    @Override
    public void onStartRequest() {

    }

    @Override
    public void onClick() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }
}
