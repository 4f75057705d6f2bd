/*
 * Holds one slot of a play sequence: the ad format, fixed at construction, and an ad network that
 * is set afterwards and stays null until then.
 */
package ps.center.adsdk.adm.rule.rule1;

import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.bidding.AdSameType;

public class RuleLine {
    public final AdSameType adSameType;
    public AdnType adnType;

    public RuleLine(AdSameType adSameType) {
        this.adSameType = adSameType;
    }


    public AdSameType getAdSameType() {
        return adSameType;
    }

    public AdnType getAdnType() {
        return adnType;
    }

    public void setAdnType(AdnType adnType) {
        this.adnType = adnType;
    }
}
