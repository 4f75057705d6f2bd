/*
 * Stand-in for the Shizuku server (the process the Shizuku app, moe.shizuku.privileged.api,
 * runs with adb/shell rights beside the app). It speaks the server side of the binder protocol
 * of dev.rikka.shizuku:api 13.1.5 (IShizukuService), only what the app's calls need:
 * - start(context): like the Shizuku app once its server runs, hands the server binder to the
 *   app's ShizukuProvider (`sendBinder` call on <package>.shizuku); the client then attaches and
 *   gets version, uid and permission state back (bindApplication).
 * - permission: not granted until the app calls requestPermission, then granted, as the user's
 *   tap on "allow" in Shizuku's dialog would; the result goes back to the app.
 * - user services: addUserService creates the app's user service class (constructor with a
 *   Context, else the no-arg one) and hands its binder to the connection. Here it lives in this
 *   process, so removeUserService does not send the destroy transaction (the service's
 *   System.exit would end this process, which also hosts the app); it drops the service and
 *   reports it dead, as a killed service process would be.
 * - stop(): the server process ends: its binder dies and so do its user services.
 */
package moe.shizuku.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moe.shizuku.api.BinderContainer;
import rikka.shizuku.ShizukuApiConstants;

/**
 * Runs the Shizuku server's binder inside the app's own process. start() has to run first, so that
 * the app's provider receives the binder. After that, attachApplication, requestPermission and
 * addUserService share the granted flag, the list of attached applications and the user-service
 * table, which is keyed by class name plus tag. stop() then tells both the user-service
 * connections and the linked death recipients that the server has died.
 */
public class ShizukuServer extends IShizukuService.Stub {

    /** adb shell's uid: the server started through adb. */
    public static final int UID = 2000;
    public static final String SELINUX_CONTEXT = "u:r:shell:s0";

    private final Context context;
    private boolean alive = true;
    private boolean granted;
    private final List<IShizukuApplication> applications = new ArrayList<>();
    private final List<DeathRecipient> deathRecipients = new ArrayList<>();
    private final Map<String, UserServiceRecord> userServices = new LinkedHashMap<>();

    private static class UserServiceRecord {
        int versionCode;
        IBinder binder;
        final List<IShizukuServiceConnection> connections = new ArrayList<>();
    }

