/*
 * A TextView built from XML that draws itself on a pill of black at alpha 0x66.
 */
package ps.center.views.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView on a rounded translucent background (the ad skip button).
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        // Radius is in pixels, so 100 dp is scaled by density: 2.0 gives 200 px, more than half of
        // any ordinary height, so the ends come out round.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
