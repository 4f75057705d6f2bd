/*
 * Holds the ad switches under ad_conf.opscreen_ad.func. BusHttp parses both the init config and
 * getAdConfig's answer into this class, and Gson skips all other keys.
 */
package ps.center.business.bean.config;

/**
 * The ad switches of the init config ({@code ad_conf.opscreen_ad.func}); read by ps.center.adsdk.
 */
public class AdConfig {

    public AdConfBean ad_conf;

    public static class AdConfBean {
        public OpscreenAdBean opscreen_ad;

        public static class OpscreenAdBean {
            public FuncBean func;

            public static class FuncBean {
                //1聚合 3瀑布流
                public String ad_module_state;
                public String ad_exit_btn;
                public String auto_change_ad_sw;
                public String old_users_sw;
                public String old_users_condition;
                /**
                 * These four are the rule templates that getAdShowRuleConfig's masterplate is
                 * taken from, split by old user and VIP.
                 */
                public String ad_rule_masterplate;
                public String ad_vip_rule_masterplate;
                public String ad_old_rule_masterplate;
                public String ad_old_vip_rule_masterplate;
                public String ad_pop_up_sw;
                public String ad_pop_up_num;
                public String ad_pop_up_change;
                public String ad_pop_up_viptxt;
                public String ad_pop_up_adtxt;
                public String popup_pic;
            }
        }
    }
}
