/*
 * Dialog telling the user they cannot proceed with a clock-in action. Its submit button dismisses
 * it, then passes an empty string to a callback if one was set through setCall.
 */
package ps.center.application.clock.clockReceiveVip;

import android.content.Context;

import ps.center.application.databinding.BusinessDialogClockNotNumberBinding;
import ps.center.views.dialog.BaseDialogVB2;

public class ClockNotNumberDialog extends BaseDialogVB2<BusinessDialogClockNotNumberBinding> {

    public Call callback;

    @Override
    public BusinessDialogClockNotNumberBinding getLayout() {
        return BusinessDialogClockNotNumberBinding.inflate(getLayoutInflater());
    }

    public ClockNotNumberDialog(Context context) {
        super(context);
    }

    /**
     * The layout needs no data, so nothing is bound here.
     */
    @Override
    public void initData() {

    }

    public void setCall(Call call) {
        callback = call;
    }

    @Override
    public void setListener() {
        // The dialog is dismissed before the callback runs, so the callback can open other UI
        // without this dialog still on top.
        binding.submit.setOnClickListener(view->{
            dismiss();
            if (callback != null) {
                callback.call("");
            }
        });
    }
}
