package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served by
 * any registry here): the platform VideoView under a top bar (back button, title) and a fullscreen
 * button. A tap pauses or resumes (or goes to a clickable parent); with touch gestures on, a
 * sideways drag seeks. Only the members the app calls.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean isTouchWiget = true;
    private boolean rotateViewAuto = true;
    private boolean needOrientationUtils = true;
    private VideoAllCallBack videoAllCallBack;
    private boolean pausedByLifecycle;
    private int pausedPosition;
    private float downX;
    private int downPosition;
    private boolean seeking;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // Only a back button, title and fullscreen button are built; the library's start button,
        // progress bar and time labels are absent, so seeking here is by drag alone.
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        // Here the button just turns the activity, whereas the library's default opens a separate
        // full-screen player over the window.
        fullscreenButton.setOnClickListener(v -> toggleOrientation());
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        videoView.setOnPreparedListener(mp -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onPrepared(url);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onAutoComplete(url);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (videoAllCallBack != null) {
                videoAllCallBack.onPlayError(url, what, extra);
            }
            return true;
        });
    }

    /** cacheWithPlay is accepted for the library's form; this stand-in plays the source directly. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return rotateViewAuto;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        pausedByLifecycle = false;
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            videoView.seekTo(pausedPosition);
            videoView.start();
        }
    }

    /** Stops playback for good; called by GSYVideoManager. */
    public void release() {
        pausedByLifecycle = false;
        videoView.stopPlayback();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = videoView.getCurrentPosition();
                seeking = false;
                return true;
            // Only sideways seeking is handled; the library's vertical drags for brightness and
            // volume do nothing here.
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (isTouchWiget && getWidth() > 0 && videoView.getDuration() > 0
                        && (seeking || Math.abs(dx) > 8 * getResources().getDisplayMetrics().density)) {
                    seeking = true;
                    int target = downPosition + (int) (dx / getWidth() * videoView.getDuration());
                    videoView.seekTo(Math.max(0, Math.min(videoView.getDuration(), target)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!seeking) {
                    // A plain tap belongs to a clickable parent (a row that opens the player
                    // page); otherwise it pauses or resumes.
                    if (getParent() instanceof View && ((View) getParent()).isClickable()) {
                        ((View) getParent()).performClick();
                    } else if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        videoView.start();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The fullscreen button's own action: turn the activity to landscape and back. */
    private void toggleOrientation() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!needOrientationUtils || !(context instanceof Activity)) {
            return;
        }
        boolean portrait = getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
        ((Activity) context).setRequestedOrientation(portrait
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
