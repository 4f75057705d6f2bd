/*
 * Sets up the pay tests. start opens the CenterServer and clears
 * BusinessConstant.adShowRuleConfig. It then runs the chained createApp and getUserInfo next to
 * getConfig and waits for both. After that it builds a host activity and registers itself with
 * DataChangeManager, so every change id sent during a test ends up in events. stop unregisters,
 * closes the server and clears the user, so the next test starts signed out. next, idleUntil and
 * idleFor move the main looper forward and turn started intents into live activities.
 */
package ps.center.application.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import centerserver.CenterServer;
import ps.center.application.manager.PayManager;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * The pay tests' host part: the centre stand-in, a signed-up user with the centre's config (as the
 * start chain leaves them), an activity that calls PayManager, and the main looper run as Android
 * would.
 */
public final class PayTestHost implements DataChangeCallBack {
    public CenterServer server;
    public Activity host;
    /**
     * Change ids in arrival order; the tests read them as the pay result.
     */
    public final List<Integer> events = new ArrayList<>();

    public static PayTestHost start() throws Exception {
        PayTestHost t = new PayTestHost();
        t.server = CenterServer.start(CenterServer.DEFAULT_PORT);
        // Cleared, so ad rules left in this static field by an earlier test can't apply here.
        BusinessConstant.adShowRuleConfig = null;
        boolean[] done = new boolean[3];
        CenterHttp.get().createApp("device-pay", "pw", new Result<CreateApp>() {
            @Override
            public void end() {
                CenterHttp.get().getUserInfo(new Result<User>() {
                    @Override
                    public void end() {
                        done[0] = true;
                    }
                });
            }
        });
        // The config fetch runs next to the user chain; the wait below needs both flags.
        BusHttp.config().getConfig(new Result<AppConfig>() {
            @Override
            public void end() {
                done[1] = true;
            }
        });
        idleUntil(() -> done[0] && done[1]);
        t.host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered only after setup, so events holds just the changes the test itself causes.
        DataChangeManager.get().registerChangCallBack(t);
        return t;
    }

    public void stop() {
        // Unregistered first, so events sent later are no longer recorded into this host's list.
        DataChangeManager.get().unregisterChangCallBack(this);
        server.stop();
        CenterConstant.setUser(null);
    }

    @Override
    public void change(int change, Object msg) {
        events.add(change);
    }

    /** The host's part: the next activity started from `from`, created and resumed. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        // peek leaves the intent in place, and getNextStartedActivity then takes it, so a second
        // next call waits for a new intent.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started class name is the failure message, so a wrong screen is named in the report.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** What every caller does: new PayManager(activity, "后置付费", 0).go(); then the pay screen. */
    public PayActivity openPayScreen() {
        new PayManager(host, "后置付费", 0).go();
        return next(host, PayActivity.class);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        long until = System.nanoTime() + 10_000_000_000L;
        // Unlike MineTestSupport.idleUntil, there is no extra idle after the condition holds.
        while (!done.getAsBoolean() && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked again here, so one that becomes true right at the deadline
        // still passes.
        assertTrue("not reached", done.getAsBoolean());
    }

    public static void idleFor(long millis) {
        // idleFor moves the looper's clock forward, so delayed posts such as the 2200 ms pay-sure
        // question run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
