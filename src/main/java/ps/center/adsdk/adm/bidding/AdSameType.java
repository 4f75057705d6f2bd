/*
 * Lists the ad formats that same-type bidding handles, each with the string code used when
 * reporting it; allTypes returns a new array of all five.
 */
package ps.center.adsdk.adm.bidding;

/**
 * 各类型广告竞价可用枚举
 */
public enum AdSameType {
    SPLASH("2"),
    INSERT("3"),
    REWARD_VIDEO("1"),
    FEED("4"),
    BANNER("5");

    private final String reportType; // 上报类型使用值

    /**
     * 获取全部类型广告
     */
    public static AdSameType[] allTypes() {
        return new AdSameType[]{
                SPLASH, INSERT, REWARD_VIDEO, FEED,BANNER
        };
    }

    AdSameType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }
}
