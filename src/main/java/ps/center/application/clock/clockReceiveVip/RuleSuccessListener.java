/*
 * Posts the clock-in for the BuNumberResult's activity once Scenes_20 succeeds after a make-up
 * tips dialog.
 */
package ps.center.application.clock.clockReceiveVip;

import ps.center.adsdk.adm.rule.RulePlayListener;

public class RuleSuccessListener implements RulePlayListener {

    public final BuNumberResult owner;

    public RuleSuccessListener(BuNumberResult owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ClockReceiveVipActivity.createClockFrom(owner.activity);
    }
}
