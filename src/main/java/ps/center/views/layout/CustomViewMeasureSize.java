/*
 * Plain View subclass with only the code constructor, so the layout inflater cannot create it from
 * XML.
 */
package ps.center.views.layout;

import android.content.Context;
import android.view.View;

/**
 * Base of views built in code (the debug overlay window views).
 */
public class CustomViewMeasureSize extends View {

    public CustomViewMeasureSize(Context context) {
        super(context);
    }
}
