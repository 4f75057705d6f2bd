/*
 * Dialog that hosts a splash ad in its own layout and reports its show, click and close to a
 * PlayerListener the caller supplies. initData sets full screen, shows or hides the skip button
 * from the ad config, and can start a countdown; onStart schedules the player 200 ms later. A
 * close can come from the player, the skip button, the countdown or any dismiss, and closeAd makes
 * sure the caller hears at most one onClose. Data-change flags 7 and 8 pause and resume the
 * countdown.
 */
package ps.center.adsdk.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.player.PlayerListener;
import ps.center.adsdk.player.SplashPlayer;
import ps.center.application.R;
import ps.center.application.databinding.BusinessDialogAdBinding;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.dialog.BaseDialogVB2;

public class SplashAdDialog extends BaseDialogVB2<BusinessDialogAdBinding> implements DataChangeCallBack {


    public final Activity activity;
    public final AdInfo adInfo;
    public final boolean countDownEnabled;
    public final boolean tipsEnabled;
    public int countDown;
    public Timer countDownTimer;
    /**
     * The first closeAd clears this, which limits the caller to one onClose. Clicks and shows
     * after that are not passed on.
     */
    public PlayerListener playerListener;
    public boolean paused;


    @Override
    public BusinessDialogAdBinding getLayout() {
        return BusinessDialogAdBinding.inflate(getLayoutInflater());
    }

    public SplashAdDialog(Activity context, AdInfo adInfo, boolean countDownEnabled, boolean tipsEnabled, PlayerListener playerListener) {
        super(context, R.style.dialogAlphaBack, R.style.dialogAnimation__min__max);
        this.activity = context;

        this.adInfo = adInfo;
        this.countDownEnabled = countDownEnabled;
        this.tipsEnabled = tipsEnabled;

        this.playerListener = playerListener;
    }


    @Override
    public void initData() {

        setFullScreen();

        // The skip button shows only when the opscreen_ad exit-button flag in the ad config is the
        // string "1"; any other value hides it.
        if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")) {
            binding.skip.setVisibility(View.VISIBLE);
        }else {
            binding.skip.setVisibility(View.GONE);
        }

        if (countDownEnabled) {
            startCountDown();
        }

    }


    @Override
    public void setListener() {

        binding.skip.setOnClickListener(v -> {
            // closeAd first, so the skip reports true before dismiss reports false.
            closeAd(true);
            dismiss();
        });


    }



    /**
     * Reports a close once: after the first call playerListener is null, so later calls from
     * dismiss or the countdown only unregister again. The argument decides completion; for
     * example, skip passes true and dismiss passes false.
     */
    public final void closeAd(boolean isClose) {


        DataChangeManager.get().unregisterChangCallBack(this);

        if (playerListener != null) {
            playerListener.onClose(isClose, adInfo);
            playerListener = null;
        }

    }

    @Override
    public void show() {



        // Any exception while building the log text, such as one from missing scene data, is
        // printed, and the dialog still shows.
        try {
            LogUtils.ee("开屏广告载体被调用...%s", adInfo.scenes.getId() + ":" + adInfo.scenesName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();

    }

    private void postShowAd() {

        // Posting waits until adLayout is attached, on top of the 200 ms delay from onStart.
        binding.adLayout.post(this::showPlayer);

    }

    public final void showPlayer() {

        SplashPlayer player = new SplashPlayer(activity, adInfo);

        player.setPlayerListener(new PlayerListener() {

            @Override
            public void onClose(boolean isOk, AdInfo adInfo) {

                closeAd(isOk);
                dismiss();

            }

            @Override
            public void onClick(AdInfo adInfo) {

                if (playerListener != null) {
                    playerListener.onClick(adInfo);
                }
            }

            @Override
            public void onShow(AdInfo adInfo) {

                if (playerListener != null) {
                    playerListener.onShow(adInfo);
                }

            }
        });

        player.show(binding.adLayout);


        // Pause flags arrive only after the player is shown. A countdown started earlier in
        // initData runs unpaused until then.
        DataChangeManager.get().registerChangCallBack(this);

    }

    public final void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }


    public final void startCountDown() {


        // Same countdown as InsertAdActivity: it ticks every second on a Timer thread, posts each
        // tick to the main looper, skips ticks while paused, and shows a toast at 2 and 1 when
        // tips are on. At 0 it dismisses, which already reports onClose(false) and cancels the
        // timer, so the calls after it change nothing.
        countDown = AdConstant.splashCountDownTimer;

        countDownTimer = new Timer();

        countDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {


                new Handler(Looper.getMainLooper()).post(() -> {

                    if (paused) {
                        return;
                    }

                    countDown -= 1;
                    if (countDown < 3 && countDown > 0) {
                        if (tipsEnabled) {
                            ToastUtils.showDefault(String.format("%s秒后展示下一个广告", countDown));
                        }
                    }

                    if (countDown == 0) {
                        dismiss();
                        closeAd(false);
                        countDownTimer.cancel();

                    }
                });
            }
        }, 1000, 1000);


    }


    @Override
    public void dismiss() {
        // Every dismissal path reports onClose(false) unless a close was already reported, then
        // stops the countdown.
        super.dismiss();

        closeAd(false);

        if (countDownTimer != null) {
            try {
                countDownTimer.cancel();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back without calling super skips Dialog's default back handling, so
        // the key does not close the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();

        new Handler(Looper.getMainLooper()).postDelayed(this::postShowAd,200);

    }

    @Override
    public void change(int flag, Object data) {

        if (flag == 7) {
            paused = true;
        }

        if (flag == 8) {
            paused = false;
        }
    }
}
