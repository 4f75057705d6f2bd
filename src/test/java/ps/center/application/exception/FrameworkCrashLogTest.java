/*
 * Checks the app's crash logging: the default uncaught-exception handler installed during
 * application start stores each crash in ExceptionLogsBean, with a timestamp and the message
 * followed by the stack trace. ExceptionLogsActivity then lists the stored entries. The handler is
 * process-wide, so it is saved before each test and put back after.
 */
package ps.center.application.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import com.peltenor.project.BaseApp;
import ps.center.application.R;
import ps.center.utils.exception.ExceptionLogsActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FrameworkCrashLogTest {

    private Thread.UncaughtExceptionHandler before;

    @Before
    public void keep() {
        // Saved so restore() can undo any handler change and later tests keep the original
        // handler.
        before = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void uncaughtCrashIsStoredForTheLogPage() {
        // BaseApp -> BaseApplication -> ExceptionApplication.onCreate installed the crash handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is called directly rather than through a real throw, so the test thread
        // keeps running and can read the stored log.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        // Index 0 holds the crash just handled.
        ExceptionLogsBean.ExceptionInfo info = ExceptionLogsBean.get().logs.get(0);
        assertTrue(info.time, info.time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("boom", info.text.split("\n")[0]);
        assertTrue(info.text.contains("uncaughtCrashIsStoredForTheLogPage(FrameworkCrashLogTest.java:"));
    }

    @Test
    public void logPageListsTheStoredCrashes() {
        ExceptionLogsBean.putExceptionInfo("2026-01-01 10:00:00", "first\nat a(A.java:1)");
        ExceptionLogsBean.putExceptionInfo("2026-01-02 11:00:00", "second\nat b(B.java:2)");

        ExceptionLogsActivity page = Robolectric.buildActivity(ExceptionLogsActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.bugsList);
        // The RecyclerView creates its item views only after measure and layout, so getChildAt(0)
        // would be null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView newest = list.getChildAt(0).findViewById(R.id.bugContent);
        // The item shows the time, a line break and only the first line of the text; the
        // later-stamped entry comes first.
        assertEquals("2026-01-02 11:00:00\nsecond", newest.getText().toString());
    }
}
