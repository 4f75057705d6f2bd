/*
 * Plays a reward video through RewardVideoPlayer and passes its show and click events on to the
 * given listener. When countdownEnabled is set, a one-second Timer counts down on the main thread
 * and reports a close with false when it reaches zero, even if the ad is still open. Whichever
 * close comes first, from the ad or from the countdown, clears listener, so at most one close
 * reaches the caller; both paths also stop the timer and unregister from DataChangeManager. Page
 * pause and resume notices arriving through change freeze and restart the countdown.
 */
package ps.center.adsdk.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * 播放激励视频，可选倒计时：倒计时结束或广告关闭时回调一次关闭，
 * 页面暂停期间倒计时暂停
 */
public class RuleRewardPlayer implements DataChangeCallBack {
    private PlayerListener listener;
    private Timer timer;//倒计时
    /**
     * Set by change on page pause; while true, ticks are skipped and the countdown does not drop.
     */
    private boolean paused;
    private int countdown;
    private final Activity activity;
    private final boolean toastEnabled;
    private final boolean countdownEnabled;


    public RuleRewardPlayer(
            Activity activity,
            boolean toastEnabled,
            boolean countdownEnabled,
            AdInfo adInfo,
            PlayerListener listener) {
        this.activity = activity;
        this.toastEnabled = toastEnabled;
        this.countdownEnabled = countdownEnabled;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    private final AdInfo adInfo;

    private void startCountdown() {
        // Example: if splashCountDownTimer is 5, unpaused ticks one second apart give 4, 3, 2, 1,
        // 0; toasts show at 2 and 1, and the close fires at 0, so each paused second adds a second
        // to the wait.
        countdown = AdConstant.splashCountDownTimer;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so each tick is posted to the main
                // looper, where the toast and listener calls run.
                new Handler(Looper.getMainLooper()).post(this::countdownTick);
            }

            private void countdownTick() {
                if (paused) {
                    return;
                }
                countdown--;
                if (countdown < 3 && countdown > 0 && toastEnabled) {
                    ToastUtils.showDefault(String.format("%s秒后展示下一个广告", countdown));
                }
                if (countdown == 0) {
                    // Cancelling stops further ticks, and nulling listener keeps a later close
                    // from the ad from reporting a second time.
                    timer.cancel();
                    if (listener != null) {
                        listener.onClose(false, adInfo);
                        listener = null;
                    }
                    DataChangeManager.get().unregisterChangCallBack(RuleRewardPlayer.this);
                }
            }
        }, 1000, 1000);
    }

    public void execute() {
        RewardVideoPlayer adPlayer = new RewardVideoPlayer(activity, adInfo);
        adPlayer.setPlayerListener(new PlayerListener() {
            @Override
            public void onShow(AdInfo adInfo) {
                if (listener != null) {
                    listener.onShow(adInfo);
                }
            }

            @Override
            public void onClick(AdInfo adInfo) {
                if (listener != null) {
                    listener.onClick(adInfo);
                }
            }

            @Override
            public void onClose(boolean isVideoOver, AdInfo adInfo) {
                //关闭时，销毁倒计时，回调数量为1个
                if (timer != null) {
                    // timer is null when the countdown was never started, that is, when
                    // countdownEnabled is false.
                    timer.cancel();
                }
                if (listener != null) {
                    // The close reported from the ad passes on what the player gave.
                    listener.onClose(isVideoOver, adInfo);
                    listener = null;
                }
                DataChangeManager.get().unregisterChangCallBack(RuleRewardPlayer.this);
            }
        });
        //注册页面暂停/恢复回调
        DataChangeManager.get().registerChangCallBack(this);
        // The reward player does not use its container, so null is passed; the countdown starts
        // only after show returns.
        adPlayer.show(null);
        //开启倒计时
        if (countdownEnabled) {
            startCountdown();
        }
    }

    @Override
    public void change(int key, Object data) {
        //7：页面暂停，8：页面恢复
        if (key == 7) {
            paused = true;
        }
        // Keys other than 7 and 8 leave paused unchanged.
        if (key == 8) {
            paused = false;
        }
    }
}
