/*
 * Shows one splash ad in a full-screen frame and runs a skip countdown that closes it. Each of the
 * show, bid and click reports goes out at most once, through a SplashEvent that is built on first
 * use and shares one EventBody. Construction inflates the layout and fills the EventBody with the
 * price and the screen size. Attaching to the window fires onShow and the show and bid reports,
 * then starts the timer, whose thread posts each tick to the main looper to refresh the skip
 * label. Touches on the view or its touch layer record down and up coordinates and times before
 * the click is reported. The listener is nulled after onClose, so the skip buttons and the
 * countdown deliver close at most once.
 */
package com.elvazo.litead.views.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elvazo.litead.R;
import com.elvazo.litead.loader.splash.SplashLoaderListener;
import com.elvazo.litead.mana.evnet.EventBody;
import com.elvazo.litead.mana.evnet.SplashEvent;
import com.elvazo.litead.response.AdSplashAdResponse;
import com.elvazo.litead.utils.Encode;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏广告视图
 *
 * @noinspection unused
 */
public class SplashAdView extends FrameLayout {
    /**
     * A value of 1 selects the image layout and its skip button; any other value uses the video
     * ones.
     */
    public int adType = 1;
    /**
     * Seconds shown on the skip label. It is decremented once per tick on the main thread, and
     * close fires on the tick that shows 0.
     */
    public int skipCountdown = 5;
    public View contentView;
    public AdSplashAdResponse.SeatbidBean.BidBean bidBean;
    public RelativeLayout imageAdLayout;
    public ImageView imageView;
    public TextView imageSkipButton;
    public View touchKillView;
    public RelativeLayout videoAdLayout;
    public TextView videoSkipButton;
    /**
     * Once-only guards for the bid, show and click reports.
     */
    public boolean rankingUpperSent;
    public boolean shown;
    public boolean clicked;
    /**
     * While true the countdown is frozen. It is set when the show or click report finds an app or
     * click url in the bid, and cleared whenever the window becomes visible.
     */
    public boolean clickTarget = false;

    /**
     * The same object is handed to SplashEvent when that is built, and the touch handlers write
     * into it before a click is reported.
     */
    public EventBody eventBody;
    public SplashEvent splashEvent;
    public SplashLoaderListener listener;
    /**
     * Created in initViews and cancelled on skip or when the countdown ends. It is dropped on
     * detach, so skipTask is never scheduled a second time.
     */
    public Timer timer;

