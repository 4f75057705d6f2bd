/*
 * Shows a tips dialog whose message and images depend on a type code and a claim flag, then
 * reports the user's choice. initData reads the constructor values to fill the text and pick the
 * images. setListener wires the buttons, and each one dismisses the dialog before passing a fixed
 * action string to the callback, if one was set.
 */
package ps.center.application.clock.clockReceiveVip;

import android.content.Context;
import android.view.View;

import ps.center.application.R;
import ps.center.application.databinding.BusinessDialogClockTipsBinding;
import ps.center.views.dialog.BaseDialogVB2;

public class ClockTipsDialog extends BaseDialogVB2<BusinessDialogClockTipsBinding> {

    public final String days;
    public final String reward;
    public final String type;
    public final boolean canReceive;

    public ClockTipsDialog(Context context, String days, String reward, String type, boolean canReceive) {
        super(context);
        this.days = days;
        this.reward = reward;
        this.type = type;
        this.canReceive = canReceive;
    }

    @Override
    public BusinessDialogClockTipsBinding getLayout(){
        return BusinessDialogClockTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {


        // type must not be null, because equals is called on it. Any value other than "1" takes
        // the 补卡 branch.
        if (type.equals("1")) {
            // 打卡
            if (canReceive) {
                // String.format inserts days and reward as given, so a null prints as the text
                // null.
                binding.tipsText.setText(String.format("连续打卡 %s 天可免费领取%s会员哦，快去打卡吧~", days, reward));
            } else {
                binding.tipsText.setText(String.format("您已连续打卡 %s 天，离你成功还差一点点快去打卡吧～", days));
            }
        } else {
            // 补卡
            binding.tipsText.setText(String.format("您已连续打卡 %s 天，离你成功还差一点点快去补卡吧～", days));
        }
        // The same type test picks the button and header images; canReceive does not affect them.
        if (type.equals("1")) {
            binding.lookAd.setImageResource(R.mipmap.business_clock_dialog_look_ad_btn2);
            binding.topImage.setImageResource(R.mipmap.business_lock_dialog_def_top_image);
        } else {
            binding.lookAd.setImageResource(R.mipmap.business_clock_dialog_look_ad_btn);
            binding.topImage.setImageResource(R.mipmap.business_lock_dialog_def_top_image0);
        }
    }

    /**
     * This stays null until setCall is called, and every handler checks it first, so without a
     * callback the buttons only close the dialog.
     */
    public Call callback;

    public void setCall(Call callback) {
        this.callback = callback;
    }

    @Override
    public void setListener() {
        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });
        binding.unlockVip.setOnClickListener(view -> {
            dismiss();
            if (callback != null) callback.call("unlock");
        });
        binding.lookAd.setOnClickListener(this::onLookAdClick);
    }

    private void onLookAdClick(View v) {
        dismiss();
        if (callback != null) callback.call("lookAd");
    }


}
