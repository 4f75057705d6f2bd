package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:GSYVideoPlayer, not served by any
 * registry here): resolveByClick turns the activity between portrait and landscape; while the
 * player rotates automatically, the activity follows the device's turning, except that after a
 * click it waits until the device is held the way the click chose. Only the members the app calls.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private int requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean clicked;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN || !player.isRotateViewAuto()) {
                    return;
                }
                int sensed;
                if (angle >= 300 || angle <= 60) {
                    sensed = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (angle >= 240 && angle <= 290) {
                    sensed = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (angle >= 70 && angle <= 120) {
                    sensed = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                boolean sensedPortrait = sensed == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                boolean requestedPortrait = requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                if (clicked) {
                    if (sensedPortrait == requestedPortrait) {
                        clicked = false;
                    }
                    return;
                }
                if (sensed != requested) {
                    requested = sensed;
                    OrientationUtils.this.activity.setRequestedOrientation(sensed);
                }
            }
        };
        listener.enable();
    }

    public void resolveByClick() {
        boolean portrait = activity.getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
        requested = portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        clicked = true;
        activity.setRequestedOrientation(requested);
    }

    public void releaseListener() {
        listener.disable();
    }
}
