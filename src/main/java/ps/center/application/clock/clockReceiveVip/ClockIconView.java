package ps.center.application.clock.clockReceiveVip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view the user can drag around; a release after a horizontal drag is not treated as a
 * click.
 */
public class ClockIconView extends AppCompatImageView {

    public float touchOffsetX;
    public float touchOffsetY;
    public float viewStartX;
    public float viewStartY;

    public ClockIconView(Context context) {
        super(context);
    }

    public ClockIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                viewStartX = getX();
                viewStartY = getY();
                // Touch position inside the view, kept so the view does not jump under the finger
                // while dragging.
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The view's top-left, in its parent, moves so the finger stays at the touch
                // offset: the finger's point in the parent (view position plus touch point) minus
                // that offset, e.g. view at 260 touched at 40 with offset 20 gives x 280.
                float x = getX() + event.getX() - touchOffsetX;
                float y = getY() + event.getY() - touchOffsetY;
                setX(x);
                setY(y);
                break;
            case MotionEvent.ACTION_UP:
                // Horizontal movement over 10 px either way consumes ACTION_UP, so no click fires;
                // vertical movement alone is not checked.
                if (getX() - viewStartX < -10 || getX() - viewStartX > 10) {
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }
}
