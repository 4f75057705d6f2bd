/*
 * Drives the business (BusHttp) and centre (CenterHttp) HTTP clients against a CenterServer that
 * is started on its default port before each test and stopped after it, then checks the data,
 * error codes and stored session they produce. Every request goes through call, which hands a
 * fresh Got collector to the client and pumps the main looper through idleUntil until end() has
 * fired, so that callbacks posted to the main thread are delivered. Tests that need a session call
 * login first. stop clears CenterConstant's user so one test's session does not reach the next.
 * The server's hooks (smsCode, markPaid, setClock, adReports, botMessages) let tests read or steer
 * server-side state.
 */
package ps.center.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import centerserver.CenterServer;
import com.peltenor.project.ui.bean.Ability;
import ps.center.adsdk.adm.OldUserManager;
import ps.center.application.manager.user.UserCreated;
import ps.center.business.bean.ClockConfig;
import ps.center.business.bean.ClockRecvVipResponse;
import ps.center.business.bean.common.ClockRecvVipStatus;
import ps.center.business.bean.common.IdentityAuthentication;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.bean.share.ShareBean;
import ps.center.business.http.base.BusHttp;
import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.OrderStatus;
import ps.center.centerinterface.bean.PayOrder;
import ps.center.centerinterface.bean.PayPage;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.views.ViewsLibraryConfig;

