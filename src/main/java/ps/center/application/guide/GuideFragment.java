/*
 * Shows one guide page as an image. The page's url, type and index come from the arguments. Glide
 * loads the url into the image, and the first page falls back to the configured default image. The
 * next button is styled from the settings config and given a bottom margin after layout. A tap
 * compares this page's url with the last guide entry in the business config: a match calls the
 * host GuideActivity's goMain, and anything else calls its nextPage.
 */
package ps.center.application.guide;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessFragmentGuideBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Super;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class GuideFragment extends BaseFragmentVB<BusinessFragmentGuideBinding> {

    public String url;
    public String type;
    public int index;

    @Override
    public BusinessFragmentGuideBinding getLayout() {
        return BusinessFragmentGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(BundleGet bundleGet) {
        url = bundleGet.getIntentValue("url", "");
        type = bundleGet.getIntentValue("type", "");
        index = bundleGet.getIntentValue("index", 0);
        // post defers the margin change to a later pass of the main thread, not during initData.
        binding.nextBtn.post(this::adjustNextButton);
        RequestBuilder<Drawable> builder;
        // Only the first page gets the default image as both placeholder and error image; later
        // pages show nothing until the url loads.
        if (index == 0) {
            RequestOptions options = new RequestOptions().placeholder(ApplicationConfig.getSettingConfig().guidePageDefaultImage).error(ApplicationConfig.getSettingConfig().guidePageDefaultImage);
            builder = Glide.with(Super.getContext()).load(url).apply(options);
        } else {
            builder = Glide.with(Super.getContext()).load(url);
        }
        builder.into(binding.guideImage);
        binding.nextBtn.setBackgroundResource(ApplicationConfig.getSettingConfig().guidePageSubmitDrawable);
        // Color.parseColor throws IllegalArgumentException if the configured color string cannot
        // be parsed.
        binding.nextBtn.setTextColor(Color.parseColor(ApplicationConfig.getSettingConfig().guidePageSubmitTextColor));
        binding.nextBtn.setText(ApplicationConfig.getSettingConfig().guidePageSubmitText);
    }

    @Override
    public void setListener() {
        binding.nextBtn.setOnClickListener(this::onNextClick);
    }

    private void adjustNextButton() {
        // The cast needs nextBtn's parent to be a RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nextBtn.getLayoutParams();
        // The margin is a fraction of the screen width and is used as the bottom margin. For
        // example, 1080 px × 0.1 gives 108 px; the cast below truncates any fraction.
        double margin = Super.getWidth() * ApplicationConfig.getSettingConfig().guidePageSubmitOffsetX;
        layoutParams.bottomMargin = (int) margin;
        binding.nextBtn.setLayoutParams(layoutParams);
    }

    private void onNextClick(View v) {
        List<AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean> pageMetaList = BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type;
        // get(size - 1) throws IndexOutOfBoundsException when the config list is empty.
        AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean lastPageMeta = pageMetaList.get(BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type.size() - 1);
        // The last page is recognized by its url alone, so any page whose url equals the last
        // entry's data also ends the guide.
        if (url.equals(lastPageMeta.data)) {
            // When the fragment is detached, getActivity is null and the tap does nothing; the
            // host must be a GuideActivity for the cast.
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
