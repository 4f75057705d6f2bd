/*
 * Debounces clicks: the final onClick forwards to click only when the interval has passed since
 * the last forwarded click, measured on the elapsed-realtime clock.
 */
package ps.center.utils.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming sooner than the given time (ms, default 500)
 * after the last one it passed on to click(View).
 */
public abstract class OnClickListener implements View.OnClickListener {

    private final int interval;
    private long lastClick = 0;

    public OnClickListener() {
        this(500);
    }

    public OnClickListener(int interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The first click always passes because lastClick starts at 0; with 500 ms, clicks at 1000
        // and 1300 forward only the first.
        if (lastClick != 0 && now - lastClick < interval) return;
        lastClick = now;
        click(v);
    }

    public abstract void click(View v);
}
