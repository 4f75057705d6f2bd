/*
 * Initializes KsAdSDK with a media app ID taken from the ad bidding config, starts the SDK, and
 * passes the init result to an optional InitCallback. The ID is looked up in the first
 * ad_state_cfg entry, in the state_list item whose media_platform maps to AdnType.KWAI; if there
 * is none, the built-in default is kept. The two-argument overload stores the callback before
 * initializing, so later one-argument calls reuse the last stored callback.
 */
package ps.center.adsdk.kwaiad;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.utils.AdnUtils;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.utils.ManifestUtils;

/**
 * 快手广告初始化
 */
public class KwaiAdInit {

    /**
     * Set only by the two-argument overload; while it is null, success is ignored and failure is
     * only printed.
     */
    private InitCallback callback;                               // 初始化回调

    /**
     * 初始化
     */
    public void initializeKwaiAdSdk(Context context) {
        // Kept when the config lookup throws or no platform in the list maps to KWAI.
        String media_appid = "123456";
        try {
            AdBidding.AdStateCfgBean adStateCfgBean = BusinessConstant.getAdBiddingConfig().ad_state_cfg.get(0);
            // If several items map to KWAI, the last one in state_list wins.
            for (AdBidding.AdStateCfgBean.StateListBean stateListBean : adStateCfgBean.state_list) {
                AdnType adnType = AdnUtils.mediaNameToAdn(stateListBean.media_platform);
                if (adnType == AdnType.KWAI) {
                    media_appid = stateListBean.media_appid;
                }
            }
        } catch (Exception e) {
            // A null bidding config or an empty ad_state_cfg list throws inside the try, and
            // initialization goes on with the default ID.
            e.printStackTrace();
        }
        KsAdSDK.init(context, new SdkConfig.Builder()
                // 配置媒体ID
                .appId(media_appid)
                // 配置应用名称
                .appName(ManifestUtils.getMetaDataValue(context, "APP_NAME"))
                // 显示通知
                .showNotification(true)
                // 调试模式
                .debug(true)
                .setStartCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) callback.success();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        System.out.printf("\u5e7f\u544a\u521d\u59cb\u5316\uff1a\u5feb\u624b\u521d\u59cb\u5316\u5931\u8d25code=%s, message=%s", code, msg);
                        if (callback != null) callback.fail();
                    }
                })
                .build());
        // start is called right after init, without waiting for the start callback.
        KsAdSDK.start();
    }

    public void initializeKwaiAdSdk(Context context, InitCallback callback) {
        this.callback = callback;
        // The callback is stored before init so that both SDK callbacks can read it.
        initializeKwaiAdSdk(context);
    }

}
