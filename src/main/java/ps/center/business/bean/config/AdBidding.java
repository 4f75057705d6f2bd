/*
 * Holds, per ad type, a list of platform slots with app id, ad code and state. It is parsed from
 * the bidding answer and kept in BusinessConstant.adBiddingConfig.
 */
package ps.center.business.bean.config;

import java.util.List;

/**
 * The ad networks' slots per ad type ({@code ConfigUrls.getAdBidding}); read by ps.center.adsdk.
 */
public class AdBidding {

    public List<AdStateCfgBean> ad_state_cfg;

    public static class AdStateCfgBean {
        //广告类型 1..6
        public String ad_type;
        public List<StateListBean> state_list;

        public static class StateListBean {
            public String media_platform;
            public String media_appid;
            public String state;
            public String ad_code;
        }
    }
}