    private ShizukuServer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the server and hands its binder to the app, as the Shizuku app does. */
    public static ShizukuServer start(Context context) {
        ShizukuServer server = new ShizukuServer(context);
        Bundle extras = new Bundle();
        extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(server));
        Uri provider = Uri.parse("content://" + context.getPackageName() + ".shizuku");
        context.getContentResolver().call(provider, "sendBinder", null, extras);
        return server;
    }

    /** The server process ends: its binder and its user services die. */
    public void stop() {
        alive = false;
        for (UserServiceRecord record : userServices.values()) {
            died(record);
        }
        userServices.clear();
        for (DeathRecipient recipient : new ArrayList<>(deathRecipients)) {
            recipient.binderDied();
        }
        deathRecipients.clear();
    }

    /** Whether the user service of that class runs. */
    public boolean isUserServiceRunning(String className) {
        for (String key : userServices.keySet()) {
            if (key.startsWith(className + ":")) return true;
        }
        return false;
    }

    // ----- the binder itself: alive until stop() -----

    @Override
    public boolean pingBinder() {
        return alive;
    }

    @Override
    public boolean isBinderAlive() {
        return alive;
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {
        deathRecipients.add(recipient);
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return deathRecipients.remove(recipient);
    }

    // ----- IShizukuService: what the app uses -----

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        applications.add(application);
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, UID);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION);
        reply.putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, SELINUX_CONTEXT);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, granted);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false);
        application.bindApplication(reply);
    }

    @Override
    public int getVersion() {
        return ShizukuApiConstants.SERVER_VERSION;
    }

    @Override
    public int getUid() {
        return UID;
    }

    @Override
    public String getSELinuxContext() {
        return SELINUX_CONTEXT;
    }

    @Override
    public boolean checkSelfPermission() {
        // Unlike the real Shizuku server, which keeps permission per calling uid, granted is a
        // single flag shared by every caller, and nothing ever sets it back to false.
        return granted;
    }

    @Override
    public boolean shouldShowRequestPermissionRationale() {
        return false;
    }

    /** The user allows in Shizuku's confirmation dialog; the app hears the result. */
    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        granted = true;
        Bundle reply = new Bundle();
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, true);
        for (IShizukuApplication application : applications) {
            application.dispatchRequestPermissionResult(requestCode, reply);
        }
    }

    @Override
    public int addUserService(IShizukuServiceConnection conn, Bundle options) throws RemoteException {
        if (!granted) throw new SecurityException("Permission Denial: not granted");
        ComponentName component = options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        int versionCode = options.getInt(ShizukuApiConstants.USER_SERVICE_ARG_VERSION_CODE, 1);
        String key = key(component, options);
        UserServiceRecord record = userServices.get(key);
        if (record != null && record.versionCode != versionCode) {
            died(record);
            userServices.remove(key);
            record = null;
        }
        if (record == null) {
            if (options.getBoolean(ShizukuApiConstants.USER_SERVICE_ARG_NO_CREATE, false)) return -1;
            record = new UserServiceRecord();
            record.versionCode = versionCode;
            record.binder = createUserService(component);
            userServices.put(key, record);
        }
        if (!record.connections.contains(conn)) record.connections.add(conn);
        conn.connected(record.binder);
        return 0;
    }

    @Override
    public int removeUserService(IShizukuServiceConnection conn, Bundle options) {
        ComponentName component = options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        UserServiceRecord record = userServices.remove(key(component, options));
        if (record != null) died(record);
        return 0;
    }

    private static String key(ComponentName component, Bundle options) {
        return component.getClassName() + ":" + options.getString(ShizukuApiConstants.USER_SERVICE_ARG_TAG, "");
    }

    private IBinder createUserService(ComponentName component) {
        try {
            Class<?> cls = Class.forName(component.getClassName(), true, context.getClassLoader());
            Object service;
            try {
                Constructor<?> withContext = cls.getConstructor(Context.class);
                service = withContext.newInstance(context);
            } catch (NoSuchMethodException e) {
                service = cls.getConstructor().newInstance();
            }
            return ((IInterface) service).asBinder();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't start user service " + component, e);
        }
    }

    private static void died(UserServiceRecord record) {
        for (IShizukuServiceConnection connection : record.connections) {
            try {
                connection.died();
            } catch (RemoteException ignored) {
            }
        }
    }

    // ----- IShizukuService: not used by the app -----

    @Override
    public int checkPermission(String permission) {
        // From here down, every method throws UnsupportedOperationException, whereas the real
        // server implements each of them, so any call that reaches one fails instead of returning
        // a result.
        throw new UnsupportedOperationException("checkPermission: not in the stand-in");
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) {
        throw new UnsupportedOperationException("newProcess: not in the stand-in");
    }

    @Override
    public String getSystemProperty(String name, String defaultValue) {
        throw new UnsupportedOperationException("getSystemProperty: not in the stand-in");
    }

    @Override
    public void setSystemProperty(String name, String value) {
        throw new UnsupportedOperationException("setSystemProperty: not in the stand-in");
    }

    @Override
    public void exit() {
        throw new UnsupportedOperationException("exit: not in the stand-in");
    }

    @Override
    public void attachUserService(IBinder binder, Bundle options) {
        throw new UnsupportedOperationException("attachUserService: not in the stand-in");
    }

    @Override
    public void dispatchPackageChanged(Intent intent) {
        throw new UnsupportedOperationException("dispatchPackageChanged: not in the stand-in");
    }

    @Override
    public boolean isHidden(int uid) {
        throw new UnsupportedOperationException("isHidden: not in the stand-in");
    }

    @Override
    public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
        throw new UnsupportedOperationException("dispatchPermissionConfirmationResult: not in the stand-in");
    }

    @Override
    public int getFlagsForUid(int uid, int mask) {
        throw new UnsupportedOperationException("getFlagsForUid: not in the stand-in");
    }

    @Override
    public void updateFlagsForUid(int uid, int mask, int value) {
        throw new UnsupportedOperationException("updateFlagsForUid: not in the stand-in");
    }
}
