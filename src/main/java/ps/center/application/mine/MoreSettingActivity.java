/*
 * Shows the app name from the manifest meta-data APP_NAME with the installed version. Each of its
 * four rows opens one agreement URL from the business config in NativeWebActivity. Colours come
 * from the setting config. The agreement object is read once, when the listeners are set.
 */
package ps.center.application.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import ps.center.application.config.ApplicationConfig;
import ps.center.application.databinding.BusinessActivityMoreSettingBinding;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Super;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.webview.NativeWebActivity;

/**
 * 关于我们: the four agreements of the config (用户协议, 隐私政策, 付费协议, 自动续费协议) and the
 * app's name and version at the bottom.
 */
public class MoreSettingActivity extends BaseActivityVB<BusinessActivityMoreSettingBinding> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MoreSettingActivity.class));
    }

    @Override
    public BusinessActivityMoreSettingBinding getLayout() {
        return BusinessActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // Color.parseColor throws IllegalArgumentException on a malformed colour string in the
        // config, and that would stop this page's setup.
        binding.beianInfo.setTextColor(Color.parseColor(ApplicationConfig.getSettingConfig().mineBeiAnTextColor));
        // Builds the label as the name, then " v", then the version: a name A and version 1.2 give
        // "A v1.2".
        binding.beianInfo.setText(ManifestUtils.getMetaDataValue(this, "APP_NAME", "") + " v" + Super.getSelfVersion());
    }

    @Override
    public void setListener() {
        // Read once here. The lambdas hold this FuncBean, so they open the URLs present at setup
        // time even if the config is replaced later.
        AppConfig.StandardConfBean.AgreementContentBean.FuncBean agreement = BusinessConstant.getConfig().standard_conf.agreement_content.func;
        // Every row passes 0 as the third argument, so the four pages open in the same way and
        // differ only in title and URL.
        binding.item1.setOnClickListener(v -> NativeWebActivity.jump(this, "用户协议", 0, agreement.user_agreement));
        binding.item2.setOnClickListener(v -> NativeWebActivity.jump(this, "隐私政策", 0, agreement.privacy_policy));
        binding.item3.setOnClickListener(v -> NativeWebActivity.jump(this, "付费协议", 0, agreement.pay_agreement));
        binding.item4.setOnClickListener(v -> NativeWebActivity.jump(this, "自动续费协议", 0, agreement.auto_renew));
        binding.returnBtn.setOnClickListener(v -> finish());
    }
}
