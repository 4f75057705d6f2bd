/*
 * Decides from the app's ad-switch configuration whether a launch runs ads, and reports the result
 * through one AdCallback. execute checks the global switch, then the module switch, and either
 * requests ad configuration or starts the bundled splash path through DefaultAdManager.
 * setAdCallback must come before execute, because the disabled branch and notifyAdOver call the
 * callback without a null check.
 */
package ps.center.adsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ps.center.application.welcome.imp.ObserverRequestAdConfig;
import ps.center.business.bean.config.AppConfig;

public class ADManager {

    public Activity activity;
    public AdCallback adCallback;

    public ADManager(Activity activity) {
        this.activity = activity;
    }

    public void execute(AppConfig appConfig) {
        String is_active = appConfig.standard_conf.ad_switch.comm.is_active;
        // Any value other than exactly "1" counts as off, so the flow ends at once with false.
        if (!is_active.equals("1")) {
            adCallback.adOver(false);
            return;
        }
        String ad_module_sw = appConfig.standard_conf.ad_switch.func.ad_module_sw;
        // Every value except "0" takes the configuration route; only "0" uses the default splash
        // loader.
        if (!ad_module_sw.equals("0")) {
            loadAdConfig();
        } else {
            loadDefaultSplashAd();
        }
    }

    /**
     * 加载默认的加载广告
     */
    public final void loadDefaultSplashAd() {
        DefaultAdManager defaultAdManager = new DefaultAdManager();
        defaultAdManager.loadSplashAd(activity, new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                if (adCallback != null) {
                    adCallback.adOver(false);
                    // Clearing the callback after the first report means a later over() or fail()
                    // for the same load reports nothing more.
                    adCallback = null;
                }
            }
        }, new ADTask.CallBack() {
            @Override
            public void over() {
                if (adCallback != null) {
                    adCallback.adOver(false);
                    adCallback = null;
                }
            }

            @Override
            public void show() {

            }
        });
    }

    /**
     * 加载广告配置
     */
    public final void loadAdConfig() {
        new ObserverRequestAdConfig().getConfig(activity, () -> notifyAdOver());
    }


    private void notifyAdOver() {
        adCallback.adOver(true);
    }

    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }
}
