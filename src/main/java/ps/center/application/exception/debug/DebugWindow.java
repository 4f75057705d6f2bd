package ps.center.application.exception.debug;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ps.center.application.R;
import ps.center.utils.LogUtils;

// 日志输出工具
public class DebugWindow extends Service implements LogEvent {
    /**
     * Last start id from onStartCommand, kept for stopSelf-style use.
     */
    public int startId;
    public WindowManager windowManager;
    public DebugView debugView;
    public Process logcat;

    /**
     * Static flag for other code to check whether the service is running; it is reset in
     * onDestroy.
     */
    public static boolean isStart = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStart = true;
        initWindow();
        initHelper();
        showDebugView();
    }

    public final void initHelper() {

    }

    public final void showDebugView() {
        debugView.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStart = false;
        // The window, the global listener and the logcat reader go with the service, so a later
        // start shows each line once, in its own window.
        windowManager.removeView(debugView.rootView);
        LogEventHelper.registerEvent(null);
        if (logcat != null) {
            logcat.destroy();
            logcat = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        return super.onStartCommand(intent, flags, startId);
    }

    public final void initWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        View rootView = LayoutInflater.from(this).inflate(R.layout.business_window_debug_view, null);
        this.debugView = new DebugView(this, rootView, windowManager);
        // Only one listener is held globally, so a new registration replaces the old one.
        LogEventHelper.registerEvent(this);
        startLogReader();
    }

    public final void startLogReader() {
        // Turns on both log utilities so they write output for the logcat reader to pick up.
        LogUtils.DEBUG = true;
        ps.center.library.http.LogUtils.DEBUG = true;
        new Thread(this::readLogcat).start();
    }

    private void readLogcat() {
        Process process = null;
        try {
            // Reads only entries with the tag mylog, and blocks until logcat prints.
            process = Runtime.getRuntime().exec("logcat -s mylog");
            logcat = process;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String logLine = line;
                // Views may only be touched on the main thread, so each line is posted there.
                new Handler(Looper.getMainLooper()).post(() -> postLog(logLine));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the stream ends while the service runs, a new reader thread is started; a failed
        // exec or a stopped service ends the reading. isStart is shared by every instance, so the
        // reader also checks that its process is still this one's.
        if (isStart && process != null && process == logcat) {
            startLogReader();
        }
    }

    public static void postLog(String log) {
        LogEventHelper.onScanLog(log + "\n");
    }

    @Override
    public void scanner(String log) {
        if (debugView != null) {
            debugView.sendLog(log);
        }
    }
}
