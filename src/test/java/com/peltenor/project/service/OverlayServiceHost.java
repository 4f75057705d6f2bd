/*
 * Holds one ServiceController per service class name, kept in start order. run drains
 * Robolectric's recorded start and stop intents and any self-stops into start and stop. Every
 * change to that map is published as ActivityManager's running-service list, so code that asks
 * whether a service runs sees the same set the host keeps. Tests call run after each startService,
 * stopService or broadcast that may start or stop a service.
 */
package com.peltenor.project.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Plays the system's part for the app's started services, which Robolectric only records:
 * creates and starts a service on startService, destroys it on stopService or stopSelf, and keeps
 * ActivityManager's running-service list (CommonUtil.isServiceRunning) in step.
 */
public final class OverlayServiceHost {
    private final Application app;
    /**
     * Keyed by class name; LinkedHashMap keeps the start order, which publish passes on to the
     * running-service list.
     */
    final Map<String, ServiceController<? extends Service>> running = new LinkedHashMap<>();

    /** The windows the overlays have added through this window manager. */
    public static List<View> windows(WindowManager wm) {
        // The shadow window manager's record of the views added to it, which the tests search for
        // an overlay's view.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    public OverlayServiceHost(Application app) {
        this.app = app;
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T get(Class<T> cls) {
        ServiceController<? extends Service> controller = running.get(cls.getName());
        // Returns null when the class is not running, for example after stop; the tests assert
        // exactly that.
        return controller == null ? null : (T) controller.get();
    }

    /** Handles the pending starts and stops, then lets the main looper run for a display frame. */
    public void run() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        // Keeps going until a whole pass changes nothing, because starting, stopping or a frame of
        // one service can start or stop another, as the menu's close does to the crosshair.
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent intent;
            while ((intent = shadowApp.getNextStartedService()) != null) {
                start(intent);
                changed = true;
            }
            while ((intent = shadowApp.getNextStoppedService()) != null) {
                // stop returns false for a name that is not running, so a stray stop intent does
                // not keep the loop alive.
                changed |= stop(intent.getComponent().getClassName());
            }
            // Iterates over a copy, because stop removes entries from running during the loop.
            for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(running.entrySet())) {
                if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                    changed |= stop(e.getKey());
                }
            }
            // Each pass runs one 16 ms frame of main-looper work, which can queue further starts
            // or stops for the next pass; the last pass also idles once before the loop ends.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = running.get(name);
        // A second start of a running service reuses its controller, so onCreate runs once and
        // only onStartCommand repeats, as on a device.
        if (controller == null) {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            running.put(name, controller);
            // The new service is listed as running before its onStartCommand runs.
            publish();
        }
        // Every start passes flags 0 and start id 1.
        controller.startCommand(0, 1);
    }

    private boolean stop(String name) {
        ServiceController<? extends Service> controller = running.remove(name);
        if (controller == null) return false;
        // The list is published before destroy, so during onDestroy, and while its broadcasts are
        // received, the stopping service is already missing from it; SightOverlaysTest relies on
        // this.
        publish();
        controller.destroy();
        return true;
    }

    private void publish() {
        List<ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
        for (String name : running.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            infos.add(info);
        }
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        // setServices replaces the whole list, so the published set always matches running.
        am.setServices(infos);
    }
}
