/*
 * Checks that ScoreDialog, given a low score, closes, shows a thank-you toast and starts no
 * activity. A plain Application is configured, so the test needs no app setup and no server.
 */
package ps.center.application.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsScoreDialogTest {

    @Test
    public void lowScoreThanksInsteadOfOpeningTheStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreDialog dialog = new ScoreDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Star children are zero-based, so child 1 is the second star, and tapping it sets score
        // to 2.
        View secondStar = dialog.binding.starList.getChildAt(1);
        secondStar.performClick();
        assertEquals(2, dialog.score);

        dialog.binding.submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Nothing started from the application means that a score of 2 opened no store page.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertEquals("感谢您的评价，我们会继续努力", ShadowToast.getTextOfLatestToast());
    }
}
