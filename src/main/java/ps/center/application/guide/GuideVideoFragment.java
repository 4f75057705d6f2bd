/*
 * Plays one guide page as a video, styles its next button from the setting config, and moves the
 * hosting guide on when the button is clicked. initData reads url, type and index from the page
 * arguments, starts playback and queues the margin adjustment, while setListener wires the button
 * to onNextClick. The click compares this page's url with the data of the last guide entry in the
 * business config to choose between ending the guide and showing the next page.
 */
package ps.center.application.guide;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessFragmentGuideVideoBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Super;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class GuideVideoFragment extends BaseFragmentVB<BusinessFragmentGuideVideoBinding> {

    /**
     * Video path for this page; onNextClick also uses it to recognise the final page.
     */
    public    String url;
    public    String  type;
    public   int index;
    private void adjustNextButtonMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nextBtn.getLayoutParams();
        // The bottom margin scales with screen width: a width of 1080 and a factor of 0.05 give 54
        // pixels.
        layoutParams.bottomMargin = (int) (Super.getWidth() * ApplicationConfig.getSettingConfig().guidePageSubmitOffsetX);
        binding.nextBtn.setLayoutParams(layoutParams);
    }

    @Override
    public BusinessFragmentGuideVideoBinding getLayout() {
        return BusinessFragmentGuideVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(BundleGet bundleGet) {
        url=bundleGet.getIntentValue("url","");
        type=bundleGet.getIntentValue("type","");
        index=bundleGet.getIntentValue("index",0);
        binding.guideImage.setVideoPath(url);
        binding.guideImage.start();
        // Posted so the margin change runs later from the button's message queue rather than
        // inline during setup.
        binding.nextBtn.post(this::adjustNextButtonMargin);

        binding.nextBtn.setBackgroundResource(ApplicationConfig.getSettingConfig().guidePageSubmitDrawable);
        binding.nextBtn.setTextColor(Color.parseColor(ApplicationConfig.getSettingConfig().guidePageSubmitTextColor));
        binding.nextBtn.setText(ApplicationConfig.getSettingConfig().guidePageSubmitText);

    }


    @Override
    public void setListener() {
        binding.nextBtn.setOnClickListener(this::onNextClick);

    }
    private void onNextClick(View view) {
        List<AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean> guide_with_type = BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type;
        // The list must be non-empty, and any page whose url equals the last entry's data ends the
        // guide.
        String  lastPageUrl = guide_with_type.get(BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type.size() - 1).data;
        if (url.equals(lastPageUrl)) {
            // The cast requires GuideActivity as the host; the null check ignores a click that
            // arrives after the fragment has detached.
            if (getActivity() != null) {
                ((GuideActivity)getActivity()).goMain();
            }
        } else {
            if (getActivity() != null) {
                ((GuideActivity)getActivity()).nextPage();
            }
        }
    }

}
