/*
 * Posts the clock-in for the activity once its Scenes_20 rule reports success after a normal tips
 * dialog.
 */
package ps.center.application.clock.clockReceiveVip;

import ps.center.adsdk.adm.rule.RulePlayListener;

public class CreateClockListener implements RulePlayListener {

    public final ClockReceiveVipActivity activity;

    public CreateClockListener(ClockReceiveVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ClockReceiveVipActivity.createClockFrom(activity);
    }
}
