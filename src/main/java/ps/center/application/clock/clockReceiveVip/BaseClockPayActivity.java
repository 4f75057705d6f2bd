/*
 * Base activity that fetches the clock-in configuration every time a subclass resumes. It tells
 * the subclass, through showClock, whether the floating clock ball should be visible and which
 * icon it uses. The ball is shown only when the config marks the feature active ("1") and the
 * current user is not VIP.
 */
package ps.center.application.clock.clockReceiveVip;

import androidx.viewbinding.ViewBinding;

import ps.center.business.bean.ClockConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.views.activity.BaseActivityVB;

public abstract class BaseClockPayActivity<T extends ViewBinding> extends BaseActivityVB<T> {

    @Override
    public void onResume() {
        super.onResume();
        // The request is re-sent on each resume, so a change in VIP status or remote config is
        // picked up when the user returns to the screen.
        requestClockConfig();
    }

    /**
     * 获取打卡配置，判断小球是否显示
     */
    public final void requestClockConfig() {
        BusHttp.config().getClockConfig(new Result<ClockConfig>() {
            @Override
            public void success(ClockConfig clockConfig) {
                try {
                    // Any null along the nested config path, or a null is_active, throws here. The
                    // catch below only logs it, so showClock is not called at all in that case.
                    if (clockConfig.clock_in.clocked.comm.is_active.equals("1") && CenterConstant.getUser().isVip == false) {
                        //显示
                        showClock(true, clockConfig.clock_in.clocked.func.clock_in_icon);
                    } else {
                        //隐藏
                        showClock(false, clockConfig.clock_in.clocked.func.clock_in_icon);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("打卡领会员配置异常：%s",e.getMessage());
                }
            }

            @Override
            public void err(int code, String msg) {
                // On a failed request, only a log entry is written and showClock is not called, so
                // the ball keeps whatever state it had before.
                LogUtils.e("打卡配置获取失败, code：%s, message:%s", code, msg);
            }
        });

    }

    /**
     * 决定小球是否显示
     */
    public abstract void showClock(boolean show, String icon);

}
