/*
 * Wraps one OpenSDK IWXAPI, registered once with the app id read from the manifest meta-data
 * WX_APP_ID. Login and chat sharing first check that WeChat is installed and show a toast if it is
 * not. They then send a request whose answer comes back outside this class, so neither method
 * returns a result.
 */
package ps.center.application.manager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ps.center.business.bean.share.ShareBean;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;

/**
 * WeChat login and sharing through the WeChat OpenSDK, registered with the app id of manifest
 * meta-data WX_APP_ID. The login's auth code comes back through the app's wxapi.WXEntryActivity,
 * which hands it on as data change 2.
 */
public class WeChat {

    /**
     * The constant's name is sent as the auth request's state, so the reply can be matched to the
     * kind of login that asked for it.
     */
    public enum Type {
        LOGIN_DEFAULT
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static WeChat instance;

    public final IWXAPI api;

    private WeChat() {
        String appId = ManifestUtils.getMetaDataValue(Super.getContext(), "WX_APP_ID", "");
        api = WXAPIFactory.createWXAPI(Super.getContext(), appId, true);
        api.registerApp(appId);
    }

    /**
     * Synchronized, so concurrent first calls still create and register the API only once.
     */
    public static synchronized WeChat getInstance() {
        if (instance == null) {
            instance = new WeChat();
        }
        return instance;
    }

    private boolean installed() {
        if (api.isWXAppInstalled()) {
            return true;
        }
        ToastUtils.show(Super.getContext(), "请先安装微信");
        return false;
    }

    public void login(Type type) {
        if (!installed()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a code that allows reading the user's profile, not only the
        // openid.
        req.scope = "snsapi_userinfo";
        req.state = type.name();
        api.sendReq(req);
    }

    /** Shares the invite link as a web page to a WeChat chat. */
    public void shareToChat(ShareBean bean) {
        if (!installed()) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = bean.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = bean.title;
        message.description = bean.desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes transaction strings differ between shares made in different
        // milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the page to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
