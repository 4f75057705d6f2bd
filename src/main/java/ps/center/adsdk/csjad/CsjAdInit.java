/*
 * Sets up and starts the CSJ ad SDK from the business config. It first reads the ad config and
 * turns mediation on when the splash module state is "1" or "3". It then scans the bidding config
 * for the entry whose platform maps to AdnType.CSJ and takes that entry's app id. These feed a
 * TTAdConfig whose custom controller answers false, an empty string or null to each query.
 * TTAdSdk.init runs before TTAdSdk.start, and the start result is posted to the main thread and
 * passed to the optional InitCallback in the callback field.
 */
package ps.center.adsdk.csjad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Locale;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.utils.AdnUtils;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.utils.ManifestUtils;

/**
 * 描述：穿山甲广告初始化
 *
 */
public class CsjAdInit {

    /**
     * 回调
     */
    public InitCallback callback;

    /**
     * 获得回调
     * @param init 初始化对象
     * @return 回调
     */
    public static InitCallback getCallback(CsjAdInit init) {
        // Returns null when no callback was given, so callers must check, as the notify methods
        // below do.
        return init.callback;
    }

    /**
     * 穿山甲广告初始化
     * @param context 上下文
     */
    public void initializeCsjAdSdk(Context context) {

        // Defaults kept when a config read throws: mediation off and a fixed fallback app id.
        boolean useMediation = false;
        String appId = "123456";
        try {
            // Any null along this field chain, including a null module state, throws and is caught
            // below, leaving useMediation false.
            AdConfig adConfig = BusinessConstant.getAdConfig();

            if (adConfig.ad_conf.opscreen_ad.func.ad_module_state.equals("1")
                    || adConfig.ad_conf.opscreen_ad.func.ad_module_state.equals("3")
            ) {
                // For example state "3" turns mediation on, while "2" leaves it off.
                useMediation = true;
            } else {
                useMediation = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AdBidding adBidding = BusinessConstant.getAdBiddingConfig();
            // Only the first ad_state_cfg entry is scanned, and the loop does not stop at a match,
            // so with two CSJ entries the later app id wins; an empty list throws on get(0) and
            // keeps the fallback.
            for (AdBidding.AdStateCfgBean.StateListBean state : adBidding.ad_state_cfg.get(0).state_list) {
                if (AdnUtils.mediaNameToAdn(state.media_platform) == AdnType.CSJ) {
                    appId = state.media_appid;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built after both reads so the config carries their final values.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) // 使用TextureView播放视频
                .appName(ManifestUtils.getMetaDataValue(context, "APP_NAME"))
                .useMediation(useMediation) // 是否使用聚合
                .titleBarTheme(1)
                .customController(new TTCustomController() {
                    // Each override withholds device data: permission checks return false,
                    // identifier getters return an empty string, and the location provider and
                    // mediation privacy config are null.
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false; // 关闭广告SDK读取手机信息
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        // 不允许SDK获取手机Wifi
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        return null;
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
                    public String getAndroidId() {
                        return "";
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return "";
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        return null;
                    }
                })
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .debug(true) // 打开调试日志
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build();

        // 初始化sdk
        TTAdSdk.init(context, config);

        // 开启 SDK
        TTAdSdk.start(new TTAdSdk.Callback() {
            // The result is reposted to the main looper so the InitCallback always runs on the
            // main thread, whichever thread start reports on.
            @Override
            public void success() {
                // 在主线程上执行任务
                new Handler(Looper.getMainLooper()).post(() -> notifySuccess());
            }

            /**
             * 通知成功
             */
            private void notifySuccess() {
                // The field is read when the post runs, so a callback set after start but before
                // then is still used; with none set the result is dropped.
                if (getCallback(CsjAdInit.this) != null) {
                    getCallback(CsjAdInit.this).success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The code and message only reach standard output; InitCallback.fail receives
                // neither.
                System.out.printf(Locale.getDefault(), "广告初始化：穿山甲初始化失败code=%s, message=%s%n", code, msg);
                new Handler(Looper.getMainLooper()).post(() -> notifyFail());
            }

            /**
             * 通知失败
             */
            private void notifyFail() {
                if (getCallback(CsjAdInit.this) != null) {
                    getCallback(CsjAdInit.this).fail();
                }
            }
        });
    }

    /**
     * 穿山甲广告初始化
     * @param context 上下文
     * @param callback 回调
     */
    public void initializeCsjAdSdk(Context context, InitCallback callback) {
        // Stored before delegating so the field already holds the callback by the time start
        // reports.
        this.callback = callback;
        initializeCsjAdSdk(context);
    }

}
