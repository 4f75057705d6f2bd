/*
 * Page that plays one insert ad, found in ADEventManager by the intent's id extra, and reports
 * show, click and close to the listener registered under the same id. After the lookup it shows
 * the player 200 ms later. It can also run a countdown that closes the page by itself, and it
 * listens for data-change flags that pause and resume that countdown. Whichever comes first,
 * player close or countdown end, finishes the page and clears the id's listener so the close is
 * reported once.
 */
package ps.center.adsdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.player.InsertPlayer;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.player.PlayerListener;
import ps.center.application.R;
import ps.center.utils.ActivityStackUtils;
import ps.center.utils.LogUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;

public class InsertAdActivity extends BaseAdActivity implements DataChangeCallBack {


    public String adId;
    public AdInfo adInfo;
    public FrameLayout adLayout;
    public View cancelLayout;

    public boolean isCountDownTimer;
    public boolean isTipsToast;
    public int countDown;
    public boolean backKeyAllowed = false;
    public Timer countDownTimer;
    /**
     * change sets this for flag 7 and clears it for flag 8. While it is set, countdown ticks are
     * skipped.
     */
    public boolean paused;

    public ActivityStackUtils.ActivityLifecycleCallBack lifecycleCallBack = new ActivityStackUtils.ActivityLifecycleCallBack() {

        @Override
        public void onActivityCreate(Activity activity, Bundle savedInstanceState) {

        }

    };


    @Override
    public int getLayoutId() {
        return R.layout.alpha_ad_activity;
    }

    @Override
    public void loadAd() {

        isCountDownTimer = getIntent().getBooleanExtra("isCountDownTimer", false);
        isTipsToast = getIntent().getBooleanExtra("isTipsToast", false);

        adId = getIntent().getStringExtra("id");
        adInfo = ADEventManager.onAdInfo(adId);


        // With no AdInfo or no type, the page finishes at once and the id's listener, if any, gets
        // onClose(false).
        if (adInfo == null || adInfo.type == null) {
            LogUtils.e("未接收到广告");
            ToastUtils.showDefault("无AD");
            releaseAndFinish();
            PlayerEventListener eventListener = ADEventManager.onEvent(adId);
            if (eventListener != null) eventListener.onClose(false);
            return;
        } else {
            LogUtils.ee("广告展示页面接收到广告:%s", adInfo.type.getName());
        }


        // The player is shown 200 ms later on the main thread through adLayout, while the
        // countdown, if enabled, starts now, so the delay counts against it.
        adLayout.postDelayed(()->{
            showAdAfterDelay();
        },200);


        if (isCountDownTimer) {
            startCountDown();
        }

        cancelLayout.setOnClickListener(InsertAdActivity::onCancelClick);

        DataChangeManager.get().registerChangCallBack(this);


    }



    public static void onCancelClick(View view) {

    }

    /**
     * Shared exit path. It unregisters from DataChangeManager and cancels the timer before
     * finishing, so no later tick or flag reaches a finished page.
     */
    public final void releaseAndFinish() {
        DataChangeManager.get().unregisterChangCallBack(this);


        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.finish();
        overridePendingTransition(0, 0);
    }


    public final void showAdAfterDelay() {

        // Adds this ad's ecpm to AdConstant's running total just before the player is created.
        AdConstant.userMaxEcpm = AdConstant.userMaxEcpm + adInfo.ecpm;

        showAd();

    }


    public final void showAd() {

        InsertPlayer player = new InsertPlayer(this, adInfo);

        player.setPlayerListener(new PlayerListener() {

            @Override
            public void onClose(boolean isOk, AdInfo adInfo) {

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                releaseAndFinish();


                // Reported as a completed close. The listener under the id is then replaced with
                // null, so a later lookup finds nothing.
                PlayerEventListener eventListener = ADEventManager.onEvent(adId);

                if (eventListener != null) {
                    eventListener.onClose(true);
                    ADEventManager.registerEvent(adId, null);
                }


            }

            @Override
            public void onClick(AdInfo adInfo) {

                PlayerEventListener eventListener = ADEventManager.onEvent(adId);

                if (eventListener != null) {
                    eventListener.onClick();
                }
            }

            @Override
            public void onShow(AdInfo adInfo) {

                PlayerEventListener eventListener = ADEventManager.onEvent(adId);

                if (eventListener != null) {
                    eventListener.onShow();
                }

            }
        });

        player.show(null);

    }


    public final void startCountDown() {


        // countDown starts at AdConstant.splashCountDownTimer. Each unpaused tick subtracts one,
        // shows a toast at 2 and 1 when tips are on, and closes the page at 0. With a start of 5
        // and no pauses, the page closes about 5 s after the countdown starts.
        countDown = AdConstant.splashCountDownTimer;

        countDownTimer = new Timer();

        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {


                // Timer runs on its own thread, so each tick is posted to the main looper before
                // it touches fields, shows toasts or finishes the page.
                new Handler(Looper.getMainLooper()).post(() -> {

                    // A paused tick returns before subtracting, so pauses lengthen the countdown
                    // instead of skipping seconds.
                    if (paused) {
                        return;
                    }

                    countDown -= 1;
                    if (countDown < 3 && countDown > 0) {
                        if (isTipsToast) {
                            ToastUtils.showDefault(String.format("%s秒后展示下一个广告", countDown));
                        }
                    }

                    if (countDown == 0) {
                        countDownTimer.cancel();

                        releaseAndFinish();

                        PlayerEventListener eventListener = ADEventManager.onEvent(adId);

                        if (eventListener != null) {
                            // Countdown end counts as a close without completion, unlike the
                            // player's onClose(true).
                            eventListener.onClose(false);
                            ADEventManager.registerEvent(adId, null);
                        }

                    }
                });
            }
        }, 1000, 1000);


    }



    @Override
    public void initView() {

        adLayout = findViewById(R.id.adLayout);
        cancelLayout = findViewById(R.id.cancelLayout);

    }



    /**
     * A page the system destroys, e.g. on rotation, lets go of its countdown and callback too, so
     * no later tick finishes it or reports a close for it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DataChangeManager.get().unregisterChangCallBack(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Nothing in this class sets backKeyAllowed to true, so the back key always returns false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return backKeyAllowed && super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void change(int flag, Object data) {

        // Only flags 7 and 8 matter here; any other flag leaves paused unchanged.
        if (flag == 7) {
            paused = true;
        }

        if (flag == 8) {
            paused = false;
        }

    }
}
