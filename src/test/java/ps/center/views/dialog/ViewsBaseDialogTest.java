/*
 * Shows a ClockGetSuccessDialog built from "7" and "月卡" on a Robolectric activity. It checks that
 * tipsText holds the expected two-line message. It then checks that a tap on submit dismisses the
 * dialog and hands an empty string to the setCall callback.
 */
package ps.center.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.clock.clockReceiveVip.ClockGetSuccessDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsBaseDialogTest {

    @Test
    public void clockDialogFillsItsBindingAndCallsBackOnSubmit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClockGetSuccessDialog dialog = new ClockGetSuccessDialog(activity, "7", "月卡");
        List<Object> got = new ArrayList<>();
        dialog.setCall(got::add);

        dialog.show();
        // Runs the work posted to the main looper, so anything show() queued has happened before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连续打卡完成\n恭喜您领取月卡会员", dialog.binding.tipsText.getText().toString());

        dialog.binding.submit.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(""), got);
    }
}
