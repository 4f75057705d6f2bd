/*
 * Holds process-wide static copies of the server configs. Each stays null until its BusHttp
 * request succeeds, and every later success replaces it.
 */
package ps.center.business;

import ps.center.business.bean.ClockConfig;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.bean.config.AppConfig;

/**
 * The configs last fetched from the centre server; BusHttp's config calls fill them.
 */
public class BusinessConstant {

    /**
     * BusHttp.config().getConfig also fills clockConfig and adConfig from the same answer, so one
     * call can set all three.
     */
    public static AppConfig config;
    public static ClockConfig clockConfig;
    public static AdConfig adConfig;
    public static AdBidding adBiddingConfig;
    public static AdShowRulesConfig adShowRuleConfig;

    public static AppConfig getConfig() {
        return config;
    }

    public static ClockConfig getClockConfig() {
        return clockConfig;
    }

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    public static AdBidding getAdBiddingConfig() {
        return adBiddingConfig;
    }

    public static AdShowRulesConfig getAdShowRuleConfig() {
        return adShowRuleConfig;
    }
}
