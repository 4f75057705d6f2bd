/*
 * Shows one guide page as web content. initData reads url, type and index, then sets up the
 * WebView and loads the url in it. Links followed inside the page stay in the same view.
 * setListener wires an inert tap area and the next button. On the first page it also puts the
 * configured default image into a separate image view. It styles and positions the button as the
 * image guide page does, and it ends the guide or moves on using the same last-entry url check.
 * The WebView is destroyed with the fragment.
 */
package ps.center.application.guide;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessFragmentH5GuideBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Super;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class GuideH5Fragment extends BaseFragmentVB<BusinessFragmentH5GuideBinding> {

    public String url;
    public String type;
    public int index;

    @Override
    public BusinessFragmentH5GuideBinding getLayout() {
        return BusinessFragmentH5GuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(BundleGet bundleGet) {
        url = bundleGet.getIntentValue("url", "");
        type = bundleGet.getIntentValue("type", "");
        index = bundleGet.getIntentValue("index", 0);
        // Must come after url is read, because initWebView loads this.url.
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);//支持网页放大
        // With a wide viewport and SINGLE_COLUMN layout, the page is fitted to the screen width
        // rather than shown at desktop width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(12);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links open inside this WebView rather than being handed to another app.
                view.loadUrl(url);
                return false;
            }
        });
        binding.webView.loadUrl(this.url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from destroy is printed and swallowed, so teardown continues.
        try {
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        // Its handler is empty, but setting any click listener makes the view clickable, so it
        // consumes taps instead of passing them to views beneath.
        binding.diskClickView.setOnClickListener(GuideH5Fragment::onDiskClick);
        binding.nextBtn.setOnClickListener(this::onNextClick);
        // Deferred with post, as in the image guide page, so the margin is set on a later
        // main-thread pass.
        binding.nextBtn.post(this::adjustNextButton);
        // index is set in initData; this check only sees the real value if initData has already
        // run, and otherwise sees 0.
        if (index == 0) {
            // Boxing to Integer makes Glide treat the value as a drawable resource id rather than
            // a path or url.
            Glide.with(Super.getContext()).load(Integer.valueOf(ApplicationConfig.getSettingConfig().guidePageDefaultImage)).into(binding.defaultGuideImage);
        }
        binding.nextBtn.setBackgroundResource(ApplicationConfig.getSettingConfig().guidePageSubmitDrawable);
        // Color.parseColor throws IllegalArgumentException on an unparseable color string.
        binding.nextBtn.setTextColor(Color.parseColor(ApplicationConfig.getSettingConfig().guidePageSubmitTextColor));
        binding.nextBtn.setText(ApplicationConfig.getSettingConfig().guidePageSubmitText);
    }

    private void adjustNextButton() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nextBtn.getLayoutParams();
        // The margin is the screen width times the configured fraction; for example, 720 px × 0.2
        // gives 144 px as the bottom margin.
        double margin = Super.getWidth() * ApplicationConfig.getSettingConfig().guidePageSubmitOffsetX;
        layoutParams.bottomMargin = (int) margin;
        binding.nextBtn.setLayoutParams(layoutParams);
    }

    public static void onDiskClick(View v) {
    }

    private void onNextClick(View v) {
        List<AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean> pageMetaList = BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type;
        // Throws IndexOutOfBoundsException on an empty list. Otherwise the last entry's data marks
        // the final page, which is matched by url alone.
        AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean lastPageMeta = pageMetaList.get(BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type.size() - 1);
        if (url.equals(lastPageMeta.data)) {
            // A detached fragment ignores the tap; the host must be a GuideActivity for the cast.
            if (getActivity() != null) {
                ((GuideActivity) getActivity()).goMain();
            }
        } else {
            if (getActivity() != null) {
                ((GuideActivity) getActivity()).nextPage();
            }
        }
    }
}
