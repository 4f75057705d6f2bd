/*
 * Confirmation dialog with a cancel and a submit button, built on BaseDialogVB2 with view binding;
 * cancel only closes it, while submit closes it and then hands an empty string to the caller's
 * callback.
 */
package ps.center.application.dialog;

import android.content.Context;

import ps.center.application.databinding.BusinessDialogIdentityAuthenticationTipsBinding;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 二级确认弹窗。
 */
public class IdentityAuthenticationTipsDialog
        extends BaseDialogVB2<BusinessDialogIdentityAuthenticationTipsBinding> {

    public BaseDialogVB2.Call callback;

    @Override
    public BusinessDialogIdentityAuthenticationTipsBinding getLayout() {
        return BusinessDialogIdentityAuthenticationTipsBinding.inflate(getLayoutInflater());
    }

    public IdentityAuthenticationTipsDialog(Context context,
                                            BaseDialogVB2.Call call) {
        super(context);
        this.callback = call;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(v -> dismiss());
        // The callback is invoked without a null check, so the dialog must be constructed with a
        // non-null call.
        binding.submit.setOnClickListener(v -> {
            dismiss();
            callback.call("");
        });
    }
}
