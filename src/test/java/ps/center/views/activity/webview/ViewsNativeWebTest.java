/*
 * Checks that NativeWebActivity.jump starts NativeWebActivity, that a page built from that Intent
 * shows the title and loads the URL in its WebView, and that the back button finishes it.
 */
package ps.center.views.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsNativeWebTest {

    @Test
    public void jumpOpensThePageWithTitleAndUrl() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NativeWebActivity.jump(from, "隐私政策", 0, "http://127.0.0.1:18080/privacy.html");
        // Robolectric records the Intent instead of starting the activity, so the test builds the
        // page from it.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NativeWebActivity.class.getName(), started.getComponent().getClassName());

        NativeWebActivity page = Robolectric.buildActivity(NativeWebActivity.class, started).setup().get();
        assertEquals("隐私政策", page.binding.title.getText().toString());
        assertEquals("http://127.0.0.1:18080/privacy.html", shadowOf(page.binding.webView).getLastLoadedUrl());

        page.binding.backBtn.performClick();
        assertTrue(page.isFinishing());
    }
}
