/*
 * Holds only the clock_in module. BusHttp parses the init config's data into this class too, and
 * Gson skips every other key.
 */
package ps.center.business.bean;

/**
 * The clock-in (打卡领会员) part of the init config.
 */
public class ClockConfig {

    public ClockInBean clock_in;

    public static class ClockInBean {
        public ClockedBean clocked;

        public static class ClockedBean {
            /**
             * Shares AppConfig.CommBean, so is_active and conf_name read the same as in other
             * modules.
             */
            public ps.center.business.bean.config.AppConfig.CommBean comm;
            public FuncBean func;

            public static class FuncBean {
                public String clock_in_icon;
                public String clock_in_img;
                public String clock_in_text;
                public String clock_in_config_id;
            }
        }
    }
}
