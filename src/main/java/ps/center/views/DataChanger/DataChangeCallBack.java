/*
 * Single-method listener that receives an event id and its untyped payload.
 */
package ps.center.views.DataChanger;

/**
 * Receives the app-wide data change events sent through DataChangeManager.
 */
public interface DataChangeCallBack {
    void change(int dataChangerId, Object data);
}
