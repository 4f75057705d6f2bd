/*
 * Dialog announcing that the consecutive clock-in goal is reached and naming the VIP type granted.
 * It cannot be closed by back, outside touch or cancel. The only way out is the submit button,
 * which dismisses it and then notifies an optional callback registered through setCall.
 */
package ps.center.application.clock.clockReceiveVip;

import android.content.Context;
import android.view.KeyEvent;

import ps.center.application.databinding.BusinessDialogClockGetSuccessBinding;
import ps.center.views.dialog.BaseDialogVB2;

public class ClockGetSuccessDialog extends BaseDialogVB2<BusinessDialogClockGetSuccessBinding> {

    public Call callback;
    public final String clockDays;
    public final String vipType;

    @Override
    public BusinessDialogClockGetSuccessBinding getLayout() {
        return BusinessDialogClockGetSuccessBinding.inflate(getLayoutInflater());
    }


    public ClockGetSuccessDialog(Context context, String clockDays, String vipType) {
        super(context);
        this.clockDays = clockDays;
        this.vipType = vipType;
    }

    @Override
    public void initData() {
        // With both flags off, the dialog stays open until the submit button is pressed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tipsText.setText(String.format("连续打卡完成\n恭喜您领取%s会员", vipType));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as unhandled without reaching super, so the dialog's own back
        // handling does not run for this press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setCall(Call call) {
        callback = call;
    }

    @Override
    public void setListener() {
        binding.submit.setOnClickListener(view->{
            // The callback is optional and receives an empty string. setCall must be used before
            // the click for the caller to be told.
            dismiss();
            if (callback != null) {
                callback.call("");
            }
        });
    }
}
