package ps.center.application.clock.clockReceiveVip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.List;

import adnetstub.TestFill;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.OldUserManager;
import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.RuleOutput;
import ps.center.application.pay.PayActivity;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.application.pay.PayTestHost;
import ps.center.business.bean.ClockRecvVipResponse;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * Clock-in for VIP, opened from the pay screen's clock icon, against the centre stand-in's records;
 * its ad scenes (19 on entry, 20 before each clock-in) go through RuleManager.
 */
@RunWith(RobolectricTestRunner.class)
public class PayClockInTest {

    private PayTestHost t;
    private PayActivity pay;

    @Before
    public void start() throws Exception {
        t = PayTestHost.start();
        pay = t.openPayScreen();
    }

    @After
    public void stop() {
        // The server clock goes back to real time, and the static ad rule config and TestFill are
        // cleared, because they outlive this instance and would otherwise carry shifted days or a
        // queued fill into later tests.
        t.server.setClock(Clock.systemDefaultZone());
        t.stop();
        BusinessConstant.adShowRuleConfig = null;
        TestFill.reset();
    }

    private ClockReceiveVipActivity openClockIn() {
        // Waits for the clock button to show, then takes the activity the click started and waits
        // until its status has loaded, so callers can read the counters at once.
        PayTestHost.idleUntil(() -> pay.binding.clockBtn.getVisibility() == View.VISIBLE);
        pay.binding.clockBtn.performClick();
        ClockReceiveVipActivity clock = PayTestHost.next(pay, ClockReceiveVipActivity.class);
        PayTestHost.idleUntil(() -> clock.status != null);
        return clock;
    }

    /** Taps the clock button, watches the ad in the tips dialog; returns the result dialog. */
    private Dialog clockIn(ClockReceiveVipActivity clock, String tipsText) {
        clock.binding.clockBtn.performClick();
        PayTestHost.idleUntil(() -> lastShown() instanceof ClockTipsDialog);
        ClockTipsDialog tips = (ClockTipsDialog) lastShown();
        assertEquals(tipsText, tips.binding.tipsText.getText().toString());
        tips.binding.lookAd.performClick();
        // Returns only once a newer clock dialog has replaced the tips dialog; callers cast it to
        // the result type they expect for that step.
        PayTestHost.idleUntil(() -> lastShown() != tips);
        return lastShown();
    }

    /** The last clock dialog shown (the loading dialog aside). */
    private static Dialog lastShown() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest and skips any dialog that is not a BaseDialogVB2; returns
        // null when no clock dialog has been shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof BaseDialogVB2) return shown.get(i);
        }
        return null;
    }

    private void at(int day) {
        // Moves only the server's clock, day whole days ahead of real time, so at(0) is today and
        // at(2) skips one day.
        t.server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(day)));
    }

    @Test
    public void clockInAndMakeUpAreRecordedAndShown() {
        ClockReceiveVipActivity clock = openClockIn();
        assertEquals("0", clock.binding.totalDay.getText().toString());
        assertEquals("7天", clock.binding.targetDay.getText().toString());
        assertEquals("日", clock.binding.vipType.getText().toString());

        ClockSuccessDialog done = (ClockSuccessDialog) clockIn(clock, "连续打卡 7 天可免费领取日会员哦，快去打卡吧~");
        assertEquals("你已成功连续打卡 1 天了\n继续加油奥～", done.binding.tipsText.getText().toString());
        assertEquals("1", clock.binding.totalDay.getText().toString());
        clock.finish();

        // two days on: day 2 is clocked in, then the missed day 1 is made up
        at(2);
        clock = openClockIn();
        clockIn(clock, "您已连续打卡 1 天，离你成功还差一点点快去打卡吧～");
        // After day 2's clock-in the button's tag reads "-1", and the next tap takes the make-up
        // path: the tips count 2 days, and filling the missed day 1 makes day 0, day 1 and day 2 a
        // run of 3.
        assertEquals("-1", clock.binding.clockBtn.getTag());
        ClockBuSuccessDialog madeUp = (ClockBuSuccessDialog) clockIn(clock, "您已连续打卡 2 天，离你成功还差一点点快去补卡吧～");
        assertEquals("你已成功连续打卡 3 天了\n继续加油奥～", madeUp.binding.tipsText.getText().toString());
        assertEquals("1", clock.binding.clockBtn.getTag());
    }

    @Test
    public void theClockInWaitsForTheRewardAdOfScene20() {
        // the centre's ad config and scene rules, the networks started; the next CSJ reward fills
        boolean[] got = new boolean[2];
        BusHttp.config().getAdConfig(new Result<AdConfig>() {
            @Override
            public void end() {
                got[0] = true;
            }
        });
        BusHttp.config().getAdBiddingConfig(new Result<AdBidding>() {
            @Override
            public void end() {
                got[1] = true;
            }
        });
        OldUserManager.requestAdRuleConfig("1");
        PayTestHost.idleUntil(() -> got[0] && got[1] && BusinessConstant.getAdShowRuleConfig() != null);
        // These singletons and the per-scene rule cache are cleared so that the rules and network
        // setup are rebuilt from the config loaded just above.
        RuleManager.instance = null;
        RuleOutput.rulesByScene.clear();
        ADInitializeManager.instance = null;
        TestFill.reset();
        TestFill.fill(TTRewardVideoAd.class, 500);
        ADInitializeManager.get().initializeAll(pay);
        PayTestHost.idleFor(100);

        ClockReceiveVipActivity clock = openClockIn();
        clock.binding.clockBtn.performClick();
        PayTestHost.idleUntil(() -> lastShown() instanceof ClockTipsDialog);
        ((ClockTipsDialog) lastShown()).binding.lookAd.performClick();
        PayTestHost.idleFor(500);
        // The ad has already shown its close, yet sign_days is still "0"; it becomes "1" only once
        // the success dialog appears.
        assertEquals("0", clock.status.sign_days);
        assertTrue(TestFill.closeShown());
        PayTestHost.idleUntil(() -> lastShown() instanceof ClockSuccessDialog);
        assertEquals("1", clock.status.sign_days);
    }

    @Test
    public void theLastDayGivesVipAndClosesThePayScreen() {
        // Days 0 to 5 are recorded straight through the HTTP API with no UI, each request waited
        // on before the clock moves; day 6 is then the seventh day, which meets the 7-day target.
        for (int day = 0; day < 6; day++) {
            at(day);
            boolean[] ended = {false};
            BusHttp.common().creteClockRequest("1", "1", new Result<ClockRecvVipResponse>() {
                @Override
                public void end() {
                    ended[0] = true;
                }
            });
            PayTestHost.idleUntil(() -> ended[0]);
        }
        at(6);
        ClockReceiveVipActivity clock = openClockIn();
        ClockGetSuccessDialog got = (ClockGetSuccessDialog) clockIn(clock, "您已连续打卡 6 天，离你成功还差一点点快去打卡吧～");
        assertEquals("连续打卡完成\n恭喜您领取日会员", got.binding.tipsText.getText().toString());
        got.binding.submit.performClick();
        assertTrue(clock.isFinishing());
        // The first event the host recorded after the claim must be code 5.
        assertEquals(5, (int) t.events.get(0));
        PayTestHost.idleUntil(() -> CenterConstant.getUser().isVip);
        assertTrue(pay.isFinishing());

        // claimed: the button only tells so
        at(7);
        clock = openClockIn();
        // Once the day membership is claimed, the reloaded status reports is_show as "-1".
        assertEquals("-1", clock.status.is_show);
    }
}
