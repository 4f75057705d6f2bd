/*
 * Callback that receives each log line as text.
 */
package ps.center.application.exception.debug;

public interface LogEvent {

    public abstract void scanner(String log);
}
