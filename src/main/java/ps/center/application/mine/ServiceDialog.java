/*
 * Shows the customer-service number passed in by the caller, styled entirely from the setting
 * config. The button copies that number to the clipboard, shows a toast and closes the dialog.
 */
package ps.center.application.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.config.SettingConfig;
import ps.center.application.databinding.BusinessDialogServiceBinding;
import ps.center.utils.ToastUtils;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 电话客服: shows the service number of the config; the button copies it.
 */
public class ServiceDialog extends BaseDialogVB2<BusinessDialogServiceBinding> {

    /**
     * Both the text shown and the text copied come from this value, so they always match.
     */
    public String customerServ;

    public ServiceDialog(Context context, String customerServ) {
        super(context);
        this.customerServ = customerServ;
    }

    @Override
    public BusinessDialogServiceBinding getLayout() {
        return BusinessDialogServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        SettingConfig config = ApplicationConfig.getSettingConfig();
        // Each parseColor throws on a malformed colour string, so one bad config value stops
        // initData.
        binding.rootLayout.setBackgroundColor(Color.parseColor(config.serviceDialogBackColor));
        binding.title.setText(config.serviceDialogTitleText);
        binding.content.setText(customerServ);
        binding.content.setTextColor(Color.parseColor(config.serviceDialogContentColor));
        // The button background and close icon are resource ids from the config, not colours.
        binding.submitLayout.setBackgroundResource(config.serviceDialogCopyBtnDrawable);
        binding.copyServiceNumber.setTextColor(Color.parseColor(config.serviceDialogCopyBtnTextColor));
        binding.closeBtn.setImageResource(config.serviceDialogCloseBtnImage);
    }

    @Override
    public void setListener() {
        binding.closeBtn.setOnClickListener(v -> dismiss());
        binding.submitLayout.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 客服电话 only labels the clip; the text copied is customerServ itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("客服电话", customerServ));
            ToastUtils.show(getContext(), "复制成功");
            dismiss();
        });
    }
}
