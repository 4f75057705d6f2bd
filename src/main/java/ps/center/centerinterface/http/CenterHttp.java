/*
 * Sends every user, login, pay-page, order and ad-report request through BusHttp.post. Each call
 * pairs a relative path with a BusHttp.To, which holds the answer type and the caller's Result.
 * Extra arguments go in as alternating field name, value pairs. Session and the getUserInfo
 * handler add a keep step that writes the answer to Save or CenterConstant.
 */
package ps.center.centerinterface.http;

import ps.center.business.http.base.BusHttp;
import ps.center.business.route.CommonUrls;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.OrderStatus;
import ps.center.centerinterface.bean.PayOrder;
import ps.center.centerinterface.bean.PayPage;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;

/**
 * The user, login, order and ad-report calls to the centre server. The calls that create or log
 * in a user keep its session (uid, param, access_token) in Save, where the request headers read it.
 */
public class CenterHttp {

    /**
     * Paths of the centre server's endpoints; downOrder uses CommonUrls.downOrder instead of a
     * constant here.
     */
    private static final String createApp = "/api/user/createApp";
    private static final String getUserInfo = "/api/user/getUserInfo";
    private static final String weChatLogin = "/api/user/wxLogin";
    private static final String getPhoneCode = "/api/user/sendCode";
    private static final String codeLogin = "/api/user/codeLogin";
    private static final String checkOrderStatus = "/api/order/status";
    private static final String getPayPage = "/api/pay/getPayPage";
    private static final String adOnClick = "/api/ad/click";
    private static final String adOnExposure = "/api/ad/exposure";

    private static final CenterHttp instance = new CenterHttp();

    public static CenterHttp get() {
        return instance;
    }

    /**
     * Keeps the session of a create or login answer.
     */
    private static class Session extends BusHttp.To<CreateApp> {
        Session(Result<CreateApp> result) {
            super(CreateApp.class, result);
        }

        @Override
        protected void keep(CreateApp data) {
            // uid is stored as a Long, so it must be a decimal integer string, or Long.valueOf
            // throws NumberFormatException.
            Save.instance.put("uid", Long.valueOf(data.uid));
            Save.instance.put("param", data.param);
            Save.instance.put("access_token", data.access_token);
        }
    }

    public void createApp(String loginName, String password, Result<CreateApp> result) {
        BusHttp.post(createApp, new Session(result), "login_name", loginName, "password", password);
    }

    public void getUserInfo(Result<User> result) {
        // The keep step swaps in the new user; a null answer becomes an empty, non-VIP User.
        BusHttp.post(getUserInfo, new BusHttp.To<User>(User.class, result) {
            @Override
            protected void keep(User data) {
                CenterConstant.setUser(data);
            }
        });
    }

    public void weChatLogin(String code, Result<CreateApp> result) {
        BusHttp.post(weChatLogin, new Session(result), "code", code);
    }

    public void getPhoneCode(String phone, Result<Object> result) {
        // The answer is parsed as a plain Object, so only success or failure matters to the
        // caller.
        BusHttp.post(getPhoneCode, new BusHttp.To<>(Object.class, result), "phone", phone);
    }

    public void codeLogin(String code, String phone, Result<CreateApp> result) {
        BusHttp.post(codeLogin, new Session(result), "code", code, "phone", phone);
    }

    public void getPayPage(Result<PayPage> result) {
        BusHttp.post(getPayPage, new BusHttp.To<>(PayPage.class, result));
    }

    /**
     * 下单
     *
     * @param cardId  PayPage.GroupsBean.PriceInfoBean.id
     * @param payType "1" 微信, "2" 支付宝
     */
    public void downOrder(String cardId, String payType, Result<PayOrder> result) {
        BusHttp.post(CommonUrls.downOrder, new BusHttp.To<>(PayOrder.class, result), "card_id", cardId, "pay_type", payType);
    }

    public void checkOrderStatus(String orderId, Result<OrderStatus> result) {
        BusHttp.post(checkOrderStatus, new BusHttp.To<>(OrderStatus.class, result), "order_id", orderId);
    }

    public void adOnClick(String adnId, String adType, String ecpm, String adId, String scenesId, String scenesName, Result<Object> result) {
        adReport(adOnClick, adnId, adType, ecpm, adId, scenesId, scenesName, result);
    }

    public void adOnExposure(String adnId, String adType, String ecpm, String adId, String scenesId, String scenesName, Result<Object> result) {
        adReport(adOnExposure, adnId, adType, ecpm, adId, scenesId, scenesName, result);
    }

    private void adReport(String path, String adnId, String adType, String ecpm, String adId, String scenesId, String scenesName, Result<Object> result) {
        // Click and exposure send the same six fields; only the path tells them apart.
        BusHttp.post(path, new BusHttp.To<>(Object.class, result),
                "adn_id", adnId, "ad_type", adType, "ecpm", ecpm, "ad_id", adId, "scenes_id", scenesId, "scenes_name", scenesName);
    }
}