/**
 * The business and centre clients against the running centre server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCenterClientsTest {

    private CenterServer server;

    /** Collects one call's outcome. */
    static class Got<T> extends Result<T> {
        /**
         * Filled only by success, so it stays null when the call failed.
         */
        T data;
        /**
         * Boxed so that null means err was never called, letting tests assert that a code is
         * present or compare it to a status.
         */
        Integer code;
        String msg;
        /**
         * Set by end(), which is the only thing call waits for; a client that never calls end
         * makes call fail after the timeout.
         */
        boolean ended;

        @Override
        public void success(T data) {
            this.data = data;
        }

        @Override
        public void err(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void end() {
            ended = true;
        }
    }

    /**
     * Makes one asynchronous request look synchronous: the request is issued with a new collector,
     * and the main looper is pumped until end() is reported. The collector is returned whether the
     * call succeeded or failed, so callers read data or code themselves.
     */
    static <T> Got<T> call(Consumer<Result<T>> request) {
        Got<T> got = new Got<>();
        request.accept(got);
        idleUntil(() -> got.ended);
        return got;
    }

    /** Runs the main looper, as Android would, until the condition holds (10 s at most). */
    static void idleUntil(BooleanSupplier done) {
        // 10_000_000_000 ns is the 10 s limit; nanoTime is used because it only moves forward.
        long until = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < until) {
            // Under Robolectric the main looper is paused, so callbacks posted to it run only when
            // it is idled; each pass flushes them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the network thread time to finish between idles instead of
                // spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a timeout fails with "no answer" instead of
        // returning with the condition still false.
        assertTrue("no answer", done.getAsBoolean());
    }

    @Before
    public void start() throws Exception {
        // BaseApp (the application here) set up the request headers and the body decoding
        server = CenterServer.start(CenterServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        server.stop();
        // The user is held statically, so clearing it keeps later tests from starting with this
        // test's session.
        CenterConstant.setUser(null);
    }

    /**
     * Creates the app session for "device-1" and fails at once if that gives no data, then returns
     * the user the server reports for that session.
     */
    private User login() {
        assertNotNull(call((Result<CreateApp> r) -> CenterHttp.get().createApp("device-1", "pw", r)).data);
        return call((Result<User> r) -> CenterHttp.get().getUserInfo(r)).data;
    }

    @Test
    public void startChainCreatesTheUserAndAppliesTheConfig() {
        // A one-element array lets the anonymous callback hand the config back to the test.
        AppConfig[] created = new AppConfig[1];
        new UserCreated().execute("device-1", "pw", new UserCreated.UserCreatedFeedback() {
            @Override
            public void createSuccess(AppConfig config) {
                created[0] = config;
            }

            @Override
            public void createFail() {
            }
        });
        // The whole start chain is awaited, not a single request, so call cannot be used and the
        // condition is the arrival of the config.
        idleUntil(() -> created[0] != null);
        assertEquals(String.valueOf(Save.instance.getLong("uid", 0)), CenterConstant.getUser().uid);
        assertEquals(created[0], BusinessConstant.getConfig());
        // fullReException returns null when no required field is missing from the config.
        assertNull(CheckParameter.getInstance().fullReException(created[0]));
        assertEquals("1", BusinessConstant.getClockConfig().clock_in.clocked.func.clock_in_config_id);
        assertEquals("1", BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_rule_masterplate);
        // applied: the automatic free trial and the screenshot switch
        assertEquals("1", FreeManager.get().getHttpHeaderToIsTrial());
        assertFalse(ViewsLibraryConfig.IS_OPEN_ALL_FLAG_SECURE);
    }

    @Test
    public void configPartsAreKeptWhereTheirReadersLook() {
        // the app's own ability part (WelcomeActivity) and the clock-in part (BaseClockPayActivity)
        Ability ability = call((Result<Ability> r) -> BusHttp.config().getAbilityConfig(Ability.class, r)).data;
        assertEquals("1", ability.getAbility().getUsed().getFunc().getPage_two());
        assertNull(CheckParameter.getInstance().fullReException(ability));
        // The returned data is ignored; the check is that fetching the clock config also stores it
        // in BusinessConstant.
        call((Result<ClockConfig> r) -> BusHttp.config().getClockConfig(r));
        assertEquals("1", BusinessConstant.getClockConfig().clock_in.clocked.comm.is_active);

        call((Result<AdBidding> r) -> BusHttp.config().getAdBiddingConfig(r));
        assertEquals("csjplatform", BusinessConstant.getAdBiddingConfig().ad_state_cfg.get(0).state_list.get(0).media_platform);

        // the adsdk asks for its rule template and reads it from BusinessConstant
        OldUserManager.requestAdRuleConfig("1");
        // requestAdRuleConfig takes no Result, so the test waits for BusinessConstant to be filled
        // instead of using call.
        idleUntil(() -> BusinessConstant.getAdShowRuleConfig() != null);
        assertEquals("fst", BusinessConstant.getAdShowRuleConfig().scenes.get(0).show_rule_index);
        // Template "9" is not served, and the error path passes HTTP 404 on as the code.
        Got<AdShowRulesConfig> missing = call((Result<AdShowRulesConfig> r) -> BusHttp.config().getAdShowRuleConfig("9", r));
        assertEquals(Integer.valueOf(404), missing.code);
    }

    @Test
    public void createAndCodeLoginStoreTheSessionAndUserInfoFollowsIt() {
        User guest = login();
        assertEquals(String.valueOf(Save.instance.getLong("uid", 0)), guest.uid);
        assertFalse(Save.instance.getString("access_token", "").isEmpty());
        assertFalse(Save.instance.getString("param", "").isEmpty());
        assertFalse(guest.isSign);
        assertEquals(guest.uid, CenterConstant.getUser().uid);

        // A 10-digit number gets no data, while the 11-digit one is accepted.
        assertNull(call(r -> CenterHttp.get().getPhoneCode("1380013800", r)).data);
        assertNotNull(call(r -> CenterHttp.get().getPhoneCode("13800138000", r)).data);
        // smsCode reads back the code the server issued for that number, so the test can log in
        // with it.
        String code = server.smsCode("13800138000");
        // Sends a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        Got<CreateApp> wrong = call(r -> CenterHttp.get().codeLogin(code.equals("000000") ? "111111" : "000000", "13800138000", r));
        assertNotNull(wrong.code);
        assertNotNull(call((Result<CreateApp> r) -> CenterHttp.get().codeLogin(code, "13800138000", r)).data);
        User signed = call((Result<User> r) -> CenterHttp.get().getUserInfo(r)).data;
        assertTrue(CenterConstant.getUser().isSign);
        // Logging in by phone yields a signed user whose uid differs from the guest's.
        assertNotEquals(guest.uid, signed.uid);

        // an old token is refused
        Save.instance.put("access_token", "stale");
        // Overwriting the stored token shows the client reads access_token from Save for each
        // request, and the server answers 401.
        assertEquals(Integer.valueOf(401), call((Result<User> r) -> CenterHttp.get().getUserInfo(r)).code);
    }

    @Test
    public void ordersAreCreatedUnpaidAndStayUnpaid() {
        login();
        PayPage page = call((Result<PayPage> r) -> CenterHttp.get().getPayPage(r)).data;
        // Orders the first price entry of the first group on the pay page.
        String cardId = page.groups.get(0).price_info.get(0).id;
        PayOrder order = call((Result<PayOrder> r) -> CenterHttp.get().downOrder(cardId, "1", r)).data;
        // The pay URL carries the order id.
        assertTrue(order.url.contains(order.order_id));
        // Status 0 before payment, and the user is not VIP yet.
        assertEquals(0, call((Result<OrderStatus> r) -> CenterHttp.get().checkOrderStatus(order.order_id, r)).data.status);
        assertFalse(call((Result<User> r) -> CenterHttp.get().getUserInfo(r)).data.isVip);

        // markPaid changes the order only on the server; the client sees it through the next
        // status check and user info.
        server.markPaid(order.order_id);
        assertEquals(1, call((Result<OrderStatus> r) -> CenterHttp.get().checkOrderStatus(order.order_id, r)).data.status);
        assertTrue(call((Result<User> r) -> CenterHttp.get().getUserInfo(r)).data.isVip);
    }

    @Test
    public void clockInKeepsDaysMakeUpsAndGivesVipAtTheEnd() {
        login();
        // Captured once so each later day is an offset from the same instant.
        Clock day0 = Clock.systemDefaultZone();
        ClockRecvVipStatus s = call((Result<ClockRecvVipStatus> r) -> BusHttp.common().getClockRecvVipStatus("1", r)).data;
        assertEquals("0", s.sign_status);
        assertEquals(7, s.list.size());
        // The first clock-in of a day answers status "0" and sign_status becomes "1"; a second
        // clock-in on the same day returns an error code.
        assertEquals("0", call((Result<ClockRecvVipResponse> r) -> BusHttp.common().creteClockRequest("1", "1", r)).data.status);
        assertEquals("1", call((Result<ClockRecvVipStatus> r) -> BusHttp.common().getClockRecvVipStatus("1", r)).data.sign_status);
        assertNotNull(call((Result<ClockRecvVipResponse> r) -> BusHttp.common().creteClockRequest("1", "1", r)).code);

        // two days later: day 1 was missed and can be made up
        server.setClock(Clock.offset(day0, Duration.ofDays(2)));
        assertEquals("0", call((Result<ClockRecvVipResponse> r) -> BusHttp.common().creteClockRequest("1", "1", r)).data.status);
        s = call((Result<ClockRecvVipStatus> r) -> BusHttp.common().getClockRecvVipStatus("1", r)).data;
        // Day 1 was skipped, so its entry and sign_status both read "-1".
        assertEquals("-1", s.list.get(1).is_sign);
        assertEquals("-1", s.sign_status);
        // queryBuNumber reports num "2"; the clock-in with "2" as its second argument makes up the
        // missed day, after which sign_days is 3 (days 0, 1 and 2).
        assertEquals("2", call((Result<ClockRecvVipResponse> r) -> BusHttp.common().queryBuNumber("1", r)).data.num);
        assertEquals("1", call((Result<ClockRecvVipResponse> r) -> BusHttp.common().creteClockRequest("1", "2", r)).data.num);
        assertEquals("3", call((Result<ClockRecvVipStatus> r) -> BusHttp.common().getClockRecvVipStatus("1", r)).data.sign_days);

        // Days 3 to 6 complete the seven-entry list; only the clock-in on day 6 returns status
        // "1", after which is_show is "-1" and the user is VIP.
        for (int d = 3; d < 7; d++) {
            server.setClock(Clock.offset(day0, Duration.ofDays(d)));
            String status = call((Result<ClockRecvVipResponse> r) -> BusHttp.common().creteClockRequest("1", "1", r)).data.status;
            assertEquals(d == 6 ? "1" : "0", status);
        }
        assertEquals("-1", call((Result<ClockRecvVipStatus> r) -> BusHttp.common().getClockRecvVipStatus("1", r)).data.is_show);
        assertTrue(call((Result<User> r) -> CenterHttp.get().getUserInfo(r)).data.isVip);
    }

    @Test
    public void identityShareAndReportsReachTheServer() {
        login();
        // The two ID numbers differ only in their last character; the server accepts the first and
        // rejects the second.
        assertTrue(call((Result<IdentityAuthentication> r) -> BusHttp.common().identityAuthentication("张三", "11010519491231002X", r)).data.isAuthentication());
        assertFalse(call((Result<IdentityAuthentication> r) -> BusHttp.common().identityAuthentication("张三", "110105194912310021", r)).data.isAuthentication());

        assertEquals("准星大师", call((Result<ShareBean> r) -> BusHttp.share().getShareInfo("1", "1", r)).data.title);
        // Share id "404" is not served and yields an error code.
        assertNotNull(call((Result<ShareBean> r) -> BusHttp.share().getShareInfo("1", "404", r)).code);

        // The server records each exposure report's fields, so the fourth argument comes back as
        // ad_id.
        call(r -> CenterHttp.get().adOnExposure("1", "2", "120", "code-1", "2", "我的页横幅", r));
        assertEquals("code-1", server.adReports.get(0).get("ad_id"));
        // The error message passed to dingBotErr reaches the server's botMessages list unchanged.
        call(r -> BusHttp.bot().dingBotErr("配置检测异常", r));
        assertEquals("配置检测异常", server.botMessages.get(0));
    }
}
