/*
 * Checks that DataChangeManager hands change(id, data) to each registered callback on the main
 * thread and skips callbacks that were unregistered. The change is sent from another thread, so
 * nothing arrives until the main looper is idled; keep records whether it ran on the main looper.
 */
package ps.center.views.DataChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsDataChangeTest {

    @Test
    public void deliversOnMainThreadToRegisteredCallbacksOnly() throws Exception {
        List<String> kept = new ArrayList<>();
        List<String> dropped = new ArrayList<>();
        DataChangeCallBack keep = (id, data) -> kept.add(id + ":" + data + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        DataChangeCallBack drop = (id, data) -> dropped.add(id + ":" + data);
        DataChangeManager.get().registerChangCallBack(keep);
        DataChangeManager.get().registerChangCallBack(drop);
        DataChangeManager.get().unregisterChangCallBack(drop);
        // The manager is shared, so finally unregisters keep even if an assertion fails.
        try {
            Thread sender = new Thread(() -> DataChangeManager.get().change(5, "vip"));
            sender.start();
            sender.join();
            // The sender thread has finished, but delivery is still queued on the paused main
            // looper.
            assertTrue(kept.isEmpty());

            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("5:vip:true"), kept);
            assertTrue(dropped.isEmpty());
        } finally {
            DataChangeManager.get().unregisterChangCallBack(keep);
        }
    }
}
