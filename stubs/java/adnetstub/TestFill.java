package adnetstub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in helper shared by the four ad-network stand-ins (CSJ com.bytedance.sdk.openadsdk, GDT
 * com.qq.e, Kwai com.kwad.sdk, Baidu com.baidu.mobads.sdk.api). By default every load reports no
 * fill through the network's own error callback. Only a test's own call to fill() gives the next
 * load of one ad format an ad: a plain view that reports show, click and close through the
 * network's callbacks; closeShown() is the user closing the ad on screen.
 */
public final class TestFill {
    private static final Map<Class<?>, ArrayDeque<Integer>> fills = new HashMap<>();
    private static Runnable shownCloser;

    /** Test only: the next load of this format (the network's ad class) gets an ad with this ecpm. */
    public static synchronized void fill(Class<?> format, int ecpm) {
        fills.computeIfAbsent(format, k -> new ArrayDeque<>()).add(ecpm);
    }

    /** Test only: drops unused fills and the ad on screen. */
    public static synchronized void reset() {
        fills.clear();
        shownCloser = null;
    }

    /** The ecpm of a test-filled ad for this format, or null for no fill. */
    public static synchronized Integer take(Class<?> format) {
        ArrayDeque<Integer> queue = fills.get(format);
        return queue == null ? null : queue.poll();
    }

    /** Test only: the user closes the ad on screen; false when none is shown. */
    public static boolean closeShown() {
        Runnable closer;
        synchronized (TestFill.class) {
            closer = shownCloser;
            shownCloser = null;
        }
        if (closer == null) return false;
        closer.run();
        return true;
    }

    /** A plain ad view; a tap on it is the ad's click. */
    public static View view(Context context, Runnable onClick) {
        View view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Puts the ad's view in container, or over the activity when container is null, and marks it shown. */
    public static void show(View view, Context context, ViewGroup container, Runnable onClose) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (container != null) {
            container.addView(view, lp);
        } else if (context instanceof Activity) {
            ((Activity) context).addContentView(view, lp);
        }
        shown(view, onClose);
    }

    /** Marks the view as the ad on screen; closing removes it and runs onClose. */
    public static synchronized void shown(View view, Runnable onClose) {
        shownCloser = () -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            onClose.run();
        };
    }

    /** The networks report on the main thread. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
