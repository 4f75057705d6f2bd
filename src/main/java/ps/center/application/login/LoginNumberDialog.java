/*
 * Runs a dialog for signing in with a phone number and an SMS code. initData uses the constructor
 * flags and the remote config to set cancelability, return-button visibility and the initial
 * agreement tick, and setListener wires the buttons. A code request goes through SendCodeCallback,
 * which stores a SendCodeTimer in the shared timer field, and a non-null timer blocks further
 * requests until the countdown clears it. Login calls codeLogin, saves the returned uid, then
 * loads user info before dismissing and broadcasting the change.
 */
package ps.center.application.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessLoginNumberDialogBinding;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.webview.NativeWebActivity;
import ps.center.views.dialog.BaseDialogVB2;

public class LoginNumberDialog extends BaseDialogVB2<BusinessLoginNumberDialogBinding> {
    public Activity activity;
    /**
     * When true, the dialog cannot be closed by cancel, outside touch or the back key.
     */
    public boolean mandatory;
    /**
     * Must be true before doLogin runs; initData sets it from config and the checkbox toggles it.
     */
    public boolean agreed = false;
    /**
     * Non-null from a successful code request until SendCodeTimer.onFinish clears it, so it also
     * serves as the resend cooldown flag.
     */
    public CountDownTimer timer;
    public boolean showReturn;

    @Override
    public BusinessLoginNumberDialogBinding getLayout() {
        return BusinessLoginNumberDialogBinding.inflate(getLayoutInflater());
    }

    public LoginNumberDialog(Activity context, boolean mandatory, boolean showReturn) {
        super(context);
        this.mandatory = mandatory;
        this.activity = context;
        this.showReturn = showReturn;
    }

    @Override
    public void dismiss() {
        // Cancelling stops further ticks and onFinish from writing to this dialog's send button
        // once it has closed.
        super.dismiss();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void initData() {
        this.setCancelable(!mandatory);
        this.setCanceledOnTouchOutside(!mandatory);

        if (mandatory) {
            binding.returnBtn.setVisibility(View.VISIBLE);
        } else {
            binding.returnBtn.setVisibility(View.GONE);
        }

        // This check always overrides the one above, so showReturn alone decides the return
        // button's final visibility.
        if (this.showReturn) {
            binding.returnBtn.setVisibility(View.VISIBLE);
        } else {
            binding.returnBtn.setVisibility(View.GONE);
        }

        // Only the exact string "1" pre-ticks the agreement; any other value starts it unticked.
        agreed = BusinessConstant.getConfig().standard_conf.login_mode.func.is_check.equals("1");
        if (agreed) {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
        } else {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
        }

        setupAgreementText();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While mandatory, no key reaches the superclass handler, which keeps back presses from
        // closing the dialog on top of setCancelable(false).
        if (mandatory) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {

        binding.loginBtn.setOnClickListener(v -> {
            if (!agreed) {
                ToastUtils.show(getContext(), "请先勾选同意协议和条款");
                return;
            }
            doLogin();
        });

        binding.returnBtn.setOnClickListener(v -> {
            if (!activity.isFinishing()) {
                this.dismiss();
            }
            // The new dialog is shown even when the activity is finishing and the dismiss above
            // was skipped; the mandatory flag is passed on.
            new LoginDialog(activity, true, mandatory).show();
        });

        binding.checkbox.setOnClickListener(new ps.center.utils.ui.OnClickListener() {
            @Override
            public void click(View v) {
                // Only the in-memory flag changes, and the config default is not written back.
                agreed = !agreed;
                if (agreed) {
                    binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
                } else {
                    binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
                }
            }
        });

        binding.sendCode.setOnClickListener(v -> requestPhoneCode(v));

    }

    private void requestPhoneCode(View v) {
        // The trimmed number must be exactly 11 characters, and any other input shows a toast
        // without sending a request.
        if (binding.phone.getText().toString().trim().equals("") || binding.phone.getText().toString().trim().length() != 11) {
            ToastUtils.show(getContext(), "请输入正确的手机号码");
            return;
        }
        // A non-null timer means a code was sent under 60 seconds ago, so this request is refused
        // with a toast.
        if (timer == null) {
            CenterHttp.get().getPhoneCode(binding.phone.getText().toString(), new SendCodeCallback(this));
        } else {
            ToastUtils.show(Super.getContext(), "请稍后再次发送");
        }
    }

    private void doLogin() {
        // Here the phone length is checked on the untrimmed text, while the code only has to be
        // non-empty after trimming.
        if (binding.phone.getText().toString().equals("") || binding.phone.getText().toString().length() != 11 || binding.code.getText().toString().trim().equals("")) {
            ToastUtils.show(getContext(), "请输入正确的手机号或验证码");
            return;
        }
        // This blocks duplicate submissions; each success and error path below enables the button
        // again.
        binding.loginBtn.setEnabled(false);
        CenterHttp.get().codeLogin(binding.code.getText().toString().trim(), binding.phone.getText().toString(), new Result<CreateApp>() {
            @Override
            public void success(CreateApp t) {
                // The uid is stored before getUserInfo is called and stays stored even if that
                // call fails.
                Save.instance.put("uid", Long.valueOf(t.uid));
                CenterHttp.get().getUserInfo(new Result<User>() {
                    @Override
                    public void success(User t) {
                        binding.loginBtn.setEnabled(true);
                        if (!activity.isFinishing()) {
                            LoginNumberDialog.this.dismiss();
                        }
                        // Listeners registered under keys 1 and 3 are told about the login after
                        // the dialog has closed.
                        DataChangeManager.get().change(1, "login success");
                        DataChangeManager.get().change(3, "login success");
                        ToastUtils.show(LoginNumberDialog.this.getContext(), "登录成功");
                    }

                    @Override
                    public void err(int code, String msg) {
                        binding.loginBtn.setEnabled(true);
                        ToastUtils.show(LoginNumberDialog.this.getContext(), "登录失败，请重试");
                    }
                });
            }

            @Override
            public void err(int code, String msg) {
                binding.loginBtn.setEnabled(true);
                ToastUtils.show(LoginNumberDialog.this.getContext(), "请检查手机号和验证码是否正确");
            }
        });
    }

    private void setupAgreementText() {
        SpannableString str1 = new SpannableString("登录即同意并已阅读本产品的");
        SpannableString str2 = new SpannableString("《用户协议》");
        SpannableString str3 = new SpannableString("和");
        SpannableString str4 = new SpannableString("《隐私政策》");

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str1);
        ssb.append(str2);
        ssb.append(str3);
        ssb.append(str4);

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NativeWebActivity.jump(getContext(), "用户协议", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.user_agreement);
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NativeWebActivity.jump(getContext(), "隐私政策", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.privacy_policy);
            }
        };

        // Ranges cover the two bracketed agreement titles
        ssb.setSpan(span1, 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first text has 13 characters and each bracketed title has 6. The first title
        // therefore spans 13 to 19, the joining character sits at 19 and the second title spans 20
        // to 26, so editing any of the four texts means recomputing these offsets.
        ssb.setSpan(span2, 20, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tipsText.setText(ssb);
    }
}
