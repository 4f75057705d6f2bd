/*
 * Checks that Save keeps a long, an int, a boolean, a String and a map written through
 * Save.instance, reading them through a new Save so the values must come from storage rather than
 * from the instance.
 */
package ps.center.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameworkSaveTest {

    @Test
    public void eachTypeSurvivesANewStoreInstance() {
        HashMap<String, String> object = new HashMap<>();
        object.put("channel", "store");
        // 4092595200 is beyond int's range, so reading it back shows the long is kept whole; put
        // reports success with true.
        assertTrue(Save.instance.put("uid", Long.valueOf(4092595200L)));
        Save.instance.put("count", 7);
        Save.instance.put("vip", true);
        Save.instance.put("param", "p1");
        Save.instance.put("obj", object);

        Save fresh = new Save();
        assertEquals(4092595200L, fresh.getLong("uid", 0));
        assertEquals(7, fresh.getInt("count", 0));
        assertTrue(fresh.getBoolean("vip", false));
        assertEquals("p1", fresh.getString("param", ""));
        // The map is stored as JSON text and comes back as a String.
        assertEquals("{\"channel\":\"store\"}", fresh.getString("obj", ""));
    }
}
