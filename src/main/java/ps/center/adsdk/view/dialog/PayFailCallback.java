/*
 * Rule listener that, when a rule finishes, reports payFail to the listener the given
 * ClearAdDialog2 holds at that moment.
 */
package ps.center.adsdk.view.dialog;

import ps.center.adsdk.adm.rule.RulePlayListener;

public class PayFailCallback implements RulePlayListener {
  public final ClearAdDialog2 dialog;

  public PayFailCallback(ClearAdDialog2 clearAdDialog2) {
    this.dialog = clearAdDialog2;
  }

  @Override
  public void onSuccess() {
    ClearAdDialog2.getListener(dialog).payFail();
  }
}
