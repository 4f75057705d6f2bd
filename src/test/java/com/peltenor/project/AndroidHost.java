package com.peltenor.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvazo.litead.server.LiteAdServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import centerserver.CenterServer;
import moe.shizuku.server.ShizukuServer;

/**
 * The host's part that Android's system does and Robolectric leaves out, for the start and the
 * launch tests: creates the manifest's content providers, launches each activity the app starts
 * (on top of the one that started it), takes finished ones down and hands their result back, and
 * runs the main looper with the clock along real time. It calls no class of the app.
 */
public class AndroidHost {

    /**
     * One activity on the stack, with its caller and request code for handing back a result, and
     * whether onStop has already run, so teardown never stops it twice.
     */
    public static class Task {
        public ActivityController<? extends Activity> controller;
        Activity caller;
        /**
         * The intent that launched it; receiveResult is given it as the request that was answered.
         */
        Intent intent;
        /**
         * Negative, as the -1 from launchHome, means no result is handed back.
         */
        int requestCode;
        boolean stopped;
    }

    /**
     * The stand-in servers where the manifest's settings point the app, the manifest's providers,
     * and the Shizuku app's server beside the app, which hands its binder to the app's provider.
     */
    public static class StandIns implements AutoCloseable {
        final CenterServer center;
        final LiteAdServer liteAd;
        ShizukuServer shizuku;

        public StandIns(AndroidHost host) throws Exception {
            Bundle settings = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA).metaData;
            center = CenterServer.start(Uri.parse(settings.getString("CENTER_BASE_URL")).getPort());
            liteAd = LiteAdServer.start(Uri.parse(settings.getString("LITE_AD_URL")).getPort());
            // Providers and Shizuku start after both servers; if either fails, close stops what
            // has started and the error is rethrown.
            try {
                host.setUpProviders();
                shizuku = ShizukuServer.start(context());
            } catch (Throwable e) {
                close();
                throw e;
            }
        }

