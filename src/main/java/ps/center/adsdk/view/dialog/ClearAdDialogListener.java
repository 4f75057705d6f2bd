/*
 * Contract that the ad-removal dialogs use to tell their caller how the user left them.
 */
package ps.center.adsdk.view.dialog;

public interface ClearAdDialogListener {

  /**
   * 支付失败
   */
  public void payFail();

  /**
   * 支付成功
   */
  public void paySuccess();
}
