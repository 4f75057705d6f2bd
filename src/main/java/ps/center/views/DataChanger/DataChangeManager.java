/*
 * Singleton broadcaster that keeps listeners in a copy-on-write list. change moves to the main
 * thread when needed, and deliver then calls each listener in registration order.
 */
package ps.center.views.DataChanger;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide event centre: change(id, data) reaches every callback registered at delivery time,
 * always on the main thread.
 */
public class DataChangeManager {

    private static final DataChangeManager instance = new DataChangeManager();

    /**
     * Copy-on-write, so a callback may register or unregister others during delivery; the loop
     * iterates a snapshot and is not disturbed.
     */
    private final List<DataChangeCallBack> callBacks = new CopyOnWriteArrayList<>();

    public static DataChangeManager get() {
        return instance;
    }

    public void registerChangCallBack(DataChangeCallBack callBack) {
        // Null and duplicate registrations are ignored, so each callback hears an event at most
        // once.
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void unregisterChangCallBack(DataChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    public void change(int dataChangerId, Object data) {
        // On the main thread, delivery runs synchronously before change returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(dataChangerId, data);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(dataChangerId, data));
        }
    }

    private void deliver(int dataChangerId, Object data) {
        for (DataChangeCallBack callBack : callBacks) {
            // A callback unregistered by an earlier one during this round gets nothing.
            if (callBacks.contains(callBack)) {
                callBack.change(dataChangerId, data);
            }
        }
    }
}
