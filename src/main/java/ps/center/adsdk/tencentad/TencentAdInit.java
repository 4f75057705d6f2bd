/*
 * Initializes the GDT ad SDK with an app id taken from the bidding config, then tells an optional
 * InitCallback how the start went. The id starts as a literal default and is replaced by the
 * media_appid of a Tencent entry in the first ad_state_cfg's state_list. Any exception while
 * reading the config keeps the default and init goes on. Both start results are posted to the main
 * looper before the callback is invoked.
 */
package ps.center.adsdk.tencentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.List;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.utils.AdnUtils;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;

/**
 * 优量汇SDK初始化
 */
public class TencentAdInit {
    /**
     * Read only when the start result arrives; if it is null at that moment, nobody is notified.
     */
    public InitCallback callback;

    /**
     * 设置初始化回调并初始化
     */
    public void initializeTencentAdSdk(Context context, InitCallback callback) {
        // Stored before init because the start listener reads this field when it fires.
        this.callback = callback;
        initializeTencentAdSdk(context);
    }

    /**
     * 从配置表中取优量汇的appid并初始化
     */
    public void initializeTencentAdSdk(Context context) {
        String appId = "123456";
        try {
            AdBidding bidding = BusinessConstant.getAdBiddingConfig();
            //状态配置
            List<AdBidding.AdStateCfgBean.StateListBean> state_list = bidding.ad_state_cfg.get(0).state_list;
            //渠道配置
            for(AdBidding.AdStateCfgBean.StateListBean bean:state_list){
                // The loop does not stop at a match, so when two entries map to TENCENT, the later
                // entry's id wins.
                if (AdnUtils.mediaNameToAdn(bean.media_platform) == AdnType.TENCENT) {
                    appId = bean.media_appid;
                }
            }
        } catch (Exception e){
            // A null config, an empty ad_state_cfg (get(0) throws) or a null state_list all land
            // here, leaving appId at its default.
            e.printStackTrace();
        }
        // The SDK is set up first and started separately; start reports through the listener below
        // rather than by returning.
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                // Posting to the main looper makes callback.success run on the main thread,
                // whatever thread the SDK reports on.
                new Handler(Looper.getMainLooper()).post(() -> onSuccess());
            }

            @Override
            public void onStartFailed(Exception e) {
                System.out.printf("广告初始化：腾讯初始化失败 message=%s", e.toString());
                new Handler(Looper.getMainLooper()).post(() -> onFail());
            }

            /**
             * 初始化成功
             */
            private void onSuccess(){
                if (callback!=null) {
                    callback.success();
                }
            }

            /**
             * 初始化失败
             */
            private void onFail(){
                if (callback!=null) {
                    callback.fail();
                }
            }
        });
    }
}
