package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the XXPermissions stand-in (see XXPermissions): a headless fragment on the asking
 * activity. It first asks the runtime permissions in one system dialog, then opens the settings
 * screen of each special permission still missing, and reports once every answer is in (the
 * dialog result, or the user's return from a settings screen).
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x7A11;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private final List<String> specialsLeft = new ArrayList<>();
    private boolean started;

    static void launch(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started || callback == null) {
            return;
        }
        started = true;
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isGranted(getActivity(), permission)) {
                continue;
            }
            if (XXPermissions.isSpecial(permission)) {
                specialsLeft.add(permission);
            } else {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            nextSpecial();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        if (requestCode == REQUEST_CODE) {
            nextSpecial();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            nextSpecial();
        }
    }

    private void nextSpecial() {
        if (!specialsLeft.isEmpty()) {
            String permission = specialsLeft.remove(0);
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), permission), REQUEST_CODE);
            return;
        }
        report();
    }

    private void report() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // After a refusal the system stops showing its dialog once it no longer wants a
                // rationale: the user ticked "don't ask again" (special permissions never get so).
                if (!XXPermissions.isSpecial(permission)
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        OnPermissionCallback callback = this.callback;
        this.callback = null;
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }
}
