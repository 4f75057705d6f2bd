/*
 * Asks for the overlay permission and then starts the DebugWindow service. The button opens the
 * system overlay-settings page for this package. Each onResume, including the return from that
 * page, checks the permission. Once it is granted, the service starts and this screen finishes, so
 * with the permission already held the screen closes on its first resume.
 */
package ps.center.application.exception.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import ps.center.application.databinding.BusinessActivityDebugBinding;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

public class DebugActivity extends BaseActivityVB<BusinessActivityDebugBinding> {

    @Override
    public BusinessActivityDebugBinding getLayout() {
        return BusinessActivityDebugBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {

    }

    @Override
    public void setListener() {
        binding.open.setOnClickListener(this::onOpenClick);
    }

    private void onOpenClick(final View view) {
        requestWindowPermission(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check also catches the user returning from the settings
        // page.
        if (isOpenWindowPermission(this)) {
            startService(new Intent(getApplicationContext(), DebugWindow.class));
            finish();
        }
    }

    /**
     * 对悬浮窗口权限进行检查。
     *
     * @return 当前应用程序是否已经拥有悬浮窗口权限。
     */
    public static boolean isOpenWindowPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * 申请悬浮窗权限
     */
    public static void requestWindowPermission(Context context) {
        // The package: URI opens the settings page for this app instead of the general list.
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
    }
}
