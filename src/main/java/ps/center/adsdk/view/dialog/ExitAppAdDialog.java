/*
 * Exit confirmation dialog that also shows an ad. onStart posts showAdRule to the ad container, so
 * scene 17 loads into binding.adLayout after layout. Cancel only dismisses the dialog. Confirm
 * runs scene 18, and its completion callback dismisses the dialog and sends the user to the phone
 * home screen. Outside touches do not close it, and the back key bypasses the default handling.
 */
package ps.center.adsdk.view.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.databinding.BusinessDialogExitAppAdBinding;
import ps.center.utils.ActivityUtils;
import ps.center.views.dialog.BaseDialogVB2;

/**
 * 退出程序广告弹框
 */
public class ExitAppAdDialog extends BaseDialogVB2<BusinessDialogExitAppAdBinding> {

  public final Activity activity;

  public ExitAppAdDialog(Activity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  public BusinessDialogExitAppAdBinding getLayout() {
    return BusinessDialogExitAppAdBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initData() {
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public void setListener() {
    binding.cancel.setOnClickListener(this::onCancelClick);
    binding.submit.setOnClickListener(this::onSubmitClick);
  }

  // 展示广告
  private void showAdRule() {
    RuleManager.get()
        .executeRule(activity, binding.adLayout, Scenes.Scenes_17, () -> {
          // 无需处理
        });

  }

  // 点击取消
  private void onCancelClick(View v) {
    dismiss();
  }

  // 点击确定，执行广告规则后退出到桌面
  private void onSubmitClick(View view) {
    // Dismissal waits for the rule's callback, so the dialog stays visible while the scene 18 flow
    // runs.
    RuleManager.get()
        .executeRule(activity, Scenes.Scenes_18, this::dismissAndGoHome);
  }

  private void dismissAndGoHome() {
    dismiss();
    ActivityUtils.jumpPhoneHome(activity);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // 点击物理返回
        return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onStart() {
    super.onStart();
    // 等待view画出后在加载广告
    binding.adLayout.post(this::showAdRule);
  }
}
