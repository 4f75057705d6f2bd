/*
 * Installs a handler for uncaught exceptions when the app starts; on a crash it writes the message
 * and stack frames, plus those of the direct cause, into a text log stored under a timestamp
 * through ExceptionLogsBean, optionally opens ExceptionLogsActivity, then kills the process.
 * Subclasses turn the log page on with setJumpErrLogPage, which has to run before a crash to take
 * effect.
 */
package ps.center.application.exception;

import android.app.Application;
import android.content.Intent;

import ps.center.utils.TimeUtils;
import ps.center.utils.exception.ExceptionLogsActivity;

/**
 * 错误异常捕获并输出错误日志信息
 */
public abstract class ExceptionApplication extends Application {

    // 是否跳转到错误日志界面
    public boolean jumpErrLogPage = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the default handler for every thread, so an uncaught exception on any thread
        // reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(null));
    }

    public void setJumpErrLogPage(boolean jumpErrLogPage) {
        this.jumpErrLogPage = jumpErrLogPage;
    }

    public class CrashHandler implements Thread.UncaughtExceptionHandler {

        public Class<?> targetClass;

        public CrashHandler(@SuppressWarnings("SameParameterValue") Class<?> clazz) {
            this.targetClass = clazz;
        }

        @Override
        public void uncaughtException(Thread t, Throwable exception) {
            // 在这里写捕捉到异常后的处理方法
            try {
                StackTraceElement[] stackTrace = exception.getStackTrace();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(exception.getLocalizedMessage());
                stringBuilder.append("\n");
                // Each frame becomes one line such as "onClick(MainActivity.java:42)"; a frame
                // with no source file shows "null" as its file name.
                for (StackTraceElement stackTraceElement : stackTrace) {
                    stringBuilder.append(stackTraceElement.getMethodName()
                            + "(" + stackTraceElement.getFileName() + ":"
                            + stackTraceElement.getLineNumber() + ")");
                    stringBuilder.append("\n");
                }

                stringBuilder.append("\n\n");
                // Only the immediate cause's frames are added, after a blank line; the cause's
                // message and any deeper causes are left out.
                if (exception.getCause() != null) {
                    for (StackTraceElement stackTraceElement : exception.getCause().getStackTrace()) {
                        stringBuilder.append(stackTraceElement.getMethodName()
                                + "(" + stackTraceElement.getFileName() + ":"
                                + stackTraceElement.getLineNumber() + ")");
                        stringBuilder.append("\n");
                    }
                }

                ExceptionLogsBean.putExceptionInfo(TimeUtils.timeToData("yyyy-MM-dd HH:mm:ss",System.currentTimeMillis()),
                        stringBuilder.toString());
                if (ExceptionApplication.isJumpErrLogPage(ExceptionApplication.this)) {
                    Intent intent = new Intent(getApplicationContext(), ExceptionLogsActivity.class);
                    // NEW_TASK is required to start an activity from the application context, and
                    // CLEAR_TASK drops the existing task so the log page opens on its own.
                    intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                    );
                    startActivity(intent);
                }
                // The crashed thread cannot continue, so the process is ended: the app does not go
                // on in a broken state, and the log page, if asked for, starts in a fresh process.
                android.os.Process.killProcess(android.os.Process.myPid());
            } catch (Exception e) {
                // If building or saving the log throws, the error is only printed and the kill
                // step is skipped.
                e.printStackTrace();
            }
        }
    }

    public static boolean isJumpErrLogPage(ExceptionApplication application) {
        return application.jumpErrLogPage;
    }
}
