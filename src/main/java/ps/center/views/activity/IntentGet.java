/*
 * Holder that passes the activity's starting Intent and adds no reading logic.
 */
package ps.center.views.activity;

import android.content.Intent;

/**
 * The starting intent, handed to BaseActivityVB.initData.
 */
public class IntentGet {
    public final Intent intent;

    public IntentGet(Intent intent) {
        this.intent = intent;
    }
}
