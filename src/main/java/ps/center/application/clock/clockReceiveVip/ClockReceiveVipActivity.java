/*
 * Screen that shows a clock-in streak and lets the user clock in toward a VIP reward. initData
 * checks the config, sets up the horizontal day list, loads the status and lays out the images.
 * The button's click handler turns the button tag into resultType. It then shows a tips dialog or
 * queries the make-up count through BuNumberResult. After a dialog choice and a successful
 * Scenes_20 rule, createClock posts the clock-in. It then reloads the status with isSignSuccess
 * true, so showResultDialog picks its dialog from resultType, which createClock's reply may have
 * rewritten. config, status and resultType are shared by the listener classes through the static
 * accessors.
 */
package ps.center.application.clock.clockReceiveVip;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.R;
import ps.center.application.databinding.BusinessActivityClockReceiveVipBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.ClockConfig;
import ps.center.business.bean.ClockRecvVipResponse;
import ps.center.business.bean.common.ClockRecvVipStatus;
import ps.center.business.http.base.BusHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;
import ps.center.views.dialog.BaseDialogVB2;

public class ClockReceiveVipActivity extends LoadingBaseActivity<BusinessActivityClockReceiveVipBinding> {

    /* 打卡配置数据 */
    public ClockConfig config;
    /* 数据适配器 */
    public ClockRecvVipListAdapter adapter;
    /* 结果状态类型 */
    public String resultType = ".";
    /* 打卡信息数据 */
    public ClockRecvVipStatus status;

    /* Accessors used by the listener classes */
    public static void createClockFrom(ClockReceiveVipActivity activity) {
        activity.createClock();
    }

    public static ClockRecvVipStatus getStatus(ClockReceiveVipActivity activity) {
        return activity.status;
    }

    public static String convertVipTypeFrom(ClockReceiveVipActivity activity, String vipType) {
        return activity.convertVipType(vipType);
    }

    public static String getResultType(ClockReceiveVipActivity activity) {
        return activity.resultType;
    }

    @Override
    public BusinessActivityClockReceiveVipBinding getLayout() {
        return BusinessActivityClockReceiveVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // Every request below reads config.clock_in.clocked.func, so a null config ends the screen
        // before any of them run.
        config = BusinessConstant.getClockConfig();

        // The adapter is attached before the null check, so the list exists (empty) even when the
        // activity finishes at once.
        adapter = new ClockRecvVipListAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.list.setAdapter(adapter);

        if (config == null) {
            LogUtils.e("打卡配置 == null");
            finish();
            return;
        }

        loadStatus(false);

        loadClockImage();

        // Scenes_19 is run only for its side effects, and its success callback does nothing.
        RuleManager.get().executeRule(this, Scenes.Scenes_19, () -> doNothing());
    }

    private void adjustImageLayout() {
        ViewGroup.LayoutParams layoutParams = binding.topImage.getLayoutParams();
        layoutParams.width = Super.getWidth();
        // The top image keeps a fixed aspect ratio. With a width of 1080 the height is (int)(1080
        // × 1.293) = 1396.
        layoutParams.height = (int)(layoutParams.width * 1.293F);
        binding.topImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams clockLayoutParams = (RelativeLayout.LayoutParams) binding.clockLayout.getLayoutParams();
        // The clock panel starts at 55% of the image height, so (int)(1396 × 0.55) = 767 for the
        // example above.
        clockLayoutParams.topMargin = (int)(layoutParams.height * 0.55F);
        binding.clockLayout.setLayoutParams(clockLayoutParams);
    }

