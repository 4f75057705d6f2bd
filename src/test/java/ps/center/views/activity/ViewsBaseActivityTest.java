/*
 * Tests the base activity's setup through DebugActivity. RecordingDebugActivity logs its hooks so
 * the test can check that the layout is obtained first, then initData runs with the binding set
 * and the start Intent, then setListener. It also checks that the binding root becomes the content
 * view, that the activity joins ActivityStackUtils's stack, and that the open button asks for
 * overlay permission. The window gets FLAG_SECURE only while
 * ViewsLibraryConfig.IS_OPEN_ALL_FLAG_SECURE is true.
 */
package ps.center.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.databinding.BusinessActivityDebugBinding;
import ps.center.application.exception.debug.DebugActivity;
import ps.center.utils.ActivityStackUtils;
import ps.center.views.ViewsLibraryConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsBaseActivityTest {

    public static class RecordingDebugActivity extends DebugActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public BusinessActivityDebugBinding getLayout() {
            calls.add("getLayout");
            return super.getLayout();
        }

        @Override
        public void initData(IntentGet intentGet) {
            // Records whether binding was already assigned when initData ran, and the "k" extra it
            // received.
            calls.add("initData:" + (binding != null) + ":" + intentGet.intent.getStringExtra("k"));
            super.initData(intentGet);
        }

        @Override
        public void setListener() {
            calls.add("setListener");
            super.setListener();
        }
    }

    @Test
    public void debugActivityGetsBindingThenDataThenListeners() {
        Intent start = new Intent().putExtra("k", "v");
        RecordingDebugActivity activity = Robolectric.buildActivity(RecordingDebugActivity.class, start).setup().get();

        assertEquals(List.of("getLayout", "initData:true:v", "setListener"), activity.calls);
        // The binding root is the first child of android.R.id.content, so it is the view set as
        // content.
        assertSame(activity.binding.getRoot(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(ActivityStackUtils.getInstance().getStackInfo().getActivityStackList().contains(activity));

        activity.binding.open.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void flagSecureOnlyWhenConfigured() {
        DebugActivity plain = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertEquals(0, plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // A static flag; finally restores it so other tests see it off.
        ViewsLibraryConfig.IS_OPEN_ALL_FLAG_SECURE = true;
        try {
            DebugActivity secure = Robolectric.buildActivity(DebugActivity.class).setup().get();
            assertTrue((secure.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        } finally {
            ViewsLibraryConfig.IS_OPEN_ALL_FLAG_SECURE = false;
        }
    }
}
