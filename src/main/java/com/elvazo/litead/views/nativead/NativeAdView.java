/*
 * Frame layout that shows one native ad bid in either an image or a video layout, chosen by
 * adMode, with an optional countdown skip button. initView inflates the layout and seeds an
 * EventBody with the encoded price and the screen size. Touch handlers then add press and release
 * data before handleClick reports a click. On attach the view reports show and ranking once each
 * through a shared NativeEvent and starts a one-second countdown. The countdown closes the ad at
 * zero unless a landing page is open. A skip click or the countdown calls onClose and then clears
 * the listener, so close fires once.
 */
package com.elvazo.litead.views.nativead;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.elvazo.litead.R;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.mana.evnet.EventBody;
import com.elvazo.litead.mana.evnet.NativeEvent;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.utils.Encode;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class NativeAdView extends FrameLayout {
    public NativeLoaderListener listener;
    public NativeEvent nativeEvent;
    /**
     * Passed to clickEvent before it is set, so the first click passes false and every later click
     * passes true.
     */
    public boolean clicked;
    /**
     * exposed and rankingReported make the show and ranking reports one-shot, even though
     * onAttachedToWindow calls them on every attach.
     */
    public boolean exposed;
    public boolean rankingReported;
    public View contentView;
    public AdNativeAdResponse.SeatbidBean.BidBean bidBean;
    /**
     * 1 makes the image skip button carry the countdown label; any other value uses the video skip
     * button.
     */
    public int adMode = 1;
    public RelativeLayout imageAdLayout;
    public RelativeLayout videoAdLayout;
    public EventBody eventBody;
    public ImageFilterView imageView;
    public TextView titleView;
    public TextView descView;
    public ImageFilterView logoView;
    public TextView imageSkipBtn;
    public TextView videoSkipBtn;
    public View touchKillView;
    public boolean skipEnabled;
    /**
     * Created in initView and scheduled on attach. A detach cancels it and sets it to null, while
     * a skip or reaching zero cancels it but keeps the reference.
     */
    public Timer timer;
    /**
     * The tick shows this value and then decrements it, so the labels run 5, 4, … 0. Close fires
     * on the tick that shows 0, about 200 ms + 5 × 1000 ms = 5200 ms after attach, if no tick was
     * paused.
     */
    public int skipCountdown = 5;
    /**
     * Set on a click when the bid has an app or a click URL. It pauses the countdown, and it is
     * cleared again when the window becomes visible.
     */
    public boolean landingOpened = false;

    public NativeAdView(Context context, int adMode, boolean skipEnabled, AdNativeAdResponse.SeatbidBean.BidBean bidBean, NativeLoaderListener listener) {
        super(context);
        this.adMode = adMode;
        this.skipEnabled = skipEnabled;
        this.bidBean = bidBean;
        this.listener = listener;
        // initView reads adMode, skipEnabled and bidBean, so these fields have to be set before it
        // is called.
        initView();
    }

    /**
     * These XML constructors leave bidBean null, so initView leaves out the bid's price, title and
     * description, and show, ranking and clicks report nothing.
     */
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onShow();
        }
        trackShow();
        rankingUpperEvent();
        // After a detach, timer is null, so a view that is attached again gets no countdown.
        if (timer != null) {
            timer.schedule(countdownTask, 200, 1000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void initView() {
        timer = new Timer();
        eventBody = new EventBody();
        if (bidBean != null) {
            // Without a bid, the price in the event body stays unset.
            eventBody.price = Encode.encode(String.valueOf(bidBean.price));
        }
        // slotx and sloty hold the screen size in pixels, not the size of this view.
        eventBody.slotx = getContext().getResources().getDisplayMetrics().widthPixels;
        eventBody.sloty = getContext().getResources().getDisplayMetrics().heightPixels;
        eventBody.clickArea = 0;
        // The layout is inflated with a null parent and added afterwards, so layout params from
        // the XML root are not applied.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.lite_ad_native_ad_view_layout, null);
        addView(contentView);
        imageAdLayout = contentView.findViewById(R.id.imageAdLayout);
        imageView = contentView.findViewById(R.id.imageView);
        logoView = contentView.findViewById(R.id.logo);
        titleView = contentView.findViewById(R.id.title);
        descView = contentView.findViewById(R.id.desc);
        imageSkipBtn = contentView.findViewById(R.id.imageSkipBtn);
        touchKillView = contentView.findViewById(R.id.touchKill);
        videoAdLayout = contentView.findViewById(R.id.videoAdLayout);

        videoSkipBtn = contentView.findViewById(R.id.videoSkipBtn);
        if (adMode == 1) {
            imageSkipBtn.setText(String.format("跳过 %s", skipCountdown));
        } else {
            videoSkipBtn.setText(String.format("跳过 %s", skipCountdown));
        }
        // With skip disabled, both buttons are hidden. The countdown still runs and still closes
        // the ad at zero.
        if (!skipEnabled) {
            imageSkipBtn.setVisibility(GONE);
            videoSkipBtn.setVisibility(GONE);
        }
        if (bidBean != null) {
            titleView.setText(bidBean.title);
            descView.setText(bidBean.desc);
        }
        bindClickListeners();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the whole gesture coming to this view. The
        // coordinates are relative to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventBody.downX = (int) event.getX();
                eventBody.downY = (int) event.getY();
                eventBody.downTime = System.currentTimeMillis();
                eventBody.mts = System.currentTimeMillis();
                // ts is whole seconds while mts is milliseconds; for example, 12345 ms gives a ts
                // of 12.
                eventBody.ts = System.currentTimeMillis() / 1000;
                break;
            case MotionEvent.ACTION_UP:
                eventBody.upX = (int) event.getX();
                eventBody.upY = (int) event.getY();
                eventBody.upTime = System.currentTimeMillis();
                handleClick();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Every release counts as a click, however far the finger moved.
     */
    public final void handleClick() {
        if (bidBean == null) {
            return;
        }
        // Show, ranking and click create the NativeEvent lazily, whichever runs first, and all
        // three pass the same eventBody object.
        if (nativeEvent == null) {
            nativeEvent = new NativeEvent(getContext(), bidBean, eventBody);
        }
        // Only bids with an app block or a click URL pause the countdown.
        if (bidBean.app != null || bidBean.clickurl != null) {
            landingOpened = true;
        }
        nativeEvent.clickEvent(clicked);
        clicked = true;
        if (listener != null) {
            listener.onClick();
        }
    }

    public final void trackShow() {
        if (exposed || bidBean == null) {
            return;
        }
        exposed = true;
        if (nativeEvent == null) {
            nativeEvent = new NativeEvent(getContext(), bidBean, eventBody);
        }
        nativeEvent.showEvent();
    }


    public void rankingUpperEvent() {
        if (rankingReported || bidBean == null) {
            return;
        }
        // The flag is set before the nurl check, so a bid without nurl never sends the ranking
        // event, even on later attaches.
        rankingReported = true;
        if (nativeEvent == null) {
            nativeEvent = new NativeEvent(getContext(), bidBean, eventBody);
        }
        if (bidBean.nurl != null) {
            nativeEvent.rankingUpperEvent();
        }
    }

    /**
     * Makes the image layout visible and loads the file by its URI.
     */
    public void setImage(File image) {
        imageAdLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageURI(Uri.fromFile(image));
    }

    /**
     * A null logo hides the logo view instead of clearing its image.
     */
    public void setLogo(File logo) {
        if (logo == null) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageURI(Uri.fromFile(logo));
        }
    }

    public void setVideo(String path) {
        videoAdLayout.setVisibility(View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        imageSkipBtn.setOnClickListener(this::onImageSkipClick);
        touchKillView.setOnTouchListener(this::onTouchKill);
        videoSkipBtn.setOnClickListener(this::onVideoSkipClick);
    }

    /**
     * Runs on the Timer's thread and posts tick to the main handler, because the skip buttons may
     * only be changed on the UI thread.
     */
    public final TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            mainHandler.post(this::tick);
        }

        private void tick() {
            // While a landing page is open, the tick returns before the decrement, so the
            // countdown pauses instead of counting down unseen.
            if (landingOpened) return;
            if (adMode == 1) {
                imageSkipBtn.setText(String.format("跳过 %s", skipCountdown));
            } else {
                videoSkipBtn.setText(String.format("跳过 %s", skipCountdown));
            }
            // At zero the timer is cancelled, close fires, and the listener is cleared, so a later
            // skip click cannot close the ad again.
            if (skipCountdown == 0 && listener != null) {
                if (timer != null) timer.cancel();
                listener.onClose();
                listener = null;
            }
            skipCountdown--;
        }
    };
    /**
     * countdownTask uses this only when it runs, which is after construction, so declaring it
     * after the task is fine.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Does the same recording as onTouchEvent for the touchKill child. Here the coordinates are
     * relative to that child, not to this view.
     */
    private boolean onTouchKill(View v, MotionEvent event) {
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
                handleClick();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Skip stops the countdown and closes the ad at most once, because the listener is cleared
     * after onClose.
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
     * Behaves the same as the video skip, so the two buttons stay interchangeable.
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

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            landingOpened = false;
        }
    }
}
