/*
 * Checks configuration and membership for the opening-screen ad, then either ends the flow through
 * CallBack.over or opens AdActivity with no transition animation. The constructor also stores the
 * callback in AdDataSource's static field, replacing any earlier one.
 */
package ps.center.adsdk;

import android.app.Activity;
import android.content.Intent;

import ps.center.business.BusinessConstant;
import ps.center.centerinterface.constant.CenterConstant;

public class ADTask {

    public final Activity activity;
    public CallBack callBack;

    public ADTask(Activity activity, CallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        AdDataSource.setCallBack(callBack);
    }

    public void loadKaiPingAd(LaunchType launchType) {
        runAdFlow();
    }

    public final void runAdFlow() {
        showKaiPingAd();
    }

    public final void showKaiPingAd() {
        String ad_sw = BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active;
        // Each early exit calls over() once and then nulls callBack, so a repeated call reports
        // nothing; the copy held by AdDataSource is left as it was.
        if (!ad_sw.equals("1")) {
            if (callBack != null) {
                callBack.over();
                callBack = null;
            }
            return;
        }
        boolean isVip = CenterConstant.getUser().isVip;
        String pay_kaiping_ad_sw = BusinessConstant.getConfig().standard_conf.ad_switch.func.pay_kaiping_sw;
        String kaiping_ad_sw = BusinessConstant.getConfig().standard_conf.ad_switch.func.kaiping;
        // VIP users are checked against pay_kaiping_sw and others against kaiping, and either must
        // equal "1" to continue.
        if (isVip) {
            if (!pay_kaiping_ad_sw.equals("1")) {
                if (callBack != null) {
                    callBack.over();
                    callBack = null;
                }
                return;
            }
        } else {
            if (!kaiping_ad_sw.equals("1")) {
                if (callBack != null) {
                    callBack.over();
                    callBack = null;
                }
                return;
            }
        }
        Intent intent = new Intent(this.activity, AdActivity.class);
        activity.startActivity(intent);
        try {
            // Passing 0, 0 removes the switch animation; an exception here is only logged, because
            // the activity has already been started.
            activity.overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CallBack {
        void over();

        void show();
    }
}
