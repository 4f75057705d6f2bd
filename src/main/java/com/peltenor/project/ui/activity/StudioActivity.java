/*
 * Shows the usage tutorial in portrait: five images sized to the screen width and an inline video
 * player. initData first sizes the images from fixed aspect ratios. It then copies the bundled
 * studio.mp4 asset into internal storage, points the player at that file and starts playback.
 * Tapping llVideo opens VideoPlayerActivity for the same video, and the lifecycle overrides pause,
 * resume and release playback along with the activity.
 */
package com.peltenor.project.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.peltenor.gamesight.databinding.ActivityStudioBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ps.center.views.activity.IntentGet;

public class StudioActivity extends MyBaseActivity<ActivityStudioBinding> {

    @Override
    public ActivityStudioBinding getLayout() {
        return ActivityStudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {

        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding.head.title.setText("使用教程");

        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) binding.ivStudio1.getLayoutParams();
        // Each image fills the screen width minus 30 dp of margin, and its height keeps the
        // image's ratio against a width of 921. Example: a 1080 px screen at density 3 gives 1080
        // - 90 = 990 px wide, and 990 * 1383 / 921 = 1486 px tall after integer division.
        // Multiplying before dividing avoids losing precision to an early truncation.
        param1.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
        param1.height = param1.width * 1383 / 921;
        binding.ivStudio1.setLayoutParams(param1);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) binding.ivStudio2.getLayoutParams();
        param2.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
        param2.height = param2.width * 1500 / 921;
        binding.ivStudio2.setLayoutParams(param2);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) binding.ivStudio3.getLayoutParams();
        param3.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
        param3.height = param3.width * 1521 / 921;
        binding.ivStudio3.setLayoutParams(param3);

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) binding.ivStudio4.getLayoutParams();
        // Images 4 and 5 reuse image 3's width, which has the same value as the first three.
        param4.width = param3.width;
        param4.height = param4.width * 1475 / 921;
        binding.ivStudio4.setLayoutParams(param4);

        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) binding.ivStudio5.getLayoutParams();
        param5.width = param3.width;
        param5.height = param5.width * 1638 / 921;
        binding.ivStudio5.setLayoutParams(param5);

        // 将Asset的视频文件复制到内部存储
        try {
            // The asset is copied on every launch, overwriting the earlier copy, because the
            // player is given a file path rather than an asset stream.
            InputStream inputStream = getAssets().open("studio.mp4");
            OutputStream outputStream = new FileOutputStream(getFilesDir() + "/studio.mp4");

            byte[] buffer = new byte[1024];
            int length;
            // The loop copies up to 1024 bytes per pass and ends when read returns -1 at the end
            // of the stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            // On a failed copy, only the stack trace is printed, and the player is still set up
            // with whatever file exists at that path.
            e.printStackTrace();
        }

        binding.videoPlayer.setUp(getFilesDir() + "/studio.mp4", true, "使用教程");
        // Title, back and fullscreen controls are hidden because this activity has its own header
        // and back button, and full-screen viewing is done by opening VideoPlayerActivity.
        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // 增加触摸手势
        binding.videoPlayer.setIsTouchWiget(true);
        // 关闭自动旋转
        binding.videoPlayer.setRotateViewAuto(false);

        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        // Clears the player callbacks before leaving so none fire while the activity is finishing.
        binding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos works on GSYVideoManager's shared state, not just this view.
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Keeps playback in step with the activity: paused when it leaves the foreground and
        // resumed when it returns.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void setListener() {
        binding.head.btnBack.setOnClickListener(this::onBackClick);
        binding.llVideo.setOnClickListener(this::openVideoPlayer);
    }

    private void onBackClick(View v) {
        finish();
    }

    // 打开视频播放页面
    private void openVideoPlayer(View v) {
        // The top activity is used as the context for the Intent.
        Intent intent = new Intent(ActivityUtils.getTopActivity(), VideoPlayerActivity.class);
        startActivity(intent);
    }
}
