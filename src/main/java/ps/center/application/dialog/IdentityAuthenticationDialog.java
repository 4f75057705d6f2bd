/*
 * Collects a name and an ID number. On submit both are trimmed, and if either is empty a toast is
 * shown. Only after the user confirms in IdentityAuthenticationTipsDialog are they passed to
 * callback as a two-element String array, name first. Submitting does not dismiss this dialog, so
 * the caller decides when it closes, and a rejected check leaves it open for another try.
 */
package ps.center.application.dialog;

import android.content.Context;

import ps.center.application.databinding.BusinessDialogIdentityAuthenticationBinding;
import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 实名认证: name and ID-card number; submit asks for confirmation in the tips dialog, then hands
 * {name, idCard} to the callback.
 */
public class IdentityAuthenticationDialog extends BaseDialogVB2<BusinessDialogIdentityAuthenticationBinding> {

    public BaseDialogVB2.Call callback;

    public IdentityAuthenticationDialog(Context context, BaseDialogVB2.Call call) {
        super(context);
        this.callback = call;
    }

    @Override
    public BusinessDialogIdentityAuthenticationBinding getLayout() {
        return BusinessDialogIdentityAuthenticationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.submit.setOnClickListener(v -> {
            String name = binding.name.getText().toString().trim();
            String idCard = binding.idCard.getText().toString().trim();
            if (name.isEmpty() || idCard.isEmpty()) {
                ToastUtils.show(getContext(), "请输入姓名和身份证号");
                return;
            }
            // The trimmed values are captured when submit is tapped, so editing the fields while
            // the tips dialog is open does not change what is sent.
            new IdentityAuthenticationTipsDialog(getContext(), o -> callback.call(new String[]{name, idCard})).show();
        });
    }
}
