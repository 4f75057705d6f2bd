/*
 * ViewPager subclass with only the two standard constructors, so it behaves as a plain ViewPager
 * and can be declared in XML layouts.
 */
package ps.center.utils.xbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image pager of the scrolling pay page (business_activity_pay_scroll).
 */
public class XBanner extends ViewPager {

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
