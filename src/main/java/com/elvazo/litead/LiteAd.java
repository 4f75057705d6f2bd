/*
 * Stores the host app's settings and init listeners in static fields, where the loaders read them;
 * initialize sets both and reports success.
 */
package com.elvazo.litead;

import com.elvazo.litead.mana.InitializeListener;
import com.elvazo.litead.mana.SettingsListener;

public class LiteAd {
    public static SettingsListener settingsListener;
    public static InitializeListener initializeListener;


    public static SettingsListener getSettingsListener() {
        return settingsListener;
    }

    public static void initialize(SettingsListener settingsListener, InitializeListener initializeListener) {
        LiteAd.settingsListener = settingsListener;
        LiteAd.initializeListener = initializeListener;
        // Success is reported synchronously with no checks, and both fields are already set before
        // this call.
        initializeListener.success();
    }

}
