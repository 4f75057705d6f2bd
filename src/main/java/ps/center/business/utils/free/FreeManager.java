/*
 * Lets a non-VIP user claim a one-time free trial and then checks and spends it, with the rules
 * read from the app config's free_control block. receiveFreeUser stores the claim time and a zero
 * use count in Save. isFreeUser and us read these values against the config each time they run. A
 * main-looper timer calls the registered listeners when the free time runs out. us either passes
 * at once, shows FreeNumDialog and spends one use when the user confirms, or reports notFree.
 */
package ps.center.business.utils.free;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.config.SettingConfig;
import ps.center.application.databinding.BusinessDialogFreeNumBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * Free use for users who aren't VIP, as the config's free_control sets it: once received, either
 * free_time minutes (free_time_sw) or free_num uses (free_num_sw). The state is kept in Save.
 */
public class FreeManager {

    /**
     * Save keys for the claim flag, the claim time in ms and the number of free uses spent;
     * receiveFreeUser writes all three together.
     */
    private static final String KEY_RECEIVED = "free_receive";
    private static final String KEY_START = "free_start_time";
    private static final String KEY_USED = "free_num_used";

    private static final FreeManager instance = new FreeManager();

    /**
     * Registered listeners, without duplicates; each one is called when the free-time timer fires.
     */
    private final List<FreeTimeOverListener> timeOverListeners = new ArrayList<>();
    /**
     * Replaced by a new main-looper Handler on every schedule, so the listeners always run on the
     * main thread.
     */
    private Handler handler;
    /**
     * A single Runnable instance, so removeCallbacks in scheduleTimeOver can find and cancel the
     * pending timer.
     */
    private final Runnable timeOver = this::notifyTimeOver;
    //弹窗颜色，未设置时用 SettingConfig 的 freeDialog*
    private String backColor;
    private String titleColor;
    private String contentColor;
    private String btnBackColor;
    private String btnTextColor;

    public static FreeManager get() {
        return instance;
    }

    public interface ReceiveFreeVipListener {
        void receiveFreeUserErr(FreeReceiveStatus status);

        void receiveFreeUserSuccess(FreeReceiveStatus status);
    }

    public interface FreeTimeOverListener {
        void timeOver();
    }

    /**
     * A use of a paid feature: success while the user may use it, notFree otherwise.
     */
    public static class UsFreeListener<T> {
        public void success(T t) {
        }

        public void notFree() {
        }
    }

    /**
     * Colours of the free-use dialog: background, title, content, button background, button text.
     */
    public void setDialogColors(String backColor, String titleColor, String contentColor, String btnBackColor, String btnTextColor) {
        this.backColor = backColor;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.btnBackColor = btnBackColor;
        this.btnTextColor = btnTextColor;
    }

    /**
     * Returns null when the config, standard_conf or free_control is missing, or when
     * comm.is_active is not "1"; every caller treats null as "free use is off".
     */
    private AppConfig.StandardConfBean.FreeControlBean control() {
        AppConfig config = BusinessConstant.getConfig();
        if (config == null || config.standard_conf == null || config.standard_conf.free_control == null) {
            return null;
        }
        AppConfig.StandardConfBean.FreeControlBean control = config.standard_conf.free_control;
        return "1".equals(control.comm.is_active) ? control : null;
    }

    /**
     * A null or non-numeric value gives 0. For example, free_time "abc" gives an end equal to the
     * claim time, so free time never runs.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean received() {
        return Save.instance.getBoolean(KEY_RECEIVED, false);
    }

    /**
     * End of the free time in ms, or 0 when there is no free time.
     */
    private long freeTimeEnd() {
        // Gives 0 when the time switch is off or nothing was claimed; inFreeTime then compares the
        // current time against 0 and is false.
        AppConfig.StandardConfBean.FreeControlBean control = control();
        if (control == null || !"1".equals(control.func.free_time_sw) || !received()) {
            return 0;
        }
        // Example: claimed at 1,000,000 ms with free_time "30" gives 1,000,000 + 30 × 60,000 =
        // 2,800,000 ms. The long literal keeps the product from overflowing int.
        return Save.instance.getLong(KEY_START, 0) + toInt(control.func.free_time) * 60_000L;
    }

    private int freeNumLeft() {
        AppConfig.StandardConfBean.FreeControlBean control = control();
        if (control == null || !"1".equals(control.func.free_num_sw) || !received()) {
            return 0;
        }
        // Floored at 0. For example, free_num "5" with 7 uses spent gives max(0, -2) = 0.
        return Math.max(0, toInt(control.func.free_num) - Save.instance.getInt(KEY_USED, 0));
    }

    private boolean inFreeTime() {
        return System.currentTimeMillis() < freeTimeEnd();
    }

    /**
     * 是否免费用户：领取了免费试用且还有免费时间或次数的非VIP用户
     */
    public boolean isFreeUser() {
        // Both switches may be on; either time that is still running or a use still left is
        // enough.
        return !CenterConstant.getUser().isVip && (inFreeTime() || freeNumLeft() > 0);
    }

    //付费状态：1 会员，0 非会员
    public String getHttpHeaderToMoney() {
        return CenterConstant.getUser().isVip ? "1" : "0";
    }

    //是否领取过免费试用
    public String getHttpHeaderToIsTrial() {
        return received() ? "1" : "0";
    }

