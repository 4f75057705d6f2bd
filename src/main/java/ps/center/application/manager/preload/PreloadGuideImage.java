/*
 * Starts a Glide load of the first guide-page image URL in the config and discards the result.
 */
package ps.center.application.manager.preload;

import com.bumptech.glide.Glide;

import ps.center.business.BusinessConstant;
import ps.center.utils.Super;

public class PreloadGuideImage {

    public void execute() {
        try {
            String url = BusinessConstant.getConfig().standard_conf.guide_page.func.guide_with_type.get(0).data;
            // submit() loads without a view target. Any exception, such as an empty guide list, is
            // caught and printed.
            Glide.with(Super.getContext()).load(url).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
