/*
 * Shows a login dialog that starts WeChat login once the agreement box is ticked, or switches to
 * number login. The dialog registers with the shared DataChangeManager in initData and unregisters
 * in dismiss. The login flow arrives through change: type 2 carries a WeChat auth code, which is
 * exchanged for a login and then user info, after which types 3 and 1 are broadcast. Type 3 closes
 * the dialog and shows a success toast. When forced is set, cancelling, touching outside and the
 * key handling are all blocked.
 */
package ps.center.application.login;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessLoginDialogBinding;
import ps.center.application.manager.WeChat;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.CreateApp;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.utils.UIUtils;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.webview.NativeWebActivity;
import ps.center.views.dialog.BaseDialogVB2;

public class LoginDialog extends BaseDialogVB2<BusinessLoginDialogBinding>  implements DataChangeCallBack {


    public Activity activity;
    /**
     * Starts false, but initData resets it from the config, and the login button refuses to start
     * WeChat login while it is false.
     */
    public boolean agreementChecked = false;
    /**
     * Decides in initData whether the number-login button is shown or removed from layout.
     */
    public boolean numberLoginEnabled;
    public boolean forced;//强制登录

    @NonNull
    @Override
    public BusinessLoginDialogBinding getLayout() {
        return BusinessLoginDialogBinding.inflate(getLayoutInflater());
    }



    public LoginDialog(Activity activity, boolean numberLoginEnabled ,boolean forced) {
        super(activity);
        this.activity = activity;
        this.numberLoginEnabled = numberLoginEnabled;
        this.forced = forced;
    }


    public final void initAgreementText() {

        SpannableString text1 = new SpannableString("登录即同意并已阅读本产品的");
        SpannableString text2 = new SpannableString("《用户协议》");
        SpannableString text3 = new SpannableString("和");
        SpannableString text4 = new SpannableString("《隐私政策》");

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(text1);
        text.append(text2);
        text.append(text3);
        text.append(text4);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NativeWebActivity.jump(getContext(), "用户协议", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.user_agreement);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NativeWebActivity.jump(getContext(), "隐私政策", 0, BusinessConstant.getConfig().standard_conf.agreement_content.func.privacy_policy);
            }
        };
        // The lead text is 13 characters, so the user agreement span covers 13 to 19 and, after
        // the one-character joiner, the privacy span covers 20 to 26; changing any segment's text
        // means changing these offsets too.
        text.setSpan(clickableSpan1, 13, 13 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 13, 13 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(clickableSpan2, 13 + "《用户协议》".length() + "和".length(), 13 + "《用户协议》".length() + "和".length() + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 13 + "《用户协议》".length() + "和".length(), 13 + "《用户协议》".length() + "和".length() + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tipsText.setText(text);
    }

    @Override
    public void change(int type, Object value) {
        if (type==3){
            // The dialog is dismissed only while the host activity is not finishing, but the toast
            // shows either way.
            if (!activity.isFinishing()){
                dismiss();        // 关闭登录界面
            }
            ToastUtils.show("登录成功");
        }else  if (type==2){
            //微信授权返回,登录并获取用户信息
            String authCode = (String) value;
            // The cast assumes type 2 always carries a String. On success, user info is fetched
            // and then 3 is broadcast, which reaches this dialog's own change method and closes
            // it.
            CenterHttp.get().weChatLogin(authCode, new Result<CreateApp>() {
                @Override
                public void success(CreateApp data) {
                    CenterHttp.get().getUserInfo(new Result<User>() {
                        @Override
                        public void success(User data) {
                            DataChangeManager.get().change(3,"");
                            DataChangeManager.get().change(1,"");
                        }
                    });
                }
            });
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here means every dismiss path, including the switch to number login, stops
        // further change callbacks.
        DataChangeManager.get().unregisterChangCallBack(this);
    }

    @Override
    public void initData() {
        // A forced dialog cannot be cancelled by the back key or by touching outside it.
        setCancelable(!forced);
        setCanceledOnTouchOutside(!forced);
        DataChangeManager.get().registerChangCallBack(this);
        //  这里初始化同意协议的状态
        agreementChecked = BusinessConstant.getConfig().standard_conf.login_mode.func.is_check.equals("1");
        // The icon is looked up under mipmap by the resource name stored in the ICON_R meta-data.
        binding.appIcon.setImageResource(UIUtils.stringToResourceId(Super.getContext(), "mipmap", ManifestUtils.getMetaDataValue(Super.getContext(), "ICON_R")));
        binding.appName.setText(ManifestUtils.getMetaDataValue(Super.getContext(), "APP_NAME", ""));
        if (agreementChecked) {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);

        } else {
            binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
        }
        binding.numberLoginBtn.setVisibility(numberLoginEnabled ? View.VISIBLE : View.GONE);
        initAgreementText();
    }

    @Override
    public void setListener() {
        // 微信登录按钮点击
        binding.loginBtn.setOnClickListener(view -> {
            if (!agreementChecked) {
                ToastUtils.show(getContext(), "请先勾选同意协议和条款");
                return;
            }
            WeChat.getInstance().login(WeChat.Type.LOGIN_DEFAULT);
        });

        // 同意协议点击
        binding.checkbox.setOnClickListener(new ps.center.utils.ui.OnClickListener() {
            @Override
            public void click(View view) {
                // Flips the flag and keeps the checkbox image in step with it.
                agreementChecked = !agreementChecked;
                if (agreementChecked) {
                    binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxSelectImage);
                } else {
                    binding.checkbox.setImageResource(ApplicationConfig.getSettingConfig().loginCheckBoxDefaultImage);
                }
            }
        });

        // 号码登录点击
        binding.numberLoginBtn.setOnClickListener(view -> {
            if (!activity.isFinishing()){
                dismiss();
            }
            // Opens the number-login dialog with the same forced flag; dismiss runs first, so this
            // dialog's callback is already unregistered.
            new LoginNumberDialog(activity, forced,true).show();
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (forced){
            // Returning false skips the base key handling entirely when forced.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
