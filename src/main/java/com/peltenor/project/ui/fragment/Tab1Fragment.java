/*
 * Drives the home tab: aspect-ratio presets applied through a Shizuku user service, the FPS
 * overlay switch and its color picker, and the Shizuku setup and permission flow. initData fills
 * the preset list and colors, builds the dialogs and registers the Shizuku binder and permission
 * listeners; setListener wires the clicks and needs sizeAdapter from initData. onResume re-reads
 * whether FPSFloatService runs and refreshes the Shizuku label. Once permission is granted, it
 * also restores the saved preset and binds the user service. The connection stores userService,
 * which resetSize and SizeSelectListener use to run wm commands, while fpsRunning is shared with
 * FpsFreeListener.
 */
package com.peltenor.project.ui.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.FragmentTab1Binding;
import com.peltenor.project.listenner.CallBackListener;
import com.peltenor.project.service.FPSFloatService;
import com.peltenor.project.service.IUserService;
import com.peltenor.project.service.UserService;
import com.peltenor.project.ui.activity.StudioActivity;
import com.peltenor.project.ui.adapter.SizeAdapter;
import com.peltenor.project.ui.bean.ColorBean;
import com.peltenor.project.ui.bean.SizeBean;
import com.peltenor.project.ui.dialog.FPSBottomDialog;
import com.peltenor.project.ui.dialog.LRDialog;
import com.peltenor.project.ui.dialog.LRDialogSigleInstance;
import com.peltenor.project.ui.dialog.OpenPermissionLRDialog;
import com.peltenor.project.ui.dialog.ShizukuPermissionLRDialog;
import com.peltenor.project.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import ps.center.business.utils.free.FreeManager;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;
import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialog;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

import rikka.shizuku.Shizuku;

public class Tab1Fragment extends BaseFragmentVB<FragmentTab1Binding> {

    /**
     * Built in initData; SizeSelectListener receives it as the click adapter and changes its
     * items' isCheck.
     */
    public SizeAdapter sizeAdapter;
    public ShizukuPermissionLRDialog shizukuDialog;
    public List<ColorBean> colorList = new ArrayList<>();
    public LRDialog fpsTipDialog;
    public FPSBottomDialog fpsBottomDialog;
    /**
     * Whether the FPS overlay service is taken to be running. The start and stop paths flip it
     * instead of assigning it, and onResume overwrites it from the real service state.
     */
    public boolean fpsRunning;

