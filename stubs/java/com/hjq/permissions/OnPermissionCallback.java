package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stand-in for XXPermissions' (com.github.getActivity:XXPermissions 13-18, not served by any
 * registry here) result callback. onGranted gets the granted permissions and whether all were
 * granted; onDenied gets the denied ones and whether the system will no longer ask.
 */
public interface OnPermissionCallback {

    void onGranted(@NonNull List<String> permissions, boolean all);

    /**
     * Abstract here, unlike XXPermissions, where it has an empty default body.
     */
    void onDenied(@NonNull List<String> permissions, boolean never);
}
