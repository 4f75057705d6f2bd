/*
 * Null-tolerant reader of a fragment's argument Bundle with typed lookups.
 */
package ps.center.views.fragment;

import android.os.Bundle;

/**
 * Reads the fragment arguments, falling back to the default when there are none.
 */
public class BundleGet {
    private final Bundle bundle;

    public BundleGet(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getIntentValue(String key, String def) {
        // A missing bundle and a missing key both give def.
        return bundle == null ? def : bundle.getString(key, def);
    }

    public int getIntentValue(String key, int def) {
        return bundle == null ? def : bundle.getInt(key, def);
    }
}
