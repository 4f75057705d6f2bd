/*
 * Checks the overlay-permission request made through CommonUtil.getMorePermissions, and how
 * PermissionCallback handles a permanent denial. requestOverlay opens the explanation dialog,
 * confirms it and returns the intent that the activity was asked to start for a result. Each case
 * then feeds a result back with receiveResult and counts the listener's runs in finished. The
 * listener must run only when canDrawOverlays is true at the moment the result arrives, whatever
 * the result code is.
 */
package com.peltenor.project.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.peltenor.gamesight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The overlay permission asked through CommonUtil's explanation dialog, answered through PermissionCallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCallbackFlowTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and
     * finished starts at 0.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int finished;

    private Intent requestOverlay() {
        CommonUtil.getMorePermissions(activity, "打开悬浮窗权限", "开启FPS帧率显示需要打开悬浮窗权限",
                new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, () -> finished++);
        // The dialog is looked up only after the looper idles, so anything posted on the way to
        // showing it has run.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_r).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivityForResult takes the recorded start off the queue, so each call
        // returns the intent of this request only.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void overlayListenerRunsOnlyOnceTheUserGrantsIt() {
        // "取消" on the explanation asks nothing
        CommonUtil.getMorePermissions(activity, "打开悬浮窗权限", "", new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, () -> finished++);
        // The cancel button closes the explanation dialog; no settings screen is started and the
        // listener is not run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_l).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        Intent settings = requestOverlay();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // A cancelled result while the permission is still denied must show the failure toast and
        // leave the listener unrun.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, finished);
        assertEquals("打开悬浮窗权限失败", ShadowToast.getTextOfLatestToast());

        settings = requestOverlay();
        // The permission is granted before the result arrives while the code stays
        // RESULT_CANCELED, so the listener runs because of the permission state, not the result
        // code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, finished);

        // Once granted, the listener runs at once with no dialog.
        CommonUtil.getMorePermissions(activity, "打开悬浮窗权限", "", new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, () -> finished++);
        // No looper idle comes before this check, so when the permission is already held the
        // listener runs synchronously inside the call.
        assertEquals(2, finished);
    }

    @Test
    public void permanentDenialSendsTheUserToTheAppSettings() {
        // The second argument marks the denial as permanent; the callback then opens the app's
        // details settings and shows a toast, and never runs the listener.
        new PermissionCallback(activity, () -> finished++, "读写权限")
                .onDenied(Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE), true);
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("被永久拒绝授权，请手动授予读写权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, finished);
    }
}
