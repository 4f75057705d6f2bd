/*
 * Shows toasts from any thread by posting to a main-looper handler. toastTime sets the platform
 * length (long above 2000 ms, short otherwise) and also schedules a cancel after that many
 * milliseconds.
 */
package ps.center.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the main thread, each shown for the time set with setToastTime (milliseconds).
 */
public class ToastUtils {

    /**
     * Static and shared; it is read when each posted toast runs, so a change also affects toasts
     * already queued.
     */
    private static int toastTime = 2000;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setToastTime(int time) {
        toastTime = time;
    }

    public static void show(String text) {
        show(Super.getContext(), text);
    }

    public static void showDefault(String text) {
        show(Super.getContext(), text);
    }

    public static void show(Context context, String text) {
        show(context, 0, text);
    }

    public static void show(Context context, int backgroundRes, String text) {
        // The application context outlives the caller, so a toast that runs after an activity
        // closes still shows.
        final Context ctx = context.getApplicationContext();
        handler.post(() -> {
            final Toast toast = Toast.makeText(ctx, text, toastTime > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // getView can be null for text toasts on newer platforms; the background is then left
            // unchanged.
            if (backgroundRes != 0 && toast.getView() != null) {
                toast.getView().setBackgroundResource(backgroundRes);
            }
            toast.show();
            // Example: with toastTime 1000, a short toast is cancelled after one second.
            handler.postDelayed(toast::cancel, toastTime);
        });
    }
}
