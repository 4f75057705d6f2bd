/*
 * Maps the show rules of each ad scene, kept in BusinessConstant.adShowRuleConfig after
 * getAdShowRuleConfig. Each scene has a trigger, a state and a three-part show_rule.
 */
package ps.center.business.bean.config;

import java.util.List;

/**
 * The ad show rule of each scene ({@code ConfigUrls.getAdShowRule}); read by ps.center.adsdk.
 */
public class AdShowRulesConfig {

    public List<ScenesBean> scenes;

    public static class ScenesBean {
        public String scene;
        public String trigger_condition;
        public String trigger_value;
        public String show_rule_index;
        public String state;
        public String remark;
        public String vip_show;
        public ShowRuleBean show_rule;

        public static class ShowRuleBean {
            public FstBean fst;
            public SecBean sec;
            /**
             * trd reuses SecBean, so the second and third parts have the same shape, while fst
             * holds a seq_play list.
             */
            public SecBean trd;

            public static class FstBean {
                public String ad_num_guarantee;
                public List<SeqPlayBean> seq_play;

                public static class SeqPlayBean {
                    public String ad_type;
                    public String ad_num;
                    public String media;
                }
            }

            public static class SecBean {
                public String ad_num_guarantee;
                public String ad_num;
                public String ad_type;
                /**
                 * max_display and start_display reuse FstBean.SeqPlayBean, so each entry has an ad
                 * type, a count and a media.
                 */
                public List<FstBean.SeqPlayBean> max_display;
                public FstBean.SeqPlayBean start_display;
            }
        }
    }
}
