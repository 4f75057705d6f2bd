/*
 * Builds the floating debug panel that shows log text in a scrolling area. It reuses
 * BaseWindowView with an inflated layout as the root. It replaces the window params with a
 * wrap-content window at the top-left that takes touches but not focus. After the child views are
 * looked up, listeners wire the drag area, a button that hides or shows the log area, and a check
 * box that turns auto-scroll on or off. sendLog appends text, and when autoScroll is on it scrolls
 * to the end shortly after. show also widens the log area to the screen width.
 */
package ps.center.application.exception.debug;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import ps.center.application.R;
import ps.center.utils.Super;

public class DebugView extends BaseWindowView {

    public boolean autoScroll = true;

    public FrameLayout rootLayout;
    public RelativeLayout windowView;
    public TextView logs;
    public ScrollView scrollView;
    public Button showLogButton;
    public CheckBox feedCheckBox;

    public boolean logVisible = true;

    public DebugView(Context context, View rootView, WindowManager windowManager) {
        super(context, rootView, windowManager);
        this.windowManager = windowManager;
        windowLayoutParams.gravity = Gravity.START | Gravity.TOP;
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // FLAG_NOT_TOUCHABLE from the base params is left out, so the buttons and the drag area
        // receive touches; FLAG_NOT_FOCUSABLE keeps key input with the app underneath.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // Order matters: initListeners uses the fields that initViews fills.
        initViews();
        initAdditional();
        initListeners();
    }

    public final void initViews() {
        // Each id must exist in rootView's layout; a missing one leaves its field null, and
        // initListeners or sendLog then fails on it.
        rootLayout = rootView.findViewById(R.id.rootLayout);
        windowView = rootView.findViewById(R.id.windowView);
        logs = rootView.findViewById(R.id.logs);
        scrollView = rootView.findViewById(R.id.scrollView);
        showLogButton = rootView.findViewById(R.id.showLog);
        feedCheckBox = rootView.findViewById(R.id.feed);
    }

    public final void initAdditional() {
    }

    public final void initListeners() {

        windowView.setOnTouchListener(new View.OnTouchListener() {

            // Cached on the first ACTION_DOWN and reused for every later move.
            private WindowManager.LayoutParams layoutParams;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (layoutParams == null) {
                            // windowView is the window's root, so its params are the window's.
                            layoutParams = (WindowManager.LayoutParams) windowView.getLayoutParams();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // getX() is relative to windowView itself, so the window's x follows the
                        // finger inside the view, not an absolute screen position.
                        layoutParams.x = (int) motionEvent.getX();
                        windowManager.updateViewLayout(windowView, layoutParams);
                        break;
                }
                // Returning true consumes every event, so this view keeps receiving the rest of
                // the gesture after ACTION_DOWN.
                return true;
            }
        });

        showLogButton.setOnClickListener(this::toggleLogs);

        feedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoScroll = isChecked;
                if (isChecked) {
                    // The very large delta is clamped by ScrollView to its maximum scroll, which
                    // jumps to the newest text.
                    scrollView.smoothScrollBy(0, 999999999);
                }
            }
        });
    }

    private void toggleLogs(View view) {
        if (logVisible) {
            logVisible = false;
            // GONE removes the log area from layout, so the wrap-content window shrinks to the
            // remaining controls once the layout is reapplied.
            scrollView.setVisibility(View.GONE);
        } else {
            logVisible = true;
            scrollView.setVisibility(View.VISIBLE);
        }
        // Reapplies the params so the window is measured again for the new content size.
        updateWindowManager();
    }

    public void sendLog(String log) {
        // Caps memory. When the text passes 500000 characters, it is cleared before the new line
        // is appended. For example, at 500001 characters the text is emptied and the appended line
        // becomes the only text.
        if (logs.getText().length() > 500000) {
            logs.setText("");
        }
        logs.append(log);
        if (autoScroll) {
            // The 100 ms delay makes the scroll run after the appended text has had a layout pass,
            // so the bottom includes it. Each call posts its own scroll.
            new Handler(Looper.getMainLooper()).postDelayed(() -> scrollToBottom(), 100);
        }
    }

    private void scrollToBottom() {
        // Moves at most 9999 px per call and stops at the bottom, since ScrollView clamps scrollBy
        // to its range.
        scrollView.scrollBy(0, 9999);
    }

    @Override
    public void show() {
        // super.show adds the window first; the updateWindowManager call below needs the view to
        // be attached.
        super.show();
        ViewGroup.LayoutParams scrollViewParams = scrollView.getLayoutParams();
        // The screen width comes from Super, so the log area spans the screen even inside a
        // wrap-content window.
        scrollViewParams.width = Super.getWidth();
        scrollView.setLayoutParams(scrollViewParams);
        updateWindowManager();
    }

    public interface Result {
        void success(File file);
    }
}
