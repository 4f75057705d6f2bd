/*
 * VideoView subclass that adds only the code and XML constructors; all playback behavior is the
 * platform VideoView's.
 */
package ps.center.views.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the guide and pay pages: plays a video URL through the platform VideoView.
 */
public class MachVideoView extends VideoView {

    public MachVideoView(Context context) {
        super(context);
    }

    public MachVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
