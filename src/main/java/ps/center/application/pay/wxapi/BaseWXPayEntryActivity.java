/*
 * Overrides only onResp, turning a WeChat pay result into DataChangeManager event 5 or 6 with an
 * empty payload.
 */
package ps.center.application.pay.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import ps.center.views.DataChanger.DataChangeManager;

/**
 * 微信支付的回调页（应用包名.wxapi.WXPayEntryActivity 继承）：支付成功发事件 5，其他结果发事件 6。
 * The SDK hand-over is BaseWXEntryActivity's; only the answer differs.
 */
public class BaseWXPayEntryActivity extends BaseWXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any non-OK code, such as a user cancel or a failure, gives 6; other response types
            // publish nothing.
            DataChangeManager.get().change(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? 5 : 6, "");
        }
        finish();
    }
}
