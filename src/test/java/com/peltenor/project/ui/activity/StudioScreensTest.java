/*
 * Drives the tutorial activity and the full-screen video player under Robolectric along one path.
 * The tutorial screen is started by intent and checked for its title, its copied video file and
 * its image sizes. Its video row is then tapped, and the intent it fires is fed straight into
 * VideoPlayerActivity. Both screens are read through their public binding field, and each player
 * is checked through the shadow of the VideoView it holds.
 */
package com.peltenor.project.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.peltenor.gamesight.databinding.ActivityStudioBinding;
import com.peltenor.gamesight.databinding.ActivityVideoPlayerBinding;
import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The tutorial screen and the full-screen player, opened by intent as the tabs open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudioScreensTest {

    /**
     * Returns the shadow of the first direct child that is a VideoView, since that shadow records
     * the path and the start or pause state; it fails the test instead of returning null, so a
     * player without such a direct child stops here with a clear message.
     */
    private static ShadowVideoView video(StandardGSYVideoPlayer player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            View child = player.getChildAt(i);
            if (child instanceof VideoView) return shadowOf((VideoView) child);
        }
        throw new AssertionError("no VideoView in the player");
    }

    @Test
    public void tutorialPlaysStudioMp4AndOpensTheFullPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // blankj utilcode's start-up (its manifest provider) with this test's application
        Utils.init(app);
        ActivityController<StudioActivity> studio = Robolectric.buildActivity(StudioActivity.class,
                new Intent(app, StudioActivity.class).putExtra("url", "")).setup();
        ActivityStudioBinding b = (ActivityStudioBinding) studio.get().binding;

        assertEquals("使用教程", b.head.title.getText().toString());
        // The activity is expected to have copied the bundled asset into the app's files directory
        // under the same name, and comparing every byte catches a partial or empty copy as well as
        // a missing one.
        File copy = new File(app.getFilesDir(), "studio.mp4");
        try (InputStream asset = app.getAssets().open("studio.mp4")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        ShadowVideoView inline = video(b.videoPlayer);
        assertEquals(copy.getPath(), inline.getVideoPath());
        assertEquals(ShadowVideoView.START, inline.getCurrentVideoState());
        assertEquals(View.GONE, b.videoPlayer.getFullscreenButton().getVisibility());

        // each tutorial image keeps its own aspect ratio
        int w = b.ivStudio1.getLayoutParams().width;
        // Each height is width times the image's own height over 921, in integer arithmetic, so
        // with w = 921 the third image would be 1521 tall.
        assertEquals(w * 1521 / 921, b.ivStudio3.getLayoutParams().height);
        assertEquals(w * 1475 / 921, b.ivStudio4.getLayoutParams().height);
        assertEquals(w * 1638 / 921, b.ivStudio5.getLayoutParams().height);

        // The activity's pause and resume must reach the inline video, so each lifecycle step is
        // checked against the shadow's state.
        studio.pause();
        assertEquals(ShadowVideoView.PAUSE, inline.getCurrentVideoState());
        studio.resume();
        assertEquals(ShadowVideoView.START, inline.getCurrentVideoState());

        b.llVideo.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());

        // The intent captured from the tap is reused unchanged, so the full player gets exactly
        // the extras the tutorial screen sent.
        ActivityController<VideoPlayerActivity> full = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup();
        ActivityVideoPlayerBinding vb = (ActivityVideoPlayerBinding) full.get().binding;
        assertEquals("使用教程", vb.videoPlayer.getTitleTextView().getText().toString());
        ShadowVideoView player = video(vb.videoPlayer);
        assertEquals(copy.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        vb.videoPlayer.getBackButton().performClick();
        assertTrue(full.get().isFinishing());
        full.pause().stop().destroy();
        // Only the inequality is checked, so the test requires playback to have left the started
        // state after teardown without fixing which state it ends in.
        assertFalse(player.getCurrentVideoState() == ShadowVideoView.START);
        studio.pause().stop().destroy();
    }
}
