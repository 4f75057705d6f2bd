/*
 * No state; each hook is a no-op, so a subclass overrides only the outcomes it cares about and
 * ignores the rest.
 */
package ps.center.library.http.base;

/**
 * Callback of a request: success with the parsed data, or err with a code and a message; end
 * after either. Each has an empty body, so a caller overrides only what it needs.
 */
public class Result<T> {

    public void success(T data) {
    }

    public void err(int code, String msg) {
    }

    public void end() {
    }
}
