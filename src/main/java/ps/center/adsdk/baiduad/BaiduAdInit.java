/*
 * Reads the Baidu app ID from the bidding configuration and starts the Baidu ad SDK with it,
 * forwarding the SDK's init success or failure to an optional InitCallback. The two-argument
 * overload stores the callback in a field and then runs the one-argument overload. The SDK
 * listener reads that field only when it fires, so whichever callback is stored at that moment
 * receives the result. Permission switches for device ID, location and storage are set right after
 * init() is called.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

import java.util.List;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.utils.AdnUtils;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.utils.ManifestUtils;

/**
 * 百度广告初始化
 */
public class BaiduAdInit {
    /**
     * 百度广告初始化
     * @param context 上下文
     */
    public void initializeBaiDuAdSdk(Context context) {
        // This value is used unchanged if no entry maps to BAIDU or if reading the config throws.
        String appId = "123456";
        try {
            // Only the first ad_state_cfg entry is searched; an empty list makes get(0) throw, and
            // that is caught below.
            List<AdBidding.AdStateCfgBean.StateListBean> state_list = BusinessConstant.getAdBiddingConfig().ad_state_cfg.get(0).state_list;
            // There is no break, so the last BAIDU entry wins: for entries [other, BAIDU "a",
            // BAIDU "b"], appId ends as "b".
            for (AdBidding.AdStateCfgBean.StateListBean state : state_list) {
                AdnType adn = AdnUtils.mediaNameToAdn(state.media_platform);
                if (adn == AdnType.BAIDU) {
                    appId = state.media_appid;
                }
            }
        } catch (Exception e) {
            // Any failure while reading the config, such as a null config or list, is only
            // printed, and setup continues with the current appId.
            e.printStackTrace();
        }

        BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                .setAppName(ManifestUtils.getMetaDataValue(context, "APP_NAME")) //媒体名称
                .setAppsid(appId) //媒体ID
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0) // 设置下载二次确认弹窗类型
                        .setDlDialogAnimStyle(3)// 设置下载二次确认弹窗动画
                        .build())
                .setDebug(false)
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        // The field may be null when only the one-argument overload was used, so
                        // success is then silent.
                        if (initCallback != null) {
                            initCallback.success();
                        }
                    }
                    @Override
                    public void fail() {
                        // The failure is printed before the optional callback, so it is logged
                        // even when no callback is set.
                        System.out.printf("广告初始化：百度初始化失败%s", ".");
                        if (initCallback != null) {
                            initCallback.fail();
                        }
                    }
                })
                .build(context);
        baiduAdConfig.init();
        // 设置访问敏感权限的方式
        MobadsPermissionSettings.setPermissionReadDeviceID(true); // 读取设备标志码
        MobadsPermissionSettings.setPermissionLocation(true); // 获取位置权限
        MobadsPermissionSettings.setPermissionStorage(true); // 存储权限
    }

    /**
     * 百度广告初始化
     * @param context  上下文
     * @param initCallback 初始化回调
     */
    public void initializeBaiDuAdSdk(Context context, InitCallback initCallback) {
        // Stored before the SDK starts so that its listener, which reads the field later, sees
        // this callback.
        this.initCallback = initCallback;
        initializeBaiDuAdSdk(context);
    }

    /**
     * The field keeps its value across calls, so a later one-argument call still reports to a
     * callback stored earlier.
     */
    public InitCallback initCallback;
}
