/*
 * Holds the result of picking the highest-eCPM ad from a list: that ad, plus the remaining ads,
 * which Math.getMaxEcpmInfo sets to the very list it was given, minus the winner.
 */
package ps.center.adsdk.utils;

import java.util.List;

import ps.center.adsdk.adm.AdInfo;

public class EcpmOutBean {
    public AdInfo maxEcpmAd;
    public List<AdInfo> outAd;

    public AdInfo getMaxEcpmAd() {
        return maxEcpmAd;
    }

    public List<AdInfo> getOutAd() {
        return outAd;
    }

    public void setMaxEcpmAd(AdInfo maxEcpmAd) {
        this.maxEcpmAd = maxEcpmAd;
    }

    public void setOutAd(List<AdInfo> outAd) {
        this.outAd = outAd;
    }
}
