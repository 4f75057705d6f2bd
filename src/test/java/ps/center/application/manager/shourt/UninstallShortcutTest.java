package ps.center.application.manager.shourt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import ps.center.application.R;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Super;

/** Uninstall retention: ShortcutManager.execute builds the config's launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UninstallShortcutTest {

    /** Stands for the config's launch page (UninstallActivity waits for the ad rules to compile). */
    public static class LaunchPage extends Activity {
    }

    private Application app;
    private AppConfig.StandardConfBean.UninstallRetainBean retain;

    @Before
    public void setUp() throws Exception {
        // The config the centre server stand-in serves at start.
        String json = new String(Files.readAllBytes(new File("stubs/server/centerserver/center-config.json").toPath()), "UTF-8");
        BusinessConstant.config = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("init"), AppConfig.class);
        retain = BusinessConstant.config.standard_conf.uninstall_retain;
        retain.func.pop_icon_list_arr.get(0).launch_page = LaunchPage.class.getName();
        app = RuntimeEnvironment.getApplication();
        Super.init(app);
    }

    private List<ShortcutInfo> dynamicShortcuts() {
        return app.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts();
    }

    @Test
    public void configEntryBecomesALauncherShortcutToItsPage() {
        ShortcutManager.execute(app);

        List<ShortcutInfo> shortcuts = dynamicShortcuts();
        assertEquals(1, shortcuts.size());
        ShortcutInfo shortcut = shortcuts.get(0);
        assertEquals("卸载", shortcut.getShortLabel().toString());
        assertEquals(R.mipmap.business_uninstall_1, shortcut.getIcon().getResId());
        Intent intent = shortcut.getIntent();
        assertEquals(LaunchPage.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("shortcut", intent.getStringExtra("action"));
        assertEquals("main", intent.getStringExtra("packageName"));
        assertEquals("", intent.getStringExtra("openUrl"));
    }

    @Test
    public void inactiveRetentionOrUnknownPageBuildsNoShortcut() {
        retain.comm.is_active = "0";
        ShortcutManager.execute(app);
        assertTrue(dynamicShortcuts().isEmpty());

        retain.comm.is_active = "1";
        retain.func.pop_icon_list_arr.get(0).launch_page = "ps.center.NoSuchPage";
        ShortcutManager.execute(app);
        assertTrue(dynamicShortcuts().isEmpty());
    }
}
