/*
 * Shows an exit-time payment offer dialog filled from one price entry and from the shared app
 * config, and reports the user's choices through a single callback. initData loads the popup
 * image, fills every text view from priceInfo, starts the close-button countdown and shows or
 * hides the agreement links, and setListener then wires the clicks. The `agreed` flag is shared by
 * the checkbox, its image and the submit check. When the config's pay_pop_up is "0", the checkbox
 * is hidden and submit is always allowed. Dismissing cancels the timers so no countdown fires
 * after the dialog closes.
 */
package ps.center.application.pay;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessDialogExitPay3Binding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.bean.PayPage;
import ps.center.utils.LogUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.webview.NativeWebActivity;
import ps.center.views.dialog.BaseDialogVB2;

public class ExitPay3Dialog extends BaseDialogVB2<BusinessDialogExitPay3Binding> {
    
    public final BaseDialogVB2.Call callback;
    /**
     * Source of every label, the price and the button text shown in initData.
     */
    public final PayPage.GroupsBean.PriceInfoBean priceInfo;
    public final ArrayList<String> options;
    public final String source;
    // Shows the close button once the configured delay has passed
    public CountDownTimer closeButtonTimer;
    /**
     * Current checkbox state. It starts with the caller's value, is flipped by toggleAgreed and is
     * read by isPayAllowed and updateCheckBox.
     */
    public boolean agreed;
    
    public CountDownTimer dismissTimer;
    
    /**
     * Only stores the arguments; the views are filled in initData, after the binding exists.
     */
    public ExitPay3Dialog(Context context, String source, PayPage.GroupsBean.PriceInfoBean priceInfoBean, ArrayList<String> optionString, boolean agreed, BaseDialogVB2.Call callback) {
        super(context);
        this.priceInfo = priceInfoBean;
        this.callback = callback;
        this.options = optionString;
        this.source = source;
        this.agreed = agreed;
    }
    
    @Override
    public BusinessDialogExitPay3Binding getLayout() {
        return BusinessDialogExitPay3Binding.inflate(getLayoutInflater());
    }
    
    @Override
    public void dismiss() {
        // Both timers are cancelled before the base dismiss so a pending onFinish cannot change
        // views of a closed dialog.
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        cancelCloseTimer();
        super.dismiss();
    }
    
    @Override
    public void initData() {
        
        // Uses the app-level context from Super rather than the dialog's context, with the image
        // source taken from pay_page config.
        Glide.with(Super.getContext())
                .load(BusinessConstant.getConfig().standard_conf.pay_page.func.popup_pic)
                .into(binding.loadImage);
        
        binding.submit.setText(priceInfo.button);
        binding.topLabel.setText(priceInfo.top_label);
        binding.freeDay.setText(priceInfo.free_day);
        binding.typeName1.setText(priceInfo.type_name);
        binding.typeName2.setText(priceInfo.type_name);
        binding.spareLabel.setText(priceInfo.spare_label);
        binding.price.setText(priceInfo.price);
        binding.bottomLabel.setText(priceInfo.bottom_label);
        // Each space becomes a line break, so "a b c" is shown on three lines.
        binding.dingyueshuoming.setText(priceInfo.dingyueshuoming.replace(" ", "\n"));
        
        startCloseCountdown();
        
        AppConfig.StandardConfBean.AgreementContentBean agreementContent = BusinessConstant.getConfig().standard_conf.agreement_content;
        // The whole agreement row appears only when is_active is exactly "1". Each link is then
        // hidden when its config value is "0", and that same value is what its click handler
        // passes to NativeWebActivity.jump.
        if (agreementContent.comm.is_active.equals("1")) {
            binding.checkboxLayout1.setVisibility(View.VISIBLE);
            binding.leftClick.setVisibility(agreementContent.func.user_agreement.equals("0") ? View.GONE : View.VISIBLE);
            binding.centerClick.setVisibility(agreementContent.func.privacy_policy.equals("0") ? View.GONE : View.VISIBLE);
            binding.rightClick.setVisibility(agreementContent.func.pay_agreement.equals("0") ? View.GONE : View.VISIBLE);
            binding.lastClick.setVisibility(agreementContent.func.auto_renew.equals("0") ? View.GONE : View.VISIBLE);
        } else {
            binding.checkboxLayout1.setVisibility(View.GONE);
        }
        
        // Runs once at setup so the checkbox image matches the `agreed` value passed to the
        // constructor.
        updateCheckBox();
    }
    
