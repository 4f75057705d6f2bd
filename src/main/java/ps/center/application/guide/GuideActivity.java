/*
 * Builds a ViewPager2 from the guide_with_type list in the app config. Each entry becomes one
 * fragment, chosen by its type string and given url (the entry's data), type and index as
 * arguments. The page fragments advance with nextPage(). goMain() stores isShowGuide as true in
 * Save and returns RESULT_OK to the activity that started this one.
 */
package ps.center.application.guide;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import ps.center.application.databinding.BusinessActivityGuideBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Save;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * 引导页：guide_page.func.guide_with_type 每项一页，type "2" 网页，"3" 视频，其他为图片。
 * 最后一页的按钮 goMain() 结束引导，回到启动页继续。
 */
public class GuideActivity extends BaseActivityVB<BusinessActivityGuideBinding> {

    public List<AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean> pages;

    @Override
    public BusinessActivityGuideBinding getLayout() {
        return BusinessActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // Requires standard_conf, guide_page, func and guide_with_type to be present in the
        // config. An empty list gives a pager with no pages.
        pages = BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type;
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return createPage(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
    }

    /**
     * Chooses the fragment by type. For example, an entry with type "3" becomes a
     * GuideVideoFragment with url set to the entry's data, type "3" and its index. Any other type
     * than "2" or "3", null included, gives a GuideFragment.
     */
    public final Fragment createPage(int index) {
        AppConfig.StandardConfBean.GuidePageBean.FuncBean.GuideWithTypeBean page = pages.get(index);
        Fragment fragment;
        if ("2".equals(page.type)) {
            fragment = new GuideH5Fragment();
        } else if ("3".equals(page.type)) {
            fragment = new GuideVideoFragment();
        } else {
            fragment = new GuideFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", page.data);
        bundle.putString("type", page.type);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void nextPage() {
        // There is no bounds check here; ViewPager2 clamps to the last item, so calling this on
        // the last page stays on it.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    public void goMain() {
        Save.instance.put("isShowGuide", true);
        setResult(RESULT_OK);
        finish();
    }
}