    @Override
    public FragmentTab1Binding getLayout() {
        return FragmentTab1Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(BundleGet b) {
        //顶部边距为ActionBar高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivStudio.getLayoutParams();
        // Pushes the studio image below the action bar height reported by ImmersionBar.
        layoutParams.topMargin = ImmersionBar.getActionBarHeight(this);
        binding.ivStudio.setLayoutParams(layoutParams);

        //初始化shizuku状态
        binding.tvShizuku.setText("未授权");
        //分辨率条目
        sizeAdapter = new SizeAdapter(R.layout.item_size);
        binding.rvSize.setAdapter(sizeAdapter);

        // Preset order matters, because the saved "clickPosition" is an index into this list.
        List<SizeBean> sizeList = new ArrayList();
        sizeList.add(new SizeBean(R.mipmap.img_home_size1, 2, 3));
        sizeList.add(new SizeBean(R.mipmap.img_home_size2, 9, 16));
        sizeList.add(new SizeBean(R.mipmap.img_home_size3, 3, 4));
        sizeList.add(new SizeBean(R.mipmap.img_home_size4, 10, 16));
        sizeAdapter.setNewData(sizeList);

        //当前分辨率
        int w = Save.instance.getInt("screenWidth", ScreenUtils.getScreenWidth());
        int h = Save.instance.getInt("screenHeight", ScreenUtils.getScreenHeight());
        binding.tvSize.setText(w + "x" + h);
        //当前系统版本
        String sdkVersionName = DeviceUtils.getSDKVersionName();
        binding.tvVersion.setText(sdkVersionName);

        //如果小于等于android10，弹窗提示
        int sdkVersionInt = 10;
        try {
            sdkVersionInt = Integer.valueOf(sdkVersionName);
        } catch (Exception e) {

        }
        if (sdkVersionInt <= 10) {
            LRDialogSigleInstance.getInstance().show();
        }
        /**
         * FPS显示颜色
         */
        colorList.clear();
        colorList.add(new ColorBean("#F9DCE1"));
        colorList.add(new ColorBean("#F9D898"));
        colorList.add(new ColorBean("#D8EFEE"));
        colorList.add(new ColorBean("#F8D2AF"));
        colorList.add(new ColorBean("#FBAEAA"));

        colorList.add(new ColorBean("#AEC7DF"));
        colorList.add(new ColorBean("#AEC7DF"));
        colorList.add(new ColorBean("#5FB7C7"));
        colorList.add(new ColorBean("#E4D1F5"));
        colorList.add(new ColorBean("#95C0E3"));

        colorList.add(new ColorBean("#F27876"));
        colorList.add(new ColorBean("#CFEBD9"));
        colorList.add(new ColorBean("#845170"));
        colorList.add(new ColorBean("#FFFFFF"));
        colorList.add(new ColorBean("#000000"));

        // Shown when the FPS settings button is pressed while the overlay is off. Confirming asks
        // for the overlay permission and then starts FPSFloatService directly, with no FreeManager
        // check, unlike the flFpsOpen path.
        fpsTipDialog = new LRDialog(ActivityUtils.getTopActivity(), "提示", "请先开启FPS帧率显示", "", "确定", new BaseDialog.Call() {
            @Override
            public void call(Object b) {
                CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(), "打开悬浮窗权限", "开启FPS帧率显示需要打开悬浮窗权限", new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, new CallBackListener() {
                    @Override
                    public void finish() {
                        binding.ivFps.setBackgroundResource(R.mipmap.img_fps_y);
                        ActivityUtils.getTopActivity().startService(new Intent(ActivityUtils.getTopActivity(), FPSFloatService.class));
                        fpsRunning = !fpsRunning;
                    }
                });
            }
        });
        // The broadcast carries no extras, so the picked color reaches listeners only through the
        // "fps_color" entry saved just before it.
        fpsBottomDialog = new FPSBottomDialog(ActivityUtils.getTopActivity(), colorList, pickedColor -> {
            String colorStr = (String) pickedColor;
            Save.instance.put("fps_color", colorStr);
            Intent intent = new Intent("FPS_Action");
            LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
        });
        /**
         * shizuku弹窗
         */
        shizukuDialog = new ShizukuPermissionLRDialog(ActivityUtils.getTopActivity(), true, action -> {
            switch ((String) action) {
                case "1":
                    startActivity(new Intent(ActivityUtils.getTopActivity(), StudioActivity.class));
                    break;
                case "2":
                    CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(), "打开安装apk权限", "调整屏幕比例需要安装Shizuku软件", new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, () -> {
                        installApk();
                    });
                    break;
                case "3":
                    // Each branch test queries Shizuku again and rewrites the label. State 0 leads
                    // to the guide after the install permission step, 1 to the consent dialog, and
                    // 2 to a dialog that closes shizukuDialog.
                    if ((updateShizukuStatus() == 0)) {
                        CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(), "打开安装apk权限", "调整屏幕比例需要安装Shizuku软件", new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, () -> {
                            showShizukuGuide();
                        });
                    } else if ((1 == updateShizukuStatus())) {
                        new OpenPermissionLRDialog(ActivityUtils.getTopActivity(), "调整屏幕比例需要用到Shizuku", "允许使用Shizuku吗？", "拒绝", "始终允许", choice -> {
                            switch ((String) choice) {
                                case "1":
                                    ToastUtils.show("已拒绝使用Shizuku");
                                    break;
                                case "2":
                                    Shizuku.requestPermission(7);
                                    break;
                            }
                        }).show();
                    } else if ((2 == updateShizukuStatus())) {
                        new LRDialog(ActivityUtils.getTopActivity(), "授予权限已成功", "关闭弹窗？", "", "确认", b2 -> {
                            shizukuDialog.dismiss();
                        }).show();
                    }
                    break;
            }
        });
        // 注册绑定监听器
        Shizuku.addBinderReceivedListenerSticky(mBinderReceivedListener);
        // 注册解绑监听器
        Shizuku.addBinderDeadListener(mBinderDeadListener);
        // 注册权限结果监听器
        Shizuku.addRequestPermissionResultListener(mRequestPermissionResultListener);
    }

    // 安装assets中的Shizuku apk
    public static void installApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = ActivityUtils.getTopActivity().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                LogUtils.e("ApkInstallAndroid 8.0 及以上版本，需开启安装未知来源权限");
                //开启安装未知来源权限
                Uri packageURI = Uri.parse("package:" + ActivityUtils.getTopActivity().getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ActivityUtils.getTopActivity().startActivityForResult(intent, 1);
                return;
            }
        }
        // Whether Shizuku counts as installed is decided by CommonUtil.isApkInstalled against the
        // apk path in the app's files directory.
        String path = ActivityUtils.getTopActivity().getFilesDir() + "/Shizuku.apk";
        boolean apkInstalled = CommonUtil.isApkInstalled(ActivityUtils.getTopActivity(), path);
        if (apkInstalled) {
            ToastUtils.show("Shizuku应用app已安装,查看教程运行Shizuku");
        } else {
            CommonUtil.installAssetApk("Shizuku.apk");
        }
    }

    /**
     * Same permission gate as installApk, but past it this only shows a toast: an install hint
     * when the apk is missing and a run hint when it is present.
     */
    public static void showShizukuGuide() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = ActivityUtils.getTopActivity().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                LogUtils.e("ApkInstallAndroid 8.0 及以上版本，需开启安装未知来源权限");
                //开启安装未知来源权限
                Uri packageURI = Uri.parse("package:" + ActivityUtils.getTopActivity().getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                ActivityUtils.getTopActivity().startActivityForResult(intent, 1);
                return;
            }
        }
        String path = ActivityUtils.getTopActivity().getFilesDir() + "/Shizuku.apk";
        boolean apkInstalled = CommonUtil.isApkInstalled(ActivityUtils.getTopActivity(), path);
        if (!apkInstalled) {
            ToastUtils.show("请下安装Shizuku");
        } else {
            ToastUtils.show("请按照教程使Shizuku运行起来");
        }
    }

    @Override
    public void setListener() {
        binding.ivStudio.setOnClickListener(v -> {
            startActivity(new Intent(ActivityUtils.getTopActivity(), StudioActivity.class));
        });
        // Preset clicks branch on the Shizuku state. State 0 shows a dialog leading to
        // StudioActivity, 1 asks for consent, and 2 goes through FreeManager to
        // SizeSelectListener, which applies the preset.
        sizeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int shizukuStatus = updateShizukuStatus();
            if ((shizukuStatus == 0)) {
                LRDialog lrDialog = new LRDialog(
                        ActivityUtils.getTopActivity(),
                        "提示",
                        "Shizuku未运行，请查看使用教程",
                        "",
                        "查看教程",
                        object -> {
                            String url = "";
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), StudioActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        });
                lrDialog.show();
            } else if ((1 == shizukuStatus)) {
                new LRDialog(ActivityUtils.getTopActivity(), "调整屏幕比例需要用到Shizuku", "允许使用Shizuku吗？", "拒绝", "始终允许", choice -> {
                    switch ((String) choice) {
                        case "1":
                            ToastUtils.show("已拒绝使用Shizuku");
                            break;
                        case "2":
                            // Request code 7 is the code onPermissionRequested maps to
                            // bindService.
                            Shizuku.requestPermission(7);
                            break;
                    }
                }).show();
            } else {
                FreeManager.get().us(ActivityUtils.getTopActivity(), new SizeSelectListener(this, adapter, position));
            }
        });
        //Shizuku状态
        binding.llShizuku.setOnClickListener(v -> {
            int shizukuStatus = updateShizukuStatus();
            // When permission is already granted, the click only refreshes the label.
            if (shizukuStatus != 0) {
                if (shizukuStatus == 1) {
                    new LRDialog(ActivityUtils.getTopActivity(), "调整屏幕比例需要用到Shizuku", "允许使用Shizuku吗？", "拒绝", "始终允许", new ShizukuChoiceCall(this)).show();
                }
            } else {  //弹窗
                shizukuDialog.show();
            }
        });
        //重置分辨率
        binding.flResetSize.setOnClickListener(v -> {
            resetSize();
        });
        binding.flFpsSet.setOnClickListener(v -> {
            // Color settings open only while the overlay runs; otherwise the tip dialog offers to
            // start it first.
            if (!fpsRunning) {
                fpsTipDialog.show();
            } else {
                if (ObjectUtils.isNotEmpty(fpsBottomDialog)) {
                    fpsBottomDialog.show();
                }
            }
        });
        binding.flFpsOpen.setOnClickListener(v -> {
            // Stopping flips fpsRunning straight back. Starting goes through the overlay
            // permission, then FpsPermissionCallback, then FreeManager, and FpsFreeListener flips
            // the flag on success.
            if (fpsRunning) {
                binding.ivFps.setBackgroundResource(R.mipmap.img_fps_n);
                ActivityUtils.getTopActivity().stopService(new Intent(ActivityUtils.getTopActivity(), FPSFloatService.class));
                fpsRunning = !fpsRunning;
            } else {
                CommonUtil.getMorePermissions(ActivityUtils.getTopActivity(), "打开悬浮窗权限", "开启FPS帧率显示需要打开悬浮窗权限", new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, new FpsPermissionCallback(this));
            }
        });
    }

    /**
     * Restores the saved width, height and density through the user service, then clears the saved
     * and shown selection. With no bound service nothing changes at all, including the selection.
     */
    public void resetSize() {
        if (ObjectUtils.isNotEmpty(userService)) {
            int w = Save.instance.getInt("screenWidth", ScreenUtils.getScreenWidth());
            int h = Save.instance.getInt("screenHeight", ScreenUtils.getScreenHeight());
            int densityDpi = Save.instance.getInt("screenDensityDpi", ScreenUtils.getScreenDensityDpi());

            // Command failures are ignored here, so the selection is cleared even if the wm
            // commands failed.
            try {
                userService.exec("wm size " + w + "x" + h);
                userService.exec("wm density " + densityDpi);
            } catch (Exception e) {
            }
            Save.instance.put("clickPosition", -1);
            if (ObjectUtils.isNotEmpty(sizeAdapter)) {
                List<SizeBean> data = sizeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    SizeBean sizeBean = data.get(i);
                    sizeBean.isCheck = false;
                }
                // Passing the same list to setNewData makes the adapter redraw the cleared checks.
                sizeAdapter.setNewData(data);
            }
        }
    }

    /**
     * Maps Shizuku to 2 when permission is granted and to 1 for a pre-v11 server or any case where
     * permission is not granted. It returns 0 only when a Shizuku call throws, which
     * updateShizukuStatus shows as not running.
     */
    public final int getShizukuState() {
        if (Shizuku.isPreV11()) {
            // Pre-v11 is unsupported
            return 1;
        }

        try {
            if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) {
                return 2;
            } else if (Shizuku.shouldShowRequestPermissionRationale()) {
                // Users choose "Deny and don't ask again"
                return 1;
            } else {
                // Request the permission
                return 1;
            }
        } catch (Throwable e) {
            LogUtils.e(Log.getStackTraceString(e));
        }
        return 0;
    }

    /**
     * Unbinding is skipped below Shizuku version 10, and any Throwable is swallowed, so callers
     * get no failure signal.
     */
    public final void unbindService() {
        try {
            if (Shizuku.getVersion() >= 10) {
                Shizuku.unbindUserService(mUserServiceArgs, mUserServiceConnection, true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * Works like unbindService; the result arrives later in mUserServiceConnection rather than
     * from this call.
     */
    public final void bindService() {
        try {
            if (Shizuku.getVersion() >= 10) {
                Shizuku.bindUserService(mUserServiceArgs, mUserServiceConnection);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            e.toString();
        }
    }

    /**
     * Queries the state, writes the matching label and returns the state; click handlers use it
     * both to refresh the UI and to choose a branch.
     */
    public final int updateShizukuStatus() {
        int state = getShizukuState();
        switch (state) {
            case 0:
                binding.tvShizuku.setText("未运行");
                break;
            case 1:
                binding.tvShizuku.setText("未授权");
                break;
            case 2:
                binding.tvShizuku.setText("已授权");
                break;
        }
        return state;
    }

    /**
     * Called through mRequestPermissionResultListener. On a grant, code 7 (the code every
     * requestPermission call here uses) binds the user service and code 8 unbinds it; any denial
     * only shows a toast, whatever the code.
     */
    public final void onPermissionRequested(int requestCode, int grantResult) {
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 7:
                    bindService();
                    break;
                case 8:
                    unbindService();
                    break;
            }
        } else {
            ToastUtils.show("授权失败");
        }
    }

    /**
     * userService服务相关
     */
    public IUserService userService;
    public final ServiceConnection mUserServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            String shizukuServiceName = componentName.getClassName();
            // pingBinder rejects a binder whose process has already died, which leaves userService
            // unchanged.
            if (iBinder != null && iBinder.pingBinder()) {
                userService = IUserService.Stub.asInterface(iBinder);

                binding.tvShizuku.setText("已授权");
            } else {
                componentName.toString();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtils.e("服务已断开");
        }
    };
    /**
     * Points Shizuku at UserService under the given package name, run as a non-daemon with the
     * "service" process suffix. The same args object is passed to both bindService and
     * unbindService.
     */
    public final Shizuku.UserServiceArgs mUserServiceArgs = new Shizuku.UserServiceArgs(
            new ComponentName("com.peltenor.gamesightd", UserService.class.getName()))
            .daemon(false).processNameSuffix("service").debuggable(false).version(310);
    /**
     * Kept as fields so that onDestroySelf can remove the same listener instances that were
     * registered.
     */
    public final Shizuku.OnBinderReceivedListener mBinderReceivedListener = () -> {
        updateShizukuPreV11Status();
    };
    public final Shizuku.OnBinderDeadListener mBinderDeadListener = () -> {
        onBinderDead();
    };
    public final Shizuku.OnRequestPermissionResultListener mRequestPermissionResultListener = (requestCode, grantResult) -> onPermissionRequested(requestCode, grantResult);

    // 系统权限申请回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the unknown-sources settings page opened by installApk and
        // showShizukuGuide; when permission is now granted, this installs the bundled apk.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = ActivityUtils.getTopActivity().getPackageManager().canRequestPackageInstalls();
                if (haveInstallPermission) {
                    LogUtils.e("ApkInstall用户已开启安装未知来源权限，可以安装");
                    CommonUtil.installAssetApk("Shizuku.apk");
                } else {
                    ToastUtils.show("未开启安装未知来源权限，无法安装");
                    LogUtils.e("ApkInstall", "用户未开启安装未知来源权限，无法安装");
                }
            }
        }
    }

    /**
     * Only a pre-v11 server changes the label here; otherwise the label keeps its last value until
     * updateShizukuStatus runs.
     */
    private void updateShizukuPreV11Status() {
        if (Shizuku.isPreV11()) {
            binding.tvShizuku.setText("未运行");
        }
    }

    private void onBinderDead() {
        LogUtils.e("Binder dead");
        binding.tvShizuku.setText("未运行");
    }

    /**
     * Not a lifecycle override, so the unbind and the listener removal run only when something
     * calls this method.
     */
    public void onDestroySelf() {
        super.onDestroy();
        unbindService();
        Shizuku.removeBinderReceivedListener(mBinderReceivedListener);
        Shizuku.removeBinderDeadListener(mBinderDeadListener);
        Shizuku.removeRequestPermissionResultListener(mRequestPermissionResultListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that the icon and the flag follow the actual service state.
        fpsRunning = CommonUtil.isServiceRunning(ActivityUtils.getTopActivity(), FPSFloatService.class);
        binding.ivFps.setBackgroundResource(fpsRunning ? R.mipmap.img_fps_y : R.mipmap.img_fps_n);
        int shizukuStatus = updateShizukuStatus();
        // Preset restore and binding happen only with granted permission; other states leave the
        // list and the service untouched.
        if (2 == shizukuStatus) {
            if (ObjectUtils.isNotEmpty(sizeAdapter)) {
                List<SizeBean> data = sizeAdapter.getData();
                //恢复点击的条目
                int position = Save.instance.getInt("clickPosition", -1);
                // A value of -1 means no preset is saved. The loop only checks the item at the
                // saved index, so an index past the end of the list marks nothing, and other items
                // keep their current checks.
                if (position != -1) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            SizeBean sizeBean = data.get(i);
                            sizeBean.isCheck = true;
                            break;
                        }
                    }
                }
                sizeAdapter.setNewData(data);
            }
            // Bound again on each resume while permission is granted; the connection callback then
            // replaces userService.
            bindService();
        }
    }
}
