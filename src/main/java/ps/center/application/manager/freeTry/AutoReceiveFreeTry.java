/*
 * Tries to claim a free trial for the current user, but only for non-VIP users when two config
 * switches are both "1". The outcome comes back through the listener passed to FreeManager and is
 * only logged.
 */
package ps.center.application.manager.freeTry;

import ps.center.business.bean.config.AppConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.business.utils.free.FreeReceiveStatus;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.LogUtils;

/**
 * 项目自动领取免费试用
 */
public class AutoReceiveFreeTry {

    public final AppConfig config;

    public AutoReceiveFreeTry(AppConfig config) {
        this.config = config;
    }

    public void execute() {
        // A VIP user returns at once, so no claim request is sent.
        if (CenterConstant.getUser().isVip) {
            return;
        }

        // Both the common is_active switch and the free_zdtry_sw switch must equal "1". Any other
        // value skips the claim.
        if (config.standard_conf.free_control.comm.is_active.equals("1")
                && config.standard_conf.free_control.func.free_zdtry_sw.equals("1")
        ) {
            FreeManager.get().receiveFreeUser(new FreeManager.ReceiveFreeVipListener() {
                @Override
                public void receiveFreeUserErr(FreeReceiveStatus status) {
                    try {
                        // The failure is logged with the status enum's name. Nothing is retried.
                        LogUtils.e("自动领取免费试用失败:" + status.name());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void receiveFreeUserSuccess(FreeReceiveStatus status) {
                    LogUtils.e("自动领取免费试用成功。");
                }
            });
        }

    }

}
