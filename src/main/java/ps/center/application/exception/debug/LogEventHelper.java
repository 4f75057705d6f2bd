/*
 * Holds one global listener and forwards lines to it; a later registerEvent replaces it.
 */
package ps.center.application.exception.debug;

public class LogEventHelper {
    public static LogEvent listener;

    public static void onScanLog(String log) {
        // With no listener registered, or after registerEvent(null), lines are dropped.
        if (listener != null) {
            listener.scanner(log);
        }
    }

    public static void registerEvent(LogEvent event) {
        listener = event;
    }
}
