/*
 * Handles the server's reply to the make-up clock-in quota query that ClockReceiveVipActivity
 * starts when the button's tag is "-1". A count of "0" shows a dialog that ends the activity. Any
 * other count shows the tips dialog. Picking anything other than "unlock" there runs the Scenes_20
 * rule, and its success path posts the clock-in through RuleSuccessListener.
 */
package ps.center.application.clock.clockReceiveVip;

import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.business.bean.ClockRecvVipResponse;
import ps.center.library.http.base.Result;
import ps.center.views.dialog.BaseDialogVB2;

public class BuNumberResult extends Result<ClockRecvVipResponse> {

    public final ClockReceiveVipActivity activity;

    public BuNumberResult(ClockReceiveVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ClockRecvVipResponse result) {
        BaseDialogVB2 dialog;
        // The count is compared as text, so only the exact string "0" takes this branch. A null
        // num would throw here.
        if (result.num.equals("0")) {
            dialog = new ClockNotNumberDialog(activity);
            ((ClockNotNumberDialog) dialog).setCall(this::onDismissFinish);
        } else {
            dialog = new ClockTipsDialog(activity,
                    ClockReceiveVipActivity.getStatus(activity).sign_days,
                    ClockReceiveVipActivity.convertVipTypeFrom(activity, ClockReceiveVipActivity.getStatus(activity).vip_type), ClockReceiveVipActivity.getResultType(activity),
                    false);
            ((ClockTipsDialog) dialog).setCall(this::onTipsChecked);
        }
        dialog.show();
    }

    private void onDismissFinish(Object s) {
        activity.finish();
    }

    private void onTipsChecked(Object s) {
        // The dialog's callback value is matched by its string form. "unlock" closes the page, and
        // every other value goes on to the rule and then to createClock.
        if (s.toString().equals("unlock")) {
            activity.finish();
        } else {
            RuleManager.get().executeRule(activity, Scenes.Scenes_20, new RuleSuccessListener(this));
        }
    }

    @Override
    public void err(int code, String msg) {
        super.err(code, msg);
    }
}
