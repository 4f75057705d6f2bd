package ps.center.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ps.center.application.mine.MineTestSupport.idleUntil;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import centerserver.CenterServer;
import ps.center.application.mine.MineTestSupport;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;

@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

    private CenterServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = MineTestSupport.startWithGuest();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        // The user is static, so it is cleared to keep this test's login from reaching later
        // tests.
        CenterConstant.setUser(null);
    }

    @Test
    public void smsCodeLoginFromTheLoginDialogSignsTheUserIn() {
        List<Integer> events = new ArrayList<>();
        DataChangeCallBack listener = (code, data) -> events.add(code);
        // Collects every change code broadcast during the login; the list is compared to the exact
        // sequence later.
        DataChangeManager.get().registerChangCallBack(listener);
        long guest = Save.instance.getLong("uid", 0);

        LoginManager.login(activity, 0);
        LoginDialog wechat = (LoginDialog) ShadowDialog.getLatestDialog();
        wechat.binding.numberLoginBtn.performClick();
        LoginNumberDialog sms = (LoginNumberDialog) ShadowDialog.getLatestDialog();
        assertFalse(wechat.isShowing());

        sms.binding.phone.setText("13800138000");
        sms.binding.sendCode.performClick();
        // The timer field is set once the code request has started the countdown.
        idleUntil(() -> sms.timer != null);
        sms.binding.checkbox.performClick();
        // the phone cleared during the countdown: sending stays possible once it ends
        sms.binding.phone.setText("");
        // Advancing 60 seconds runs the countdown out; the send button must be usable again even
        // though the phone field was emptied while it ran.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, sms.binding.sendCode.getVisibility());
        assertEquals("发送验证码", sms.binding.sendCode.getText().toString());
        sms.binding.phone.setText("13800138000");

        // a wrong code: the dialog stays, says so, and the button works again
        sms.binding.code.setText("000000".equals(server.smsCode("13800138000")) ? "111111" : "000000");
        sms.binding.loginBtn.performClick();
        // The login button is disabled while the request is in flight; re-enabled means the
        // failure has been handled.
        idleUntil(() -> sms.binding.loginBtn.isEnabled());
        assertEquals("请检查手机号和验证码是否正确", ShadowToast.getTextOfLatestToast());
        assertTrue(sms.isShowing());

        sms.binding.code.setText(server.smsCode("13800138000"));
        sms.binding.loginBtn.performClick();
        idleUntil(() -> !sms.isShowing());
        assertTrue(CenterConstant.getUser().isSign);
        assertTrue(Save.instance.getLong("uid", 0) != guest);
        // Exactly codes 1 then 3, in that order and nothing else.
        assertEquals(List.of(1, 3), events);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Removed from the shared DataChangeManager so the list stops growing and the listener
        // does not reach other tests.
        DataChangeManager.get().unregisterChangCallBack(listener);

        // signed in: no login dialog any more
        ShadowDialog.reset();
        LoginManager.login(activity, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndMeetsNoWeChatApp() {
        LoginManager.login(activity, 0);
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();

        dialog.binding.loginBtn.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先勾选同意协议和条款", ShadowToast.getTextOfLatestToast());

        dialog.binding.checkbox.performClick();
        dialog.binding.loginBtn.performClick();
        // The agreement is accepted, so the attempt gets as far as the WeChat check, which fails
        // because Robolectric has no WeChat app installed.
        idleUntil(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(CenterConstant.getUser().isSign);
        dialog.dismiss();
    }
}