    public final void loadClockImage() {
        // The resize is queued on the view rather than run now, so it happens after the current
        // layout pass.
        binding.topImage.post(this::adjustImageLayout);
        Glide.with(Super.getContext())
                .asBitmap()
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves Glide's default failure handling in place. The
                        // image then just keeps its current size and content.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        binding.image.post(() -> {
                            ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
                            layoutParams.width = Super.getWidth();
                            // The loaded bitmap is shown full width at 0.91 of that width, e.g.
                            // 1080 gives (int)(1080 × 0.91) = 982.
                            layoutParams.height = (int) (layoutParams.width * 0.91);
                            binding.image.setLayoutParams(layoutParams);
                            binding.image.setImageBitmap(resource);
                        });
                        return false;
                    }
                })
                .load(config.clock_in.clocked.func.clock_in_img)
                .submit();
        binding.desc.setText(config.clock_in.clocked.func.clock_in_text);
    }

    @Override
    public void setListener() {
        binding.clockBtn.setOnClickListener(this::onClockButtonClick);
        binding.returnBtn.setOnClickListener(this::onReturnClick);
    }

    private void onReturnClick(View view) {
        finish();
    }

    private void onClockButtonClick(View view) {
        // The tag is the sign_status string that setClockButton stored. "0" maps to a normal
        // clock-in ("1"), "-1" to a make-up clock-in ("2"), and anything else, including no tag
        // yet, to "0".
        String tag = (String) binding.clockBtn.getTag();
        if ("0".equals(tag)) {
            resultType = "1";
        } else if ("-1".equals(tag)) {
            resultType = "2";
        } else {
            resultType = "0";
        }

        // This check comes after resultType is set, so the field is still overwritten when the
        // toast returns early.
        if (status != null && status.is_show.equals("-1")) {
            ToastUtils.show("您已经通过打卡方式领取过会员啦，如需使用请购买我们的会员~");
            return;
        }

        // Type "0" and a status that has not loaded yet both make the click do nothing.
        if (resultType.equals("0")) return;
        if (status == null) return;

        if (resultType.equals("2")) {
            // A make-up clock-in first asks how many make-ups remain. BuNumberResult decides what
            // follows.
            BusHttp.common().queryBuNumber(config.clock_in.clocked.func.clock_in_config_id, new BuNumberResult(this));
        } else {
            // When sign_days is "0" the dialog shows the target days instead of the current
            // streak, and it gets true as its last argument.
            ClockTipsDialog dialog = new ClockTipsDialog(this, status.sign_days.equals("0") ? status.days : status.sign_days, convertVipType(status.vip_type), resultType, status.sign_days.equals("0"));
            dialog.setCall(this::onRewardChecked);
            dialog.show();
        }
    }

    /**
     * Same contract as in BuNumberResult: "unlock" closes the page. Any other value runs
     * Scenes_20, whose success calls createClock.
     */
    private void onRewardChecked(Object type) {
        if (type.toString().equals("unlock")) {
            finish();
        } else {
            RuleManager.get().executeRule(this, Scenes.Scenes_20, new CreateClockListener(this));
        }
    }

    /**
     * Maps the server's vip_type code to a duration label. Codes with no case, such as "5", fall
     * to the default "月" (month).
     */
    public final String convertVipType(String vip_type) {
        switch (vip_type) {
            default:
                return "月";
            case "1":
                return "次";
            case "2":
                return "小时";
            case "3":
                return "日";
            case "4":
                return "周";
            case "6":
                return "2月";
            case "7":
                return "季度";
            case "8":
                return "半年";
            case"9":
                return "1年";
            case "10":
                return "2年";
            case "11":
                return "3年";
            case "12":
                return "终身";
        }
    }

    public final void createClock() {
        // Sends the clock-in with the current resultType ("1" or "2").
        BusHttp.common().creteClockRequest(config.clock_in.clocked.func.clock_in_config_id, resultType, new Result<ClockRecvVipResponse>() {
            @Override
            public void success(ClockRecvVipResponse response) {
                requestStatus(true);
                // The status reload started above ends in showResultDialog, which reads
                // resultType. Status "-1" turns it into "22" (no quota) and "1" into "11" (VIP
                // granted). Other statuses leave "1" or "2", which give the plain success dialogs.
                if (response.status.equals("-1")) {
                    resultType = "22";
                } else if (response.status.equals("1")) {
                    resultType = "11";
                }
            }

            @Override
            public void err(int code, String message) {
                // An error callback with code 200 is treated as done. The status is refreshed
                // without a result dialog. Any other code only toasts and logs.
                if (code == 200) {
                    requestStatus(false);
                } else {
                    ToastUtils.show("签到失败");
                    LogUtils.e("签到接口请求失败, code=%s, message=%s", code, message);
                }
            }
        });
    }

    private void requestStatus(boolean isSignSuccess) {
        loadStatus(isSignSuccess);
    }

    /**
     * Fetches the clock-in status, fills the header and day list, and sets the button. When
     * isSignSuccess is true it then shows the outcome dialog.
     */
    public final void loadStatus(boolean isSignSuccess) {
        showLoading();
        BusHttp.common().getClockRecvVipStatus(config.clock_in.clocked.func.clock_in_config_id, new Result<ClockRecvVipStatus>() {
            @Override
            public void success(ClockRecvVipStatus result) {
                // status is stored before the checks below, so a null result or an empty list
                // still replaces it. The button tag is then left unset, and later clicks do
                // nothing.
                status = result;
                dismissLoading();
                if (result == null) return;
                if (result.list == null) return;
                if (result.list.size() <= 0) return;

                binding.totalDay.setText(result.sign_days);
                binding.targetDay.setText(String.format("%s天", result.days));
                binding.vipType.setText(convertVipType(result.vip_type));

                setClockButton(result);

                // Marks the entry whose date equals the server's date as today. If several match,
                // the last one wins. If none match, the earlier index is kept (0 at first).
                for (int i = 0; i < result.list.size(); i++) {
                    if (result.date.equals(result.list.get(i).date)) {
                        adapter.setTodayNumber(i);
                    }
                }

                adapter.setListData(result.list);
                adapter.notifyDataSetChanged();

                // Only reloads started by createClock pass true, so the first load never shows a
                // result dialog.
                if (isSignSuccess) {
                    showResultDialog(result);
                }
            }

            private void setClockButton(ClockRecvVipStatus result) {
                // The tag is read back by onClockButtonClick to choose the clock-in type.
                binding.clockBtn.setTag(result.sign_status);

                // is_show "-1" means the reward was already claimed by clock-in. The button gets
                // the fourth image whatever sign_status is.
                if (result.is_show.equals("-1")) {
                    binding.clockBtn.setBackgroundResource(R.mipmap.business_clock_receive_vip_submit_btn_4);
                    return;
                }

                switch (result.sign_status) {
                    case "1":
                        binding.clockBtn.setBackgroundResource(R.mipmap.business_clock_receive_vip_submit_btn_3);
                        break;
                    case "0":
                        binding.clockBtn.setBackgroundResource(R.mipmap.business_clock_receive_vip_submit_btn_1);
                        break;
                    case "-1":
                        binding.clockBtn.setBackgroundResource(R.mipmap.business_clock_receive_vip_submit_btn_2);
                        break;
                }
            }

            // A failed status request closes the screen, whether it is the first load or a reload
            // after clock-in.
            @Override
            public void err(int code, String message) {
                ToastUtils.show("打卡数据获取异常");
                LogUtils.e("code=%s, message=%s", code, message);
                finish();
            }
        });
    }

    /**
     * Picks the outcome dialog from resultType. "11" leads to finishing the page once the dialog
     * calls back. "22" ends the page from its own callback. "2" and "1" show plain success
     * dialogs. Any other value shows nothing.
     */
    public final void showResultDialog(ClockRecvVipStatus result) {
        BaseDialogVB2 dialog;
        switch (resultType) {
            case "11":
                dialog = new ClockGetSuccessDialog(this, result.sign_days, convertVipType(result.vip_type));
                ((ClockGetSuccessDialog) dialog).setCall(this::onGetSuccessDismiss);
                break;
            case "22":
                dialog = new ClockNotNumberDialog(this);
                ((ClockNotNumberDialog) dialog).setCall(this::finishActivity);
                dialog.show();
                return;
            case "2":
                dialog = new ClockBuSuccessDialog(this, result.sign_days);
                break;
            case "1":
                dialog = new ClockSuccessDialog(this, result.sign_days);
                break;
            default:
                return;
        }

        dialog.show();
    }

    private void onGetSuccessDismiss(Object s) {
        finish();

        // Runs after finish() has been called and notifies DataChangeManager with key 5 and an
        // empty value.
        DataChangeManager.get().change(5, "");
    }

    /* No-op callback for the Scenes_19 rule */
    public static void doNothing() {

    }

    private void finishActivity(Object s) {
        finish();
    }
}
