/*
 * Shared setup for the Mine tests. startWithGuest opens the CenterServer on its default port and
 * creates the app. It fetches user info from inside createApp's callback, so the two calls run in
 * that order, and then loads the config. Every wait goes through idleUntil, which keeps idling the
 * Robolectric main looper so the posted Result callbacks get to run.
 */
package ps.center.application.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import centerserver.CenterServer;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;

/**
 * For the Mine page's tests: the centre server stand-in with a guest session and its config
 * loaded, and running the main looper until an answer has been handled.
 */
public class MineTestSupport {

    /** Runs the main looper, as Android would, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is 10 s, that is 10_000_000_000 ns. With the 5 ms sleeps this allows about
        // two thousand polls.
        long until = System.nanoTime() + 10_000_000_000L;
        boolean held;
        // The condition is checked before each idle, so one that already holds returns at once,
        // after only the final idle.
        while (!(held = done.getAsBoolean()) && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // On timeout the test fails with "no answer" instead of going on silently.
        assertTrue("no answer", held);
        // One more idle runs whatever the callback posted, such as a toast or a finish, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the server, logs a guest in and loads the config, as the welcome screen does. */
    public static CenterServer startWithGuest() throws Exception {
        CenterServer server = CenterServer.start(CenterServer.DEFAULT_PORT);
        // A one-element array lets the anonymous callback set a flag the method can read; a
        // captured local must be effectively final.
        boolean[] done = new boolean[1];
        CenterHttp.get().createApp("device-mine", "pw", new Result<>() {
            @Override
            public void end() {
                // getUserInfo is chained inside createApp's end, so it only runs after createApp
                // has finished.
                CenterHttp.get().getUserInfo(new Result<>() {
                    @Override
                    public void end() {
                        done[0] = true;
                    }
                });
            }
        });
        idleUntil(() -> done[0]);
        loadConfig();
        return server;
    }

    /** Loads the centre's config, as the welcome screen does, and waits for it. */
    public static void loadConfig() {
        boolean[] done = new boolean[1];
        BusHttp.config().getConfig(new Result<>() {
            @Override
            public void end() {
                done[0] = true;
            }
        });
        idleUntil(() -> done[0]);
    }
}
