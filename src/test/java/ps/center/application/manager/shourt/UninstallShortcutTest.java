package ps.center.application.manager.shourt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import ps.center.application.R;
import ps.center.application.ad.UninstallActivity;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;

/** Uninstall retention: the config's launcher shortcuts, and the UninstallActivity they open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UninstallShortcutTest {

    private Application app;
    private AppConfig.StandardConfBean.UninstallRetainBean retain;

    @Before
    public void setUp() throws Exception {
        // The config the centre server stand-in serves at start; no ad rules are loaded, so the
        // uninstall scenes skip their ads.
        String json = new String(Files.readAllBytes(new File("stubs/server/centerserver/center-config.json").toPath()), "UTF-8");
        // Only the "init" object of the file maps onto AppConfig; it is set as the static config
        // that ShortcutManager reads.
        BusinessConstant.config = new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("init"), AppConfig.class);
        BusinessConstant.adShowRuleConfig = null;
        // Kept as a live reference, so edits made in a test change what the next execute call
        // sees.
        retain = BusinessConstant.config.standard_conf.uninstall_retain;
        app = RuntimeEnvironment.getApplication();
        Super.init(app);
        // Debug logging is switched on so the scene log lines reach ShadowLog for the assertion
        // below.
        LogUtils.DEBUG = true;
    }

    private List<ShortcutInfo> dynamicShortcuts() {
        // The platform ShortcutManager is fully qualified because this package has its own class
        // of that name.
        return app.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts();
    }

    @Test
    public void configShortcutOpensUninstallActivityWhoseButtonLeadsToAppSettings() {
        // With retention active in the served config, execute builds exactly one shortcut.
        ShortcutManager.execute(app);

        List<ShortcutInfo> shortcuts = dynamicShortcuts();
        assertEquals(1, shortcuts.size());
        ShortcutInfo shortcut = shortcuts.get(0);
        assertEquals("卸载", shortcut.getShortLabel().toString());
        assertEquals(R.mipmap.business_uninstall_1, shortcut.getIcon().getResId());
        Intent intent = shortcut.getIntent();
        assertEquals(UninstallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // The launcher starts the shortcut's intent.
        ActivityController<UninstallActivity> controller = Robolectric.buildActivity(UninstallActivity.class, intent).setup();
        // The activity reads action, packageName and openUrl from the shortcut's intent; openUrl
        // is empty here.
        UninstallActivity activity = controller.get();
        assertEquals("shortcut", activity.action);
        assertEquals("main", activity.packageName);
        assertEquals("", activity.openUrl);
        // Scenes 10, 11 and 12 run one after the other, 200 ms after the page opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The "场景12结束" line shows that the last scene finished within the 200 ms.
        assertTrue(ShadowLog.getLogsForTag(LogUtils.TAG).stream().anyMatch(l -> l.msg.startsWith("场景12结束")));

        activity.binding.uninstallBtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + app.getPackageName(), next.getDataString());
        // Taken down without finish(), which would end the process.
        controller.pause().stop().destroy();
    }

    @Test
    public void inactiveRetentionOrUnknownPageBuildsNoShortcut() {
        // With retention marked inactive, no shortcut is published.
        retain.comm.is_active = "0";
        ShortcutManager.execute(app);
        assertTrue(dynamicShortcuts().isEmpty());

        retain.comm.is_active = "1";
        // With retention active but the page class missing, no shortcut is built either.
        retain.func.pop_icon_list_arr.get(0).launch_page = "ps.center.NoSuchPage";
        ShortcutManager.execute(app);
        assertTrue(dynamicShortcuts().isEmpty());
    }
}
