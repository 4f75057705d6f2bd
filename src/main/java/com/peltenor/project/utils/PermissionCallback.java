/*
 * Receives the XXPermissions result for a request started from CommonUtil. It calls the stored
 * CallBackListener only when all requested permissions are granted. On a permanent denial it shows
 * a toast and opens the system permission settings. On any other failure it shows a toast built
 * from the permission name.
 */
package com.peltenor.project.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.peltenor.project.listenner.CallBackListener;

import java.util.List;

import ps.center.utils.ToastUtils;

public class PermissionCallback implements OnPermissionCallback {

    private final CallBackListener listener;
    private final String permissionName;
    private final Context context;

    public PermissionCallback(Context context, CallBackListener listener, String permissionName) {
        this.context = context;
        this.listener = listener;
        this.permissionName = permissionName;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // A partial grant shows a toast and returns early, so the listener's finish is not called.
        if (!all) {
            ToastUtils.show(context,"获取部分权限成功，但部分权限未正常授予");
            return;
        }
        if (ObjectUtils.isNotEmpty(listener)) {
            listener.finish();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        if (never) {
            ToastUtils.show(context,"被永久拒绝授权，请手动授予读写权限");
            // The system will not ask again after a permanent denial, so the user is sent to the
            // settings page for the denied permissions.
            XXPermissions.startPermissionActivity(context, permissions);
        } else {
            ToastUtils.show(context,permissionName + "失败");
        }
    }
}