    public SplashAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SplashAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * adType and bidBean are set before initViews, so the price and the right skip label are
     * filled in; field initializers have already run after super.
     */
    public SplashAdView(Context context, int adType, AdSplashAdResponse.SeatbidBean.BidBean bidBean, SplashLoaderListener listener) {
        super(context);
        this.adType = adType;
        this.bidBean = bidBean;
        this.listener = listener;

        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (listener != null) {
            listener.onShow();
        }

        // Both reports are guarded by flags, so reattaching does not resend them. They read
        // bidBean, so a bid is expected here.
        this.reportShow();
        this.rankingUpperEvent();

        // 开始倒计时
        if (timer != null) {
            // First tick after 200 ms, then every second. After a detach the timer is null, so the
            // task is not scheduled again.
            timer.schedule(skipTask, 200, 1000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (timer != null) {
            // Cancelling stops further ticks, but a tick already posted to mainHandler can still
            // run.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Same recording as recordTouch, for touches that reach this view directly.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventBody.downX = (int) event.getX();
                eventBody.downY = (int) event.getY();

                eventBody.downTime = System.currentTimeMillis();
                eventBody.mts = System.currentTimeMillis();
                // ts is the same moment in whole seconds, and mts is in milliseconds.
                eventBody.ts = System.currentTimeMillis() / 1000;
                break;
            case MotionEvent.ACTION_UP:

                eventBody.upX = (int) event.getX();
                eventBody.upY = (int) event.getY();

                eventBody.upTime = System.currentTimeMillis();

                // reportClick acts only on the first call, so later taps only overwrite the
                // coordinates.
                this.reportClick();
                break;
        }

        // Returning true for ACTION_DOWN is what makes Android deliver the matching ACTION_UP.
        return true;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            // Unfreezes the countdown whenever the window becomes visible.
            clickTarget = false;
        }

    }

    /**
     * 初始化一些数据
     */
    public final void initViews() {
        // A new Timer for each init; onAttachedToWindow schedules skipTask on it.
        this.timer = new Timer();

        eventBody = new EventBody();

        if (bidBean != null) {
            // The price is passed through Encode before it is stored. It is left unset when no bid
            // was given, as with the XML constructors.
            eventBody.price = Encode.encode(String.valueOf(bidBean.price));
        }
        // The slot size is the full display size in pixels.
        eventBody.slotx = this.getContext().getResources().getDisplayMetrics().widthPixels;
        eventBody.sloty = this.getContext().getResources().getDisplayMetrics().heightPixels;
        eventBody.clickArea = 0;

        // Inflated without a parent, then added as this frame's child.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.lite_ad_splash_ad_view_layout, null);
        this.addView(contentView);

        imageAdLayout = contentView.findViewById(R.id.imageAdLayout);
        imageView = contentView.findViewById(R.id.imageView);
        imageSkipButton = contentView.findViewById(R.id.imageSkipBtn);
        touchKillView = contentView.findViewById(R.id.touchKill);

        videoAdLayout = contentView.findViewById(R.id.videoAdLayout);
        videoSkipButton = contentView.findViewById(R.id.videoSkipBtn);

        // The label starts at the full countdown, for example 跳过 5.
        if (adType == 1) {
            imageSkipButton.setText(String.format("跳过 %s", this.skipCountdown));
        } else {
            videoSkipButton.setText(String.format("跳过 %s", this.skipCountdown));
        }

        this.bindClickListeners();
    }

    /**
     * 绑定一些点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        imageSkipButton.setOnClickListener(this::onImageSkipClick);

        // The touch layer records touches itself, so taps on it also count as ad clicks.
        touchKillView.setOnTouchListener(this::recordTouch);

        videoSkipButton.setOnClickListener(this::onVideoSkipClick);
    }

    /**
     * 上报点击事件
     */
    public final void reportClick() {
        // Only the first click is reported and forwarded to the listener.
        if (!clicked) {
            clicked = true;

            if (splashEvent == null) {
                splashEvent = new SplashEvent(this.getContext(), this.bidBean, eventBody);
            }

            // A bid with an app or a click url freezes the countdown until the window is visible
            // again.
            if (this.bidBean.app != null || this.bidBean.clickurl != null) {
                clickTarget = true;
            }

            splashEvent.clickEvent();

            if (listener != null) {
                listener.onClick();
            }
        }
    }

    public final void reportShow() {
        // Reports the impression once, building the SplashEvent if no other report has built it
        // yet.
        if (!shown) {
            shown = true;

            if (splashEvent == null) {
                splashEvent = new SplashEvent(this.getContext(), this.bidBean, eventBody);
            }

            if (this.bidBean.app != null || this.bidBean.clickurl != null) {
                clickTarget = true;
            }
            splashEvent.showEvent();
        }
    }


    /**
     * 竞价上报
     */
    public void rankingUpperEvent() {
        if (!rankingUpperSent) {
            rankingUpperSent = true;
            if (splashEvent == null) {
                splashEvent = new SplashEvent(getContext(), bidBean, eventBody);
            }

            // The flag is set even when the bid has no nurl, so the report is never tried again.
            if (this.bidBean.nurl != null) {
                splashEvent.rankingUpperEvent();
            }
        }
    }


    /**
     * 显示图片
     */
    public void setImage(File imageFile) {
        // Reveals the image layout and loads the file through its file URI.
        imageAdLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageURI(Uri.fromFile(imageFile));
    }

    /**
     * 显示视频
     */
    public void setVideo(String videoFile) {
        videoAdLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Touch listener for the touch layer. Returning true consumes the gesture, so this view's own
     * onTouchEvent does not also see it.
     */
    private boolean recordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventBody.downX = (int) event.getX();
                eventBody.downY = (int) event.getY();

                eventBody.downTime = System.currentTimeMillis();
                eventBody.mts = System.currentTimeMillis();
                eventBody.ts = System.currentTimeMillis() / 1000;
                break;
            case MotionEvent.ACTION_UP:

                eventBody.upX = (int) event.getX();
                eventBody.upY = (int) event.getY();

                eventBody.upTime = System.currentTimeMillis();

                this.reportClick();

                break;
        }

        return true;
    }

    /**
     * Stops the countdown and closes. Nulling the listener keeps a tick that is already posted
     * from closing a second time.
     */
    private void onImageSkipClick(View v) {
        if (timer != null) {
            timer.cancel();
        }

        if (listener != null) {
            listener.onClose();
            listener = null;
        }
    }

    /**
     * Same as the image skip, for the video layout.
     */
    private void onVideoSkipClick(View v) {
        if (timer != null) {
            timer.cancel();
        }

        if (listener != null) {
            listener.onClose();
            listener = null;
        }
    }

    /**
     * Timer ticks run on the timer's own thread, so UI work is posted through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final TimerTask skipTask = new TimerTask() {
        @Override
        public void run() {
            // Moves the update onto the main thread, where the views and the counter are touched.
            mainHandler.post(this::updateSkipText);
        }

        private void updateSkipText() {
            // While frozen, neither the label nor the counter changes.
            if (clickTarget) {
                return;
            }

            if (adType == 1) {
                imageSkipButton.setText(String.format("跳过 %s", skipCountdown));
            } else {
                videoSkipButton.setText(String.format("跳过 %s", skipCountdown));
            }

            // Starting from 5, the ticks show 5, 4, 3, 2, 1 and 0 at about 0.2 s to 5.2 s after
            // attach, and close on the 0 tick.
            if (skipCountdown == 0) {
                if (listener != null) {
                    if (adType == 1) {

                    } else {

                    }

                    // Further ticks are cancelled before the close callback runs.
                    if (timer != null) timer.cancel();
                    listener.onClose();

                    listener = null;
                }
            }

            skipCountdown -= 1;
        }
    };
}
