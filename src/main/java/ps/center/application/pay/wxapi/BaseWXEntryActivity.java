/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this handler. Every path ends in finish(),
 * so the page lives only for one callback.
 */
package ps.center.application.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ps.center.utils.ManifestUtils;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * 微信登录、分享的回调页（应用包名.wxapi.WXEntryActivity 继承）：授权成功的 code 以事件 2 发出。
 */
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the manifest meta-data WX_APP_ID; false skips the SDK's signature
        // check.
        api = WXAPIFactory.createWXAPI(this, ManifestUtils.getMetaDataValue(this, "WX_APP_ID"), false);
        // handleIntent returns false for an intent it can't read, and the empty page is then
        // closed at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful SendAuth answer carries a code. Cancelled or denied logins and share
        // answers publish nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            DataChangeManager.get().change(2, ((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
