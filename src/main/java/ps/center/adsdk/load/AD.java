/*
 * Config result for one ad slot: whether bidding is on, plus its code and app id.
 */
package ps.center.adsdk.load;

public class AD {
    public String appId;
    public String adCode;
    public boolean isBidding;
    public AD(boolean isBidding, String adCode) {
        this.isBidding = isBidding;
        this.adCode = adCode;
    }
}
