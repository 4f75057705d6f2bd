/*
 * Plain success dialog that ClockReceiveVipActivity shows for a normal clock-in result ("1"). It
 * puts the given streak length into the tips text, and its submit button only closes it.
 */
package ps.center.application.clock.clockReceiveVip;

import android.content.Context;

import ps.center.application.databinding.BusinessDialogClockSuccessBinding;
import ps.center.views.dialog.BaseDialogVB2;

public class ClockSuccessDialog extends BaseDialogVB2<BusinessDialogClockSuccessBinding> {

    public final String signDays;

    @Override
    public BusinessDialogClockSuccessBinding getLayout() {
        return BusinessDialogClockSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // signDays is inserted as given, so a null value would show as "null".
        binding.tipsText.setText(String.format("你已成功连续打卡 %s 天了\n继续加油奥～", signDays));
    }

    public ClockSuccessDialog(Context context, String signDays) {
        super(context);
        this.signDays = signDays;
    }

    @Override
    public void setListener() {
        binding.submit.setOnClickListener(v -> dismiss());
    }
}
