/*
 * Chains two requests: getAdConfig, then the bidding request from its end(), then over(). end()
 * follows success and failure alike, so over() always comes once both requests are done, whatever
 * their outcome.
 */
package ps.center.application.welcome.imp;

import android.app.Activity;

import ps.center.adsdk.adm.OldUserManager;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;

/**
 * 请求广告配置：广告开关配置、广告规则模板、广告竞价状态，由 BusHttp 存入 BusinessConstant，全部结束后回调。
 */
public class ObserverRequestAdConfig {

    public interface CallBack {
        void over();
    }

    public void getConfig(Activity activity, CallBack callBack) {
        BusHttp.config().getAdConfig(new Result<AdConfig>() {
            @Override
            public void success(AdConfig data) {
                // 老用户标识，再按新老用户、会员状态请求广告规则模板
                OldUserManager.execute();
                OldUserManager.startApp();
                OldUserManager.updateUserAdRuleTemplate();
            }

            @Override
            public void err(int code, String msg) {
                // A failed ad config is only logged; BusinessConstant.adConfig keeps whatever it
                // held before.
                LogUtils.e("广告配置获取失败：code=%s, msg=%s", code, msg);
            }

            @Override
            public void end() {
                requestBidding(callBack);
            }
        });
    }

    public final void requestBidding(CallBack callBack) {
        BusHttp.config().getAdBiddingConfig(new Result<AdBidding>() {
            @Override
            public void err(int code, String msg) {
                LogUtils.e("广告竞价状态获取失败：code=%s, msg=%s", code, msg);
            }

            @Override
            public void end() {
                // Bidding success needs no handler here, since BusHttp stores the parsed AdBidding
                // in BusinessConstant before any callback.
                callBack.over();
            }
        });
    }
}
