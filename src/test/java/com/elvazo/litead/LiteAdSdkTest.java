/*
 * Runs the LiteAd SDK end to end under Robolectric against a local LiteAdServer. setUp starts the
 * server on a free port, writes its URL into the app's manifest metadata and then initializes the
 * SDK, so each loader's requests reach that server. Listener callbacks append strings to the
 * shared events list, and tests read that list both as a progress signal and in assertions, while
 * server.count tallies the report requests the server received. Every wait goes through waitFor,
 * which pumps the main looper because SDK callbacks are delivered there; tearDown stops the server
 * after each test.
 */
package com.elvazo.litead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.elvazo.litead.loader.nativ.LiteAdNativeLoader;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.loader.splash.LiteAdSplashLoader;
import com.elvazo.litead.loader.splash.SplashLoaderListener;
import com.elvazo.litead.mana.InitializeListener;
import com.elvazo.litead.mana.SettingsListener;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.response.AdSplashAdResponse;
import com.elvazo.litead.server.LiteAdServer;
import com.elvazo.litead.views.nativead.NativeAdView;
import com.elvazo.litead.views.splash.SplashAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * LiteAd splash and native ads, requested through the SDK from the ad server stand-in
 * (the manifest setting LITE_AD_URL points at it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowFileImageDecoder.class,
        instrumentedPackages = "com.elvazo.litead.database")
public class LiteAdSdkTest {
    /**
     * Started fresh in each setUp and stopped in tearDown; its port is picked at start, so the
     * metadata URL can only be written after start returns.
     */
    private LiteAdServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ordered log of SDK callbacks shared by all listeners; initialization adds "init" or "init
     * error", so the tests read a size above one as a sign that a later callback, often an error,
     * has come in.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A free port, so parallel runs on this machine don't collide; the setting follows it.
        server = LiteAdServer.start(0);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("LITE_AD_URL", "http://127.0.0.1:" + server.port() + "/get/ad");
        // Fixed identifiers, so every request carries the same androidId, app name and version in
        // each test.
        LiteAd.initialize(new SettingsListener() {
            public String androidId() { return "a1b2c3"; }
            public String appName() { return "GameSight"; }
            public String appVersion() { return "1.0"; }
            public String getUa() { return ""; }
            public String imei() { return null; }
            public String imsi() { return null; }
            public String mac() { return null; }
            public String oaid() { return null; }
        }, new InitializeListener() {
            public void success() { events.add("init"); }
            public void error() { events.add("init error"); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void splashAdIsShownReportedAndClickOpensLanding() {
        SplashAdView[] view = new SplashAdView[1];
        // Built on the application context rather than an activity, which the landing-page check
        // at the end relies on.
        LiteAdSplashLoader loader = LiteAdSplashLoader.with(app).setAdId("lite_splash").build();
        loader.startLoadAd(new Splash() {
            // A response only becomes a view once createSplashAdView is called; the view then
            // comes back through onSourceSuccess, which is what the wait below watches.
            public void onRequestSuccess(AdSplashAdResponse response) { loader.createSplashAdView(response); }
            public void onSourceSuccess(SplashAdView v) { view[0] = v; }
        });
        // Stops early on any callback after init, so a failed load shows up in the assertNotNull
        // message as the events list instead of a 10 s timeout.
        waitFor(() -> view[0] != null || events.size() > 1);
        assertNotNull(events.toString(), view[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The show and win reports are awaited only after the view is attached to an activity's
        // window.
        activity.setContentView(view[0]);
        // Exact counts of one also catch a report sent twice.
        waitFor(() -> server.count("show") == 1 && server.count("win") == 1);
        assertTrue(events.contains("show"));

        // A tap on the ad reports the click and opens the landing page, although the SDK was given
        // the application context.
        tap(view[0]);
        waitFor(() -> server.count("click") == 1);
        // The landing page is started from the application context, so the application's shadow,
        // not the activity's, records the intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertTrue(opened.getDataString().contains("/landing/"));
        assertTrue(events.contains("click"));
    }

    @Test
    public void nativeAdViewHasTitleAndImage() {
        NativeAdView view = nativeAd();
        // Compares against the first entry of the server's stock, the ad this request is expected
        // to receive.
        assertEquals(server.stock.get(0).title, view.titleView.getText().toString());
        assertNotNull(view.imageView.getDrawable());
        assertEquals(View.VISIBLE, view.logoView.getVisibility());
    }

    @Test
    public void nativeAdWaitsWhileItsLandingPageIsOpen() {
        NativeAdView view = nativeAd();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        // the window shows, as on a device (this host leaves it GONE)
        view.dispatchWindowVisibilityChanged(View.VISIBLE);
        tap(view);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // the countdown's last second passes while the landing page is open
        view.skipCountdown = 0;
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(events.contains("close"));

        // back from the landing page, the countdown ends and closes the ad
        view.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Waits up to 10 s for the close that the now visible window lets the countdown deliver.
        waitFor(() -> events.contains("close"));
    }

    @Test
    public void nativeAdViewFromALayoutShowsAndTakesATapWithoutABid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built as if inflated from XML with an empty attribute set, so it has no bid response;
        // the tap must neither fail nor start an activity.
        NativeAdView view = new NativeAdView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        tap(view);
        assertTrue(view.isAttachedToWindow());
        // Null means nothing was started from the application context.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noFillIsAnError() {
        // With nothing in stock the request fails; the expected events show code 500 reaching
        // onError and onRequestSuccess never running.
        server.stock.clear();
        SplashAdView[] view = new SplashAdView[1];
        LiteAdSplashLoader loader = LiteAdSplashLoader.with(app).setAdId("lite_splash").build();
        loader.startLoadAd(new Splash() {
            public void onRequestSuccess(AdSplashAdResponse response) { events.add("success"); }
            public void onSourceSuccess(SplashAdView v) { view[0] = v; }
        });
        waitFor(() -> events.size() > 1);
        assertEquals("[init, error 500]", events.toString());
        assertNull(view[0]);
    }

    /**
     * Splash listener base whose lifecycle callbacks record into events, leaving each test to
     * supply onRequestSuccess and onSourceSuccess.
     */
    private abstract class Splash implements SplashLoaderListener {
        public void onStartRequest() { }
        public void onError(int code, String msg) { events.add("error " + code); }
        public void onShow() { events.add("show"); }
        public void onClick() { events.add("click"); }
        public void onClose() { events.add("close"); }
    }

    /**
     * Loads one native ad the same way the splash test does and returns its view, failing with the
     * events list as message if none arrives within waitFor's 10 s.
     */
    private NativeAdView nativeAd() {
        NativeAdView[] view = new NativeAdView[1];
        LiteAdNativeLoader loader = LiteAdNativeLoader.with(app).setAdId("lite_native").build();
        loader.startLoadAd(new NativeLoaderListener() {
            public void onStartRequest() { }
            public void onRequestSuccess(AdNativeAdResponse response) { loader.createNativeAdView(response); }
            public void onSourceSuccess(NativeAdView v) { view[0] = v; }
            public void onError(int code, String msg) { events.add("error " + code); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
        });
        waitFor(() -> view[0] != null || events.size() > 1);
        assertNotNull(events.toString(), view[0]);
        return view[0];
    }

    /**
     * Dispatches a DOWN and, 50 ms later, an UP at (10, 10) with the same down time: a short press
     * the view's touch handling reads as a tap.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Runs the main looper, as Android would, until the condition holds; fails after 10 s. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs every task queued on Robolectric's paused main looper; the 10 ms sleep
            // gives background threads such as network requests time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more after the loop so a condition that turned true on the last pass still
        // passes; otherwise fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
