/*
 * Initialises the ad SDK for the bundled splash path and, once it has started, hands control to
 * ADTask. loadSplashAd stores the activity and both callbacks in fields, configures the SDK with
 * the platform app id and the manifest app name, then starts it. Success leads to loadKaiPingTask,
 * failure goes to the TTAdSdk.Callback, and ADTask's over() reaches the ADTask.CallBack. Each call
 * overwrites the fields, so one instance serves one load at a time.
 */
package ps.center.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import ps.center.business.BusinessConstant;
import ps.center.utils.ManifestUtils;

public class DefaultAdManager {
    public Activity activity;
    public TTAdSdk.Callback callback;
    public ADTask.CallBack taskCallBack;

    public void loadSplashAd(Activity activity, TTAdSdk.Callback callback, ADTask.CallBack taskCallBack) {
        this.activity = activity;
        this.callback = callback;
        this.taskCallBack = taskCallBack;
        // The app id is read from the global configuration, so that configuration must already be
        // loaded when this runs.
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(BusinessConstant.getConfig().config.csjplatform.csj_appid)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(ManifestUtils.getMetaDataValue(activity, "APP_NAME"))
                .useMediation(false)
                .titleBarTheme(1)
                .customController(new TTCustomController() {
                    // The controller answers false to every boolean query and returns empty
                    // strings or null for identifiers. The SDK is therefore given no location,
                    // phone state, Wi-Fi state, external storage, Android ID or audio recording
                    // access.
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return "";
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public String getDevOaid() {
                        return "";
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        return null;
                    }
                })
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开,可以通过日志排查问题,上线时去除该调用
                .directDownloadNetworkType(4)
                .supportMultiProcess(false) //是否支持多进程
                .build());
        //初始化任务
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // Posting to the main looper runs the follow-up on the UI thread whatever thread
                // this callback came from, which matters because loadKaiPingTask starts an
                // activity.
                new Handler(Looper.getMainLooper()).post(() -> notifySuccess());
            }

            @Override
            public void fail(int code, String msg) {
                new Handler(Looper.getMainLooper()).post(() -> notifyFail(code, msg));
            }

            private void notifySuccess() {
                loadKaiPingTask();
            }

            private void notifyFail(int code, String msg) {
                // Failure is passed on only when a callback was given; nothing then reaches
                // taskCallBack, so the caller must finish its flow from fail() alone.
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }

    public final void loadKaiPingTask() {
        ADTask adTask = new ADTask(activity, new ADTask.CallBack() {
            @Override
            public void over() {
                // taskCallBack is called without a null check, so loadSplashAd must be given a
                // non-null one.
                taskCallBack.over();
            }

            @Override
            public void show() {
            }
        });
        adTask.loadKaiPingAd(LaunchType.StartTheAdLoadFirst);
    }
}
