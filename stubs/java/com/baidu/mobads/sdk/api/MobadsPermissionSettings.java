package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (百青藤) mobads SDK: the permissions the SDK may use (recorded). */
public class MobadsPermissionSettings {
    public static boolean readDeviceID, location, storage;

    public static void setPermissionReadDeviceID(boolean allow) {
        readDeviceID = allow;
    }

    public static void setPermissionLocation(boolean allow) {
        location = allow;
    }

    public static void setPermissionStorage(boolean allow) {
        storage = allow;
    }
}
