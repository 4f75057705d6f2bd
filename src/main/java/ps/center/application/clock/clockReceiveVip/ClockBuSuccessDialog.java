/*
 * Simple confirmation dialog that shows the consecutive clock-in day count passed in at
 * construction and closes on its submit button.
 */
package ps.center.application.clock.clockReceiveVip;

import android.content.Context;

import ps.center.application.databinding.BusinessDialogClockBuSuccessBinding;
import ps.center.views.dialog.BaseDialogVB2;

public class ClockBuSuccessDialog extends BaseDialogVB2<BusinessDialogClockBuSuccessBinding> {

    public final String dayCount;

    @Override
    public BusinessDialogClockBuSuccessBinding getLayout() {
        return BusinessDialogClockBuSuccessBinding.inflate(getLayoutInflater());
    }

    public ClockBuSuccessDialog(Context context, String dayCount) {
        super(context);
        this.dayCount = dayCount;
    }

    @Override
    public void initData() {
        // The count is inserted as given, for example "7" yields 你已成功连续打卡 7 天了 followed by a line
        // break and the encouragement text.
        binding.tipsText.setText(String.format("你已成功连续打卡 %s 天了\n继续加油奥～", dayCount));

    }

    @Override
    public void setListener() {
        // Submitting only dismisses; no result is reported to the caller.
        binding.submit.setOnClickListener(view->dismiss());
    }
}
