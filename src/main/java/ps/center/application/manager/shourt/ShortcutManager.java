/*
 * Builds the launcher's dynamic shortcuts from the uninstall_retain entries in the config, and
 * opens a target activity from a shortcut's extras. execute turns each entry's launch_page, path,
 * link, name and icon into an Intent and a ShortcutInfo, then replaces the dynamic set in one
 * call. getResId maps an icon name to a mipmap resource. jumpConfigPager opens either the given
 * class or the activity class named by packageName, and passes the same three extras.
 */
package ps.center.application.manager.shourt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.UIUtils;

/**
 * 长按图标弹出的快捷方式列表
 */
public class ShortcutManager {

    public static void execute(Context context) {
        // Dynamic shortcuts need API 25 (N_MR1), so older devices do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            android.content.pm.ShortcutManager shortcutManager = context.getSystemService(android.content.pm.ShortcutManager.class);
            AppConfig config = BusinessConstant.getConfig();
            // Returns if any config level is missing or is_active is "0". Any other value
            // proceeds.
            if (config == null || config.standard_conf == null || config.standard_conf.uninstall_retain == null
                    || config.standard_conf.uninstall_retain.comm == null || config.standard_conf.uninstall_retain.comm.is_active.equals("0")) {
                return;
            }

            List<ShortcutInfo> dynamicInfos = new ArrayList<>();
            try {
                List<AppConfig.StandardConfBean.UninstallRetainBean.FuncBean.PopIconListArrBean> list = config.standard_conf.uninstall_retain.func.pop_icon_list_arr;
                if (list == null || list.size() == 0) {
                    return;
                }

                for (int i = 0; i < config.standard_conf.uninstall_retain.func.pop_icon_list_arr.size(); i++) {
                    String pkg = config.standard_conf.uninstall_retain.func.pop_icon_list_arr.get(i).path;
                    String link = config.standard_conf.uninstall_retain.func.pop_icon_list_arr.get(i).link;
                    // launch_page must be a fully qualified class name. A ClassNotFoundException
                    // goes to the catch, so one bad entry leaves all shortcuts unchanged.
                    Intent shortcut = new Intent(context, Class.forName(config.standard_conf.uninstall_retain.func.pop_icon_list_arr.get(i).launch_page));
                    shortcut.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // These extra keys ("action", "packageName", "openUrl") are the same ones
                    // jumpConfigPager writes.
                    shortcut.putExtra("action", "shortcut");
                    shortcut.putExtra("packageName", pkg);
                    shortcut.putExtra("openUrl", link);
                    shortcut.setAction(Intent.ACTION_VIEW);
                    // The ID is "uninstallshort" plus a random number from 0 to 999998, e.g.
                    // "uninstallshort4821", so each run uses new IDs.
                    ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, String.format("uninstallshort%s", new Random().nextInt(999999)))
                            .setShortLabel(config.standard_conf.uninstall_retain.func.pop_icon_list_arr.get(i).name)
                            .setLongLabel(config.standard_conf.uninstall_retain.func.pop_icon_list_arr.get(i).name)
                            .setIcon(Icon.createWithResource(context, getResId(context, config.standard_conf.uninstall_retain.func.pop_icon_list_arr.get(i).icon)))
                            .setIntent(shortcut).build();
                    dynamicInfos.add(shortcutInfo);
                }

                if (dynamicInfos.size() > 0) {
                    // setDynamicShortcuts replaces every dynamic shortcut the app published
                    // earlier.
                    shortcutManager.setDynamicShortcuts(dynamicInfos);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据配置的icon名获取mipmap资源id
     */
    public static int getResId(Context context, String icon) {
        // For example, the icon "scan" resolves to the mipmap named business_uninstall_scan.
        return UIUtils.stringToResourceId(context, "mipmap", String.format("business_uninstall_%s", icon));
    }

    /**
     * Returns true only if startActivity ran without throwing. A null packageName returns false
     * without starting anything.
     */
    public static boolean jumpConfigPager(Activity activity, Class<?> cls, String action, String packageName, String openUrl) {
        if (packageName != null) {
            // "main" opens the caller-supplied cls instead of looking up a class by name.
            if (packageName.equals("main")
            ) {
                try {
                    Intent intent = new Intent(activity, cls);
                    intent.putExtra("action", action);
                    intent.putExtra("packageName", packageName);
                    intent.putExtra("openUrl", openUrl);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            try {
                // Any other packageName is treated as an activity class name. If it is unknown,
                // the method returns false.
                Class<?> activityClass = Class.forName(packageName);
                Intent intent = new Intent(activity, activityClass);
                intent.putExtra("action", action);
                intent.putExtra("packageName", packageName);
                intent.putExtra("openUrl", openUrl);
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
}
