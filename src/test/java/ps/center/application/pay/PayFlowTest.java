/*
 * Exercises the pay flow that PayManager.go starts, on a PayTestHost with a signed-up user and
 * loaded config. The tests check the price list on the pay screen and the PayCustomListener hooks.
 * They also place orders through order(), which goes from the pay screen to H5PayActivity and its
 * PaySureDialog, and check the exit dialog. Results are read from the toasts, from the change ids
 * PayTestHost records from DataChangeManager, and from CenterConstant's user.
 * PayManager.payCustomListener is static, so stop puts back an empty listener to keep one test's
 * hooks out of the next.
 */
package ps.center.application.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.view.dialog.ClearAdDialog;
import ps.center.adsdk.view.dialog.ClearAdDialogListener;
import ps.center.application.clock.clockReceiveVip.ClockReceiveVipActivity;
import ps.center.application.config.evnet.PayCustomListener;
import ps.center.application.databinding.BusinessActivityPayBinding;
import ps.center.application.databinding.BusinessItemListPayListBinding;
import ps.center.application.manager.PayManager;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.bean.PayPage;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;

/**
 * Every paid job's new PayManager(activity, "后置付费", 0).go() against the centre stand-in: the pay
 * screen, the order and its check on the H5 page, the exit retention dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    /**
     * Built fresh per test: PayTestHost.start sets up the server, user and host activity, and stop
     * takes them down.
     */
    private PayTestHost t;

    @Before
    public void start() throws Exception {
        t = PayTestHost.start();
    }

    @After
    public void stop() {
        // A listener that overrides nothing replaces any hooks a test set.
        PayManager.payCustomListener = new PayCustomListener() {
        };
        t.stop();
    }

    @Test
    public void payScreenListsTheCentresPricesAndShowsTheClockIcon() {
        PayActivity pay = t.openPayScreen();
        RecyclerView list = pay.binding.list;
        // The adapter holds one row per price the server returned; three are expected.
        assertEquals(3, list.getAdapter().getItemCount());
        // the screen's part: the list is laid out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Without the measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null.
        BusinessItemListPayListBinding card = ((PayActivity.PriceAdapter.Holder) list.findViewHolderForAdapterPosition(0)).item;
        assertEquals("月卡会员", card.typeName.getText().toString());
        // The first row shows the monthly card at 18 with its "新人特惠" tip, and the button and
        // renewal text match it.
        assertEquals("18", card.price.getText().toString());
        assertEquals("新人特惠", card.tips.getText().toString());
        assertEquals("立即开通", pay.binding.payBtn.getText().toString());
        assertEquals("到期自动续费 可随时取消", pay.binding.dingyueshuoming.getText().toString());

        // the committed clock-in icon: shown for a non-VIP user, opens the clock-in page
        PayTestHost.idleUntil(() -> pay.binding.clockBtn.getVisibility() == View.VISIBLE);
        // The icon may become visible only after the wait above. The tap must start
        // ClockReceiveVipActivity, and next waits for it and checks it.
        pay.binding.clockBtn.performClick();
        PayTestHost.next(pay, ClockReceiveVipActivity.class);
    }

    @Test
    public void payHooksRunAroundThePayScreenAndCanStopIt() {
        List<String> calls = new ArrayList<>();
        // An array, so the anonymous listener can read a flag the test changes later.
        boolean[] allow = {false};
        PayManager.payCustomListener = new PayCustomListener() {
            @Override
            public boolean readyDataOpenPayActivityBefore(String type, PayPage payPage) {
                // Recording the group count shows the hook got the fetched PayPage: one group
                // here.
                calls.add("before " + type + " " + payPage.groups.size());
                // Returning false stops go before the pay screen opens, which the null check below
                // confirms.
                return allow[0];
            }

            @Override
            public void payPageInitData(Intent intent) {
                calls.add("init " + intent.getStringExtra("source"));
            }

            @Override
            public void rootBindingObj(BusinessActivityPayBinding payBinding) {
                calls.add("binding " + (payBinding != null));
            }

            @Override
            public void payPageFinishEnd() {
                calls.add("end");
            }
        };
        new PayManager(t.host, "后置付费", 0).go();
        PayTestHost.idleUntil(() -> !calls.isEmpty());
        // After the hook has run, 500 ms more of looper time gives a wrongly started activity time
        // to show up before checking that none did.
        PayTestHost.idleFor(500);
        assertNull(shadowOf(t.host).getNextStartedActivity());

        allow[0] = true;
        PayActivity pay = t.openPayScreen();
        pay.finish();
        // Expected order: "before" twice (the refused call and the allowed one), then init with
        // the intent's source extra, which equals the type, then binding, then end once the screen
        // finishes.
        assertEquals(List.of("before 后置付费 1", "before 后置付费 1", "init 后置付费", "binding true", "end"), calls);
    }

    /** Agree, choose Alipay, pay: the order is made at the centre and the H5 page checks it. */
    private H5PayActivity order(PayActivity pay) {
        // A first tap without agreeing must only show the toast and start nothing.
        pay.binding.payBtn.performClick();
        PayTestHost.idleFor(100);
        assertEquals("请先阅读同意并勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        pay.binding.payCheckBox.performClick();
        pay.binding.zfbPayCheckLayout.performClick();
        pay.binding.payBtn.performClick();
        H5PayActivity h5 = PayTestHost.next(pay, H5PayActivity.class);
        // Order ids made at the server begin with "PS".
        assertTrue(h5.orderId.startsWith("PS"));
        // the WebView's part: the page has loaded; 2.2 s later the pay-sure question
        WebView web = h5.binding.webView;
        // The shadow WebView loads no page, so onPageFinished is called by hand with the last
        // loaded URL to start the timed question.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        PayTestHost.idleFor(2200);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaySureDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return h5;
    }

    @Test
    public void anUnpaidOrderIsReportedAndGivesNoVip() {
        PayActivity pay = t.openPayScreen();
        H5PayActivity h5 = order(pay);
        ((PaySureDialog) ShadowDialog.getLatestDialog()).binding.submit.performClick();
        // For an unpaid order the submit answer leads to a server check, after which the H5 page
        // finishes.
        PayTestHost.idleUntil(h5::isFinishing);
        PayTestHost.idleFor(100);
        assertEquals("订单未支付成功", ShadowToast.getTextOfLatestToast());
        // Exactly one event, 6, is sent and no VIP is granted. The pay screen stays open for
        // another try.
        assertEquals(List.of(6), t.events);
        assertFalse(CenterConstant.getUser().isVip);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidOrderFromTheClearAdDialogGivesVipAndClosesThePayScreen() {
        // the clear-ad dialog's "open VIP" goes through PayManager too
        boolean[] got = {false};
        // The ad config is fetched and awaited first, so it is already loaded when the dialog is
        // built.
        BusHttp.config().getAdConfig(new Result<AdConfig>() {
            @Override
            public void end() {
                got[0] = true;
            }
        });
        PayTestHost.idleUntil(() -> got[0]);
        List<String> outcome = new ArrayList<>();
        ClearAdDialog clearAd = new ClearAdDialog(t.host);
        clearAd.setClearAdDialogListener(new ClearAdDialogListener() {
            @Override
            public void payFail() {
                outcome.add("fail");
            }

            @Override
            public void paySuccess() {
                outcome.add("success");
            }
        });
        clearAd.show();
        clearAd.binding.clearAdBtn.performClick();
        // The clear-ad button starts PayActivity from the host activity, the same way
        // openPayScreen does.
        PayActivity pay = PayTestHost.next(t.host, PayActivity.class);

        H5PayActivity h5 = order(pay);
        // Marked paid after the order exists and before the dialog is answered, so the check that
        // follows sees it paid even on the cancel button.
        t.server.markPaid(h5.orderId);
        // "支付遇到问题" too: the order's status decides
        ((PaySureDialog) ShadowDialog.getLatestDialog()).binding.cancel.performClick();
        PayTestHost.idleUntil(h5::isFinishing);
        // VIP is set after the H5 page finishes, so it needs a wait of its own.
        PayTestHost.idleUntil(() -> CenterConstant.getUser().isVip);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Event 5 comes first and 1 follows somewhere. The paid path closes the pay screen,
        // reports success once to the listener and closes the clear-ad dialog.
        assertEquals(5, (int) t.events.get(0));
        assertTrue(t.events.contains(1));
        assertTrue(pay.isFinishing());
        assertEquals(List.of("success"), outcome);
        assertFalse(clearAd.isShowing());
    }

    @Test
    public void backOffersTheExitDialogOnceWithTheChosenPrice() {
        PayActivity pay = t.openPayScreen();
        pay.onBackPressed();
        // Back shows ExitPay3Dialog instead of finishing. The dialog shows the first row, 18 and
        // "月卡会员", which is the price chosen on the screen.
        ExitPay3Dialog exit = (ExitPay3Dialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(pay.isFinishing());
        assertEquals("18", exit.binding.price.getText().toString());
        assertEquals("月卡会员", exit.binding.typeName1.getText().toString());

        // Same agreement rule as the pay button: a toast first. Ticking the dialog's box sets
        // pay.agreed, and then submit closes the dialog and starts the H5 page.
        exit.binding.submit.performClick();
        PayTestHost.idleFor(100);
        assertEquals("请先阅读同意并勾选协议", ShadowToast.getTextOfLatestToast());
        exit.binding.payCheckBox.performClick();
        assertTrue(pay.agreed);
        exit.binding.submit.performClick();
        assertFalse(exit.isShowing());
        PayTestHost.next(pay, H5PayActivity.class);

        // The second back press finishes the screen, so the exit dialog is offered only once.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theExitDialogsCloseLeavesThePayScreen() {
        PayActivity pay = t.openPayScreen();
        pay.binding.returnBtn.performClick();
        ExitPay3Dialog exit = (ExitPay3Dialog) ShadowDialog.getLatestDialog();
        // 3000 ms of looper time passes before the close button is expected to be visible.
        PayTestHost.idleFor(3000);
        assertEquals(View.VISIBLE, exit.binding.closeBtn.getVisibility());
        exit.binding.closeBtn.performClick();
        assertFalse(exit.isShowing());
        // Closing the exit dialog also finishes the pay screen.
        assertTrue(pay.isFinishing());
    }
}