    public void receiveFreeUser(ReceiveFreeVipListener listener) {
        // The checks run in order: a VIP is refused first, then a config where both switches are
        // off, then a second claim. Only a first claim by a non-VIP is stored.
        AppConfig.StandardConfBean.FreeControlBean control = control();
        if (CenterConstant.getUser().isVip) {
            listener.receiveFreeUserErr(FreeReceiveStatus.VIP_NOT_CAN_RECEIVE);
        } else if (control == null || !("1".equals(control.func.free_time_sw) || "1".equals(control.func.free_num_sw))) {
            listener.receiveFreeUserErr(FreeReceiveStatus.FREE_NOT_OPEN);
        } else if (received()) {
            listener.receiveFreeUserErr(FreeReceiveStatus.FREE_RECEIVE_OVER);
        } else {
            Save.instance.put(KEY_RECEIVED, true);
            Save.instance.put(KEY_START, System.currentTimeMillis());
            Save.instance.put(KEY_USED, 0);
            // Arms the timer right away, so listeners registered before the claim hear when its
            // free time ends.
            scheduleTimeOver();
            listener.receiveFreeUserSuccess(FreeReceiveStatus.RECEIVE_SUCCESS);
        }
    }

    public void registerFreeTimeOverListener(FreeTimeOverListener listener) {
        if (!timeOverListeners.contains(listener)) {
            timeOverListeners.add(listener);
        }
        // Re-arms from the stored end time. If that time has already passed or free time is off,
        // nothing is posted.
        scheduleTimeOver();
    }

    private void scheduleTimeOver() {
        if (handler != null) {
            // Cancels the timer already pending, so at most one stays queued however often this
            // runs.
            handler.removeCallbacks(timeOver);
        }
        handler = new Handler(Looper.getMainLooper());
        long left = freeTimeEnd() - System.currentTimeMillis();
        if (left > 0) {
            handler.postDelayed(timeOver, left);
        }
    }

    private void notifyTimeOver() {
        // Iterates over a copy, so a listener may register another listener during the callback
        // without breaking the loop.
        for (FreeTimeOverListener l : new ArrayList<>(timeOverListeners)) {
            l.timeOver();
        }
    }

    /**
     * VIP or free time: success at once. Free uses left: the free-use dialog tells how many; using
     * one spends it and calls success. Nothing free left: notFree.
     */
    public <T> void us(Activity activity, UsFreeListener<T> listener) {
        // Free time counts even while uses are left; no use is spent then. success always gets
        // null.
        if (CenterConstant.getUser().isVip || inFreeTime()) {
            listener.success(null);
            return;
        }
        int left = freeNumLeft();
        if (left <= 0) {
            listener.notFree();
            return;
        }
        // Without a live activity, no dialog can be shown, so one use is spent and success is
        // called at once.
        if (activity == null || activity.isFinishing()) {
            useFreeNum(listener);
            return;
        }
        new FreeNumDialog(activity, left, () -> useFreeNum(listener)).show();
    }

    private <T> void useFreeNum(UsFreeListener<T> listener) {
        // Adds one to the stored count, which has no upper limit; freeNumLeft floors what is left
        // at 0.
        Save.instance.put(KEY_USED, Save.instance.getInt(KEY_USED, 0) + 1);
        listener.success(null);
    }

    /**
     * 免费次数提醒弹窗 (business_dialog_free_num)
     */
    public class FreeNumDialog extends BaseDialogVB2<BusinessDialogFreeNumBinding> {
        /**
         * The number of uses left when us ran; it is shown in the text and is not read again.
         */
        private final int left;
        private final Runnable use;

        FreeNumDialog(Activity activity, int left, Runnable use) {
            super(activity);
            this.left = left;
            this.use = use;
        }

        @Override
        public BusinessDialogFreeNumBinding getLayout() {
            return BusinessDialogFreeNumBinding.inflate(getLayoutInflater());
        }

        @Override
        public void initData() {
            // Each colour uses the value from setDialogColors when one was given, otherwise the
            // SettingConfig default. The strings must be in a form Color.parseColor accepts, such
            // as "#RRGGBB", or it throws.
            SettingConfig sc = ApplicationConfig.getSettingConfig();
            String content = contentColor != null ? contentColor : sc.freeDialogContentTextColor;
            binding.rootLayout.setBackgroundColor(Color.parseColor(backColor != null ? backColor : sc.freeDialogBackColor));
            // With no title colour set, the title uses the content colour, not a separate default.
            binding.title.setTextColor(Color.parseColor(titleColor != null ? titleColor : content));
            binding.desc.setTextColor(Color.parseColor(content));
            if (btnBackColor != null) {
                binding.submit.setBackgroundColor(Color.parseColor(btnBackColor));
            } else {
                binding.submit.setBackgroundResource(sc.freeDialogBtnBackDrawable);
            }
            binding.submit.setTextColor(Color.parseColor(btnTextColor != null ? btnTextColor : sc.freeDialogBtnTextColor));
            binding.returnBtn.setImageResource(sc.freeDialogCloseBtnImage);
            binding.title.setText("免费使用提醒");
            binding.desc.setText(String.format("您还有%s次免费使用机会，本次使用将消耗1次", left));
            binding.submit.setText("免费使用");
        }

        @Override
        public void setListener() {
            // Closing with the return button spends no use and calls neither success nor notFree.
            binding.returnBtn.setOnClickListener(v -> dismiss());
            binding.submit.setOnClickListener(v -> {
                // Dismisses first, so the dialog is already closing when the use is spent and
                // success runs.
                dismiss();
                use.run();
            });
        }
    }
}
