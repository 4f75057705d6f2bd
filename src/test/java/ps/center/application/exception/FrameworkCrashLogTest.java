package ps.center.application.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ps.center.application.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FrameworkCrashLogTest {

    private Thread.UncaughtExceptionHandler before;

    @Before
    public void keep() {
        before = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void uncaughtCrashIsStoredForTheLogPage() {
        // BaseApplication.onCreate (through ExceptionApplication) installed the crash handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        ExceptionLogsBean.ExceptionInfo info = ExceptionLogsBean.get().logs.get(0);
        assertTrue(info.time, info.time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("boom", info.text.split("\n")[0]);
        assertTrue(info.text.contains("uncaughtCrashIsStoredForTheLogPage(FrameworkCrashLogTest.java:"));
    }
}
