/*
 * Plays the tutorial video as its own screen, with the player's title, back and fullscreen
 * controls shown. Like StudioActivity, it copies studio.mp4 from assets to internal storage before
 * setting up the player. Fullscreen clicks are handed to an OrientationUtils helper, and the
 * player's back button runs the normal back handling. The orientation listener is released in
 * onDestroy.
 */
package com.peltenor.project.ui.activity;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.peltenor.gamesight.databinding.ActivityVideoPlayerBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ps.center.views.activity.IntentGet;

public class VideoPlayerActivity extends MyBaseActivity<ActivityVideoPlayerBinding> {

    public OrientationUtils orientationUtils;

    @Override
    public ActivityVideoPlayerBinding getLayout() {
        return ActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {

        // Applies a dark status bar font for this screen, unlike the light font set in
        // MyBaseActivity.onCreate.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // 将Asset的视频文件复制到内部存储
        try {
            InputStream inputStream = getAssets().open("studio.mp4");
            OutputStream outputStream = new FileOutputStream(getFilesDir() + "/studio.mp4");

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte blocks until read returns -1, overwriting any copy left by
            // StudioActivity.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        binding.videoPlayer.setUp(getFilesDir() + "/studio.mp4", true, "使用教程");
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // Created before the fullscreen listener below, which relies on it being non-null when
        // clicked.
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);

        //设置全屏按键功能
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        // 增加触摸手势
        binding.videoPlayer.setIsTouchWiget(true);

        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the player's back button through onBackPressed so the player callbacks
                // are cleared before the screen closes.
                onBackPressed();
            }
        });

        // The player does not manage orientation itself; rotation happens only through the
        // resolveByClick call on the fullscreen button.
        binding.videoPlayer.setNeedOrientationUtils(false);

        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        binding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // The null check covers a destroy that happens before initData has created the helper.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the video along with the activity's lifecycle.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }
}
