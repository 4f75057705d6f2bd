/*
 * Offers two ways out of the ad prompt: watch ads through RuleManager scenes, or pay through
 * PayManager. The texts and background come from the ad configuration. The ad button dismisses the
 * dialog and runs scene 15. The close button dismisses it and runs scene 16 through a
 * PayFailCallback. Both report payFail when the rule calls onSuccess. Payment success arrives as
 * change code 5 from DataChangeManager, which dismisses the dialog and reports paySuccess.
 * Registration in initData and removal in dismiss bracket that listening.
 */
package ps.center.adsdk.view.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.RulePlayListener;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.application.R;
import ps.center.application.databinding.BusinessDialogClearAd2Binding;
import ps.center.application.manager.PayManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.Super;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.dialog.BaseDialogVB2;

public class ClearAdDialog2 extends BaseDialogVB2<BusinessDialogClearAd2Binding>
    implements DataChangeCallBack {

  public Activity activity;
  public ClearAdDialogListener listener;

  /**
   * Static accessor that lets PayFailCallback read the listener when the rule finishes, not when
   * the callback is built, so it picks up a listener set later.
   */
  public static ClearAdDialogListener getListener(ClearAdDialog2 dialog) {
    return dialog.listener;
  }

  @Override
  public BusinessDialogClearAd2Binding getLayout() {
    return BusinessDialogClearAd2Binding.inflate(getLayoutInflater());
  }

  public ClearAdDialog2(Activity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  public void initData() {
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    DataChangeManager.get().registerChangCallBack(this);
    Glide.with(Super.getContext())
        .load(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.popup_pic)
        .error(R.mipmap.business_clear_ad_dialog_bg)
        .into(binding.dialogRootLayout);
    binding.clearAdBtn.setText(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_pop_up_adtxt);
    binding.openVip.setText(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_pop_up_viptxt);
  }

  @Override
  public void setListener() {

    binding.clearAdBtn.setOnClickListener(view -> {
      // 普通广告流程
      dismiss();
      RuleManager.get()
          .executeRule(activity, Scenes.Scenes_15, new RulePlayListener() {
            @Override
            public void onSuccess() {
              // 广告流程调用完毕进行回调
              listener.payFail();
            }
          });

    });

    binding.openVip.setOnClickListener( view -> {
      new PayManager(
              activity, "后置付费", 0)
          .go();
    });

    // Unlike the ad button, closing reports through a separate PayFailCallback object rather than
    // an inline listener.
    binding.closeBtn.setOnClickListener((view)-> onCloseClick(view));
  }

  private void onCloseClick(View view) {
    dismiss();
    RuleManager.get()
        .executeRule(activity, Scenes.Scenes_16, new PayFailCallback(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    DataChangeManager.get().unregisterChangCallBack(this);
  }

  @Override
  public void change(int change, Object msg) {
    // 支付成功
    if (change == 5) {
      // Only code 5 is handled; all other change codes are ignored.
      dismiss();
      if (listener != null) {
        listener.paySuccess();
      }
    }
  }

  public void setClearAdDialogListener(ClearAdDialogListener l) {
    this.listener = l;
  }
}
