/*
 * Checks that an activity built on MyBaseActivity answers DataChangeManager event 1003 by showing
 * ScoreDialog. It also checks that the dialog's submit button starts a view intent for this
 * package's store page, and that a destroyed activity no longer reacts.
 */
package com.peltenor.project.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ps.center.application.databinding.BusinessActivityDebugBinding;
import ps.center.application.mine.ScoreDialog;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsRatingPromptTest {

    /**
     * A minimal concrete subclass that supplies only a layout binding and ignores intent data, so
     * every behaviour observed comes from MyBaseActivity.
     */
    public static class Page extends MyBaseActivity<BusinessActivityDebugBinding> {
        @Override
        public BusinessActivityDebugBinding getLayout() {
            return BusinessActivityDebugBinding.inflate(getLayoutInflater());
        }

        @Override
        public void initData(IntentGet intentGet) {
        }
    }

    @Test
    public void event1003ShowsScoreDialogWhoseFiveStarsOpenTheStore() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();

        DataChangeManager.get().change(1003, "");
        // Idling the main looper runs any posted work, so the dialog is already showing when it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ScoreDialog dialog = (ScoreDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.binding.submit.performClick();
        Intent market = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + page.getPackageName(), market.getDataString());

        // Once destroyed the page no longer listens.
        controller.pause().stop().destroy();
        // Resetting clears the remembered latest dialog, so the null afterwards proves the second
        // event showed no new dialog.
        ShadowDialog.reset();
        DataChangeManager.get().change(1003, "");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
