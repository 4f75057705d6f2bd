/*
 * Static helpers for an Android app that handle runtime permissions, service and package checks,
 * hiding the soft keyboard, and installing an APK bundled in assets. Permission requests first
 * show an LRDialog and then pass the request to XXPermissions, with a PermissionCallback that
 * reports back through the caller's CallBackListener. The APK helpers connect in sequence: the
 * archive's package name is read, and that name is then looked up among installed apps. The asset
 * installer uses the topmost Activity from ActivityUtils for every step, so an Activity must be in
 * the foreground when it is called.
 */
package com.peltenor.project.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.permissions.XXPermissions;
import com.peltenor.project.listenner.CallBackListener;
import com.peltenor.project.ui.dialog.LRDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import ps.center.utils.LogUtils;

public class CommonUtil {

    /**
     * Calls the listener's finish only when every permission in the array is already granted; when
     * any is missing it shows no dialog and makes no request.
     */
    public static void getFloatMorePermissions(Context mContext, String dialogName, String dialogContent, boolean isListeners, String leftBtnName, String rightBtnName, String[] mPermissions, CallBackListener mCallBackListener){
        if (XXPermissions.isGranted(mContext, mPermissions)){
            if (ObjectUtils.isNotEmpty(mCallBackListener)) {
                mCallBackListener.finish();
            }
        }
    }
    public static boolean getIsNetImg(String img) {
        if (ObjectUtils.isNotEmpty(img)) {
            if (img.startsWith("http") || img.startsWith("https")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * If all permissions are already held, the listener runs at once; otherwise the user first
     * sees an explanation dialog, and only a dialog result equal to "2" leads to the system
     * request.
     */
    public static void getMorePermissions(Context mContext, String dialogName, String dialogContent, String[] mPermissions, CallBackListener mCallBackListener ) {
        if (XXPermissions.isGranted(mContext, mPermissions)){
            if (ObjectUtils.isNotEmpty(mCallBackListener)) {
                mCallBackListener.finish();
            }
        }else {
            new LRDialog(mContext, dialogName, dialogContent, "取消", "确定", choice -> {
                if ("2".equals(choice)) {
                    requestPermissions(mContext, mPermissions, mCallBackListener, dialogName);
                }
            }).show();
        }
    }

    /**
     * The dialog title is passed on as permissionName, so the failure toast in PermissionCallback
     * reads as that title followed by its suffix.
     */
    private static void requestPermissions(Context mContext, String[] mPermissions, CallBackListener mCallBackListener, String permissionName) {
        //读取/写入权限
        XXPermissions.with(mContext)
                .permission(mPermissions)
                .request(new PermissionCallback(mContext, mCallBackListener, permissionName));
    }

    /**
     * Compares fully qualified class names, so a service with the same simple name in another
     * package does not match.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        // 获取 ActivityManager 对象
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // 获取正在运行的 Service 列表
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        // 遍历 Service 列表，判断目标 Service 是否在运行
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            // Returns at the first running service whose component class matches the given class.
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The keyboard is hidden only when the input method is active and a focused view with a window
     * token exists; otherwise the call does nothing.
     */
    public static void hintKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.getCurrentFocus()!=null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Parses the archive file directly, so the APK does not need to be installed; an unreadable or
     * invalid file gives null.
     */
    public static String getPackageNameFromApkPath(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.packageName;
        } else {
            return null;
        }
    }

    /**
     * A null package name from the archive is logged and treated as not installed. Otherwise the
     * lookup succeeds only for an installed package, and NameNotFoundException means false.
     */
    public static boolean isApkInstalled(Context context, String apkPath) {
        String packageName = getPackageNameFromApkPath(context, apkPath);
        if (packageName == null) {
            LogUtils.e("ApkInstallChecker", "无法获取 APK 的包名");
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies assets/apkFileName into the app's files directory under the same name, then opens the
     * system installer on it.
     */
    public static void installAssetApk(String apkFileName) {
        try {
            InputStream inputStream = ActivityUtils.getTopActivity().getAssets().open(apkFileName);
            OutputStream outputStream = new FileOutputStream(ActivityUtils.getTopActivity().getFilesDir() + "/" + apkFileName);

            // Copies in 1 KB chunks until read returns a value of zero or less, which marks the
            // end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File fileTo = new File(ActivityUtils.getTopActivity().getFilesDir() + "/" + apkFileName);
        Uri uriTo = Uri.fromFile(fileTo);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The content URI comes from a FileProvider with authority "<package>.fileprovider", so
        // the manifest must declare a provider with that authority that covers the files
        // directory.
        intent.setDataAndType(FileProvider.getUriForFile(ActivityUtils.getTopActivity(), AppUtils.getAppPackageName() + ".fileprovider", fileTo),
                "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.getTopActivity().startActivity(intent);
    }


}