        @Override
        public void close() {
            // Stops in reverse order of start; shizuku is unset when construction failed before it
            // started.
            if (shizuku != null) shizuku.stop();
            liteAd.stop();
            center.stop();
        }
    }

    /**
     * Length of one turn: each loop runs this much looper time and sleeps as much real time, so
     * the looper clock keeps pace with the wall clock.
     */
    public static final long STEP_MS = 20;
    /**
     * Bottom first; the last entry is the activity on top.
     */
    public final List<Task> stack = new ArrayList<>();
    /**
     * Class names in launch order, kept even for activities that finish at once.
     */
    public final List<String> shown = new ArrayList<>();
    /**
     * An activity whose shadow step reads the app's started intents through; null until the first
     * launch, and step does nothing until then.
     */
    public Activity lastLaunched;

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's providers, each attached with its manifest info, as the system does at process start. */
    @SuppressWarnings("unchecked")
    public void setUpProviders() throws Exception {
        // GET_META_DATA makes each ProviderInfo carry its meta-data, which create(info) attaches
        // along with the rest of the manifest entry.
        ProviderInfo[] providers = context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo info : providers) {
            // Each provider is instantiated from its manifest class name and created, running its
            // onCreate as at process start.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** What the home screen starts: the MAIN/LAUNCHER activity the package manager resolves. */
    public Activity launchHome() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity");
        }
        try {
            // No caller and request code -1, so no result is ever handed back for the launcher.
            return launch(intent, null, -1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the launcher activity " + intent.getComponent().getClassName()
                    + " is not built (still excluded in pom.xml)", e);
        }
    }

    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
        // The intent must name an explicit component, whose class is loaded by name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Task under = top();
        if (under != null) {
            // The activity below pauses before the new one is created, the order Android keeps.
            under.controller.pause();
        }
        Task task = new Task();
        task.controller = Robolectric.buildActivity(cls, intent);
        task.caller = caller;
        task.intent = intent;
        task.requestCode = requestCode;
        stack.add(task);
        // Recorded before setup, so lastLaunched and shown already name the activity while its own
        // create, start and resume run.
        lastLaunched = task.controller.get();
        shown.add(cls.getName());
        task.controller.setup();
        // An activity that finished during its own setup never covered the one below, which stays
        // paused, not stopped; step resumes it when taking the finished one down.
        if (under != null && !task.controller.get().isFinishing()) {
            under.controller.stop();
            under.stopped = true;
        }
        return task.controller.get();
    }

    Task top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity topActivity() {
        Task top = top();
        return top == null ? null : top.controller.get();
    }

    /** One turn: launch what the app started, take down what it finished. True when something changed. */
    public boolean step() throws ClassNotFoundException {
        boolean changed = false;
        if (lastLaunched == null) {
            return false;
        }
        // the started activities are kept process-wide; any activity's shadow reads them
        ShadowActivity.IntentForResult started;
        // Drains every start the app recorded, including starts made by activities launched in
        // this same loop, since they join the same queue; launch pushes each, so a chain A to B to
        // C ends with C on top.
        while ((started = shadowOf(lastLaunched).getNextStartedActivityForResult()) != null) {
            // The plain started-activity queue records the same start, so its entry is dropped
            // here to keep the two queues in step.
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the caller: the topmost activity that isn't finishing (Robolectric keeps no caller)
            Activity caller = null;
            for (int i = stack.size() - 1; i >= 0 && caller == null; i--) {
                if (!stack.get(i).controller.get().isFinishing()) {
                    caller = stack.get(i).controller.get();
                }
            }
            launch(started.intent, caller, started.requestCode);
            changed = true;
        }
        // Top down, so removing an entry never shifts ones still to visit; several finishing
        // activities go in one turn.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Task task = stack.get(i);
            Activity activity = task.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            // Only the top activity was resumed, so only it needs pausing, and only it hands back
            // a result and uncovers the one below.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            changed = true;
            if (wasTop) {
                task.controller.pause();
            }
            Task under = top();
            // A result goes back only to a live caller of a request with code 0 or more, and
            // before the one below resumes, as Android delivers onActivityResult ahead of
            // onResume.
            if (wasTop && task.requestCode >= 0 && task.caller != null && !task.caller.isFinishing()) {
                ShadowActivity callerShadow = shadowOf(task.caller);
                callerShadow.receiveResult(task.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasTop && under != null) {
                // Stopped when something covered it, so it restarts before resuming; merely paused
                // when the activity above finished during its setup.
                if (under.stopped) {
                    under.controller.restart();
                    under.stopped = false;
                }
                under.controller.resume();
            }
            // A covered activity that finishes was already stopped; otherwise it stops now, and
            // either way it is destroyed.
            if (!task.stopped) {
                task.controller.stop();
            }
            task.controller.destroy();
        }
        return changed;
    }

    /** Runs the main looper and the host until {@code done} holds; false when maxMs pass first. */
    public boolean runUntil(BooleanSupplier done, long maxMs) throws Exception {
        long end = System.currentTimeMillis() + maxMs;
        while (System.currentTimeMillis() < end) {
            // Looper time first, so due tasks run before step looks for starts and finishes, and
            // done is checked after both.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            step();
            if (done.getAsBoolean()) {
                return true;
            }
            // Real time passes too, for server replies and other threads; at the deadline the loop
            // ends with false without a final check.
            Thread.sleep(STEP_MS);
        }
        return false;
    }

    /** Runs until nothing has started or finished for quietMs (the app has settled), at most maxMs. */
    public void settle(long quietMs, long maxMs) throws Exception {
        long end = System.currentTimeMillis() + maxMs;
        // quietSince moves forward whenever a turn changes the stack, so the loop ends after
        // quietMs without change, e.g. 3000 ms in AppStart, or at maxMs.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            if (step()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(STEP_MS);
        }
    }

    /** Takes every activity down (as the system does when the task goes) and lets the process's lifecycle follow. */
    public void close() {
        // Top down as the system does: only the top is paused, already stopped ones are not
        // stopped again, and each is destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Task task = stack.get(i);
            if (i == stack.size() - 1) {
                task.controller.pause();
            }
            if (!task.stopped) {
                task.controller.stop();
            }
            task.controller.destroy();
        }
        stack.clear();
        // One second of looper time lets delayed work posted during teardown, such as the process
        // lifecycle's, run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The activity on screen and the texts of its visible views. */
    public void printScreen(PrintStream out) {
        Activity activity = topActivity();
        out.println("On screen: " + (activity == null ? "(nothing)" : activity.getClass().getName()));
        if (activity != null) {
            // Walks the whole window from its decor view.
            printTexts(activity.getWindow().getDecorView(), out);
        }
    }

    static void printTexts(View view, PrintStream out) {
        // Anything not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                // Ids with no resource name, such as ones set in code, throw here and are printed
                // without a prefix.
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            } catch (RuntimeException ignored) {
            }
            out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), out);
            }
        }
    }
}
