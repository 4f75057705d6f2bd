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
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // Screen position of the parent's top-left, so the result is parent-relative.
                float parentX = moveX - event.getX() - getX();
                float parentY = moveY - event.getY() - getY();

                // The view's top-left is placed at the raw screen point minus that offset and the
                // parent's screen position, e.g. raw 300 minus offset 20 in a parent at 0 gives x 280.
                float x = moveX - parentX - touchOffsetX;
                float y = moveY - parentY - touchOffsetY;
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
