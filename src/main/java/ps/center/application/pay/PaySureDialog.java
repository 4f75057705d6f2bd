/*
 * Shows a two-button confirmation and reports the user's pick to the caller as the string "submit"
 * or "cancel" through callback.call.
 */
package ps.center.application.pay;

import android.content.Context;

import ps.center.application.databinding.BusinessDialogPaySureBinding;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * Asked over the H5 pay page once it has loaded: either answer has the caller check the order,
 * whose status decides the outcome ("submit": paid, "cancel": not paid).
 */
public class PaySureDialog extends BaseDialogVB2<BusinessDialogPaySureBinding> {

    public final Call callback;

    public PaySureDialog(Context context, Call callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public BusinessDialogPaySureBinding getLayout() {
        return BusinessDialogPaySureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The back key and outside taps can't close it, so the user can only answer through a
        // button; neither listener dismisses the dialog itself.
        setCancelable(false);
    }

    @Override
    public void setListener() {
        binding.submit.setOnClickListener(v -> callback.call("submit"));
        binding.cancel.setOnClickListener(v -> callback.call("cancel"));
    }
}
