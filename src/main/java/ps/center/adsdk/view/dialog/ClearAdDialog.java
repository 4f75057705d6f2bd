/*
 * Shows a dialog that offers payment to remove ads and cannot be cancelled. Its background image
 * and button text come from the ad configuration. While it is shown it is registered with
 * DataChangeManager, so change code 5 dismisses it and reports paySuccess. The close button
 * dismisses it and reports payFail. Registration happens in initData and removal in dismiss, so
 * every path that closes the dialog also stops its listening.
 */
package ps.center.adsdk.view.dialog;

import android.app.Activity;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;

import ps.center.application.R;
import ps.center.application.databinding.BusinessDialogClearAdBinding;
import ps.center.application.manager.PayManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.Super;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.dialog.BaseDialogVB2;

public class ClearAdDialog extends BaseDialogVB2<BusinessDialogClearAdBinding>
    implements DataChangeCallBack {

  public Activity activity;
  public ClearAdDialogListener listener;

  @Override
  public BusinessDialogClearAdBinding getLayout() {
    return BusinessDialogClearAdBinding.inflate(getLayoutInflater());
  }

  public ClearAdDialog(Activity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  public void initData() {
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    // Without this registration, change() would never receive the payment result; the matching
    // unregister is in dismiss.
    DataChangeManager.get().registerChangCallBack(this);
    Glide.with(Super.getContext())
        .load(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.popup_pic)
        .error(R.mipmap.business_clear_ad_dialog_bg)
        .into(binding.dialogRootLayout);
    String adTextVip = BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_pop_up_viptxt;
    // Uses the fixed label when the configured VIP text is null, so the button never shows an
    // empty setting.
    binding.clearAdBtn.setText(
        adTextVip == null
            ? "开通会员"
            : adTextVip);
  }

  @Override
  public void setListener() {

    binding.clearAdBtn.setOnClickListener(view -> {
      new PayManager(
              activity, "后置付费", 0)
          .go();
    });

    binding.closeBtn.setOnClickListener(v -> {
      dismiss();
      listener.payFail();
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // The back key skips super.onKeyDown entirely, which matches setCancelable(false) above.
        return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Unregistering after each dismissal stops a closed dialog from reacting to later change
    // events.
    DataChangeManager.get().unregisterChangCallBack(this);
  }

  @Override
  public void change(int change, Object msg) {
    // 支付成功
    if (change == 5) {
      dismiss();
      // The listener is set only through setClearAdDialogListener, so it may still be null when a
      // change event arrives.
      if (listener != null) {
        listener.paySuccess();
      }
    }
  }

  public void setClearAdDialogListener(ClearAdDialogListener l) {
    this.listener = l;
  }
}