    public final void cancelCloseTimer() {
        if (closeButtonTimer != null) {
            closeButtonTimer.cancel();
        }
    }
    
    public final void toggleAgreed() {
        agreed = !agreed;
        updateCheckBox();
    }
    
    /**
     * Payment is allowed if the agreement popup is switched off ("0") or the box is ticked; any
     * other pay_pop_up value requires `agreed`.
     */
    public final boolean isPayAllowed() {
        return BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up.equals("0") || agreed;
    }
    
    public final void updateCheckBox() {
        // Uses the same "0" test as isPayAllowed, so a hidden checkbox never blocks submit.
        if (BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up.equals("0")) {
            binding.payCheckBox.setVisibility(View.GONE);
            binding.permissionTipsText.setVisibility(View.GONE);
        } else {
            binding.payCheckBox.setVisibility(View.VISIBLE);
            binding.permissionTipsText.setVisibility(View.VISIBLE);
            binding.permissionTipsText.setText(BusinessConstant.getConfig().standard_conf.pay_page.func.pay_pop_up_txt);
        }
        
        if (agreed) {
            binding.payCheckBox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
        } else {
            binding.payCheckBox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
        }
    }
    
    public final void startCloseCountdown() {
        // The null check keeps a second call from starting another timer.
        if (closeButtonTimer == null) {
            int timeout = 0;
            try {
                // A value of "5" gives 5000 ms. A non-integer leaves timeout at 0.
                timeout = Integer.parseInt(BusinessConstant.getConfig().standard_conf.pay_page.func.return_delay_time) * 1000;
            } catch (NumberFormatException e) {
                LogUtils.e("关闭按钮显示的倒计时配置项配置类型错误， 不是整数");
                e.printStackTrace();
            }
            
            // With a 0 timeout, CountDownTimer calls onFinish at start, so the close button
            // appears at once. The 1000 ms ticks do nothing here.
            closeButtonTimer = new CountDownTimer(timeout, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                
                @Override
                public void onFinish() {
                    binding.closeBtn.setVisibility(View.VISIBLE);
                }
            }.start();
        }
    }
    
    @Override
    public void setListener() {
        
        binding.closeBtn.setOnClickListener(v -> {
            // Closing is left to the callback; the dialog does not dismiss itself here.
            this.callback.call("close");
        });
        
        binding.submit.setOnClickListener(v -> {
            // Shows a toast and skips the callback while the required agreement is not ticked.
            if (!isPayAllowed()) {
                ToastUtils.show(Super.getContext(), "请先阅读同意并勾选协议");
                return;
            }
            this.callback.call("submit");
        });
        
        // Toggles first, so the callback receives the new state as a boolean, not a string like
        // "close" or "submit".
        binding.payCheckBox.setOnClickListener(v -> onPayCheckClick(v));
        
        binding.leftClick.setOnClickListener(new ps.center.utils.ui.OnClickListener(1000) {
            @Override
            public void click(View v) {
                // The title string and the config value go to the web activity. The other three
                // links follow the same pattern with their own config field.
                NativeWebActivity.jump(ExitPay3Dialog.this.getContext(), "用户协议", 0,
                        BusinessConstant.getConfig().standard_conf.agreement_content.func.user_agreement);
            }
        });
        
        binding.centerClick.setOnClickListener(new ps.center.utils.ui.OnClickListener(1000) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(ExitPay3Dialog.this.getContext(), "隐私政策", 0,
                        BusinessConstant.getConfig().standard_conf.agreement_content.func.privacy_policy);
            }
        });
        
        binding.rightClick.setOnClickListener(new ps.center.utils.ui.OnClickListener(1000) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(ExitPay3Dialog.this.getContext(), "付费协议", 0,
                        BusinessConstant.getConfig().standard_conf.agreement_content.func.pay_agreement);
            }
        });
        
        binding.lastClick.setOnClickListener(new ps.center.utils.ui.OnClickListener(1000) {
            @Override
            public void click(View v) {
                NativeWebActivity.jump(ExitPay3Dialog.this.getContext(), "自动续费协议", 0,
                        BusinessConstant.getConfig().standard_conf.agreement_content.func.auto_renew);
            }
        });
    }
    
    private void onPayCheckClick(View view) {
        toggleAgreed();
        callback.call(agreed);
    }
}
