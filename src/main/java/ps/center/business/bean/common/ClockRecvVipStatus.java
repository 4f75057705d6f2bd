/*
 * Parsed from getClockRecvVipStatus's data. list holds dated entries, each with an is_sign flag,
 * and every value stays a String.
 */
package ps.center.business.bean.common;

import java.util.List;

/**
 * The user's clock-in state of one clock-in config.
 */
public class ClockRecvVipStatus {
    public String sign_days;
    public String days;
    public String vip_type;
    public String is_show;
    public String sign_status;
    public String date;
    public List<ListBean> list;

    public static class ListBean {
        public String date;
        public String is_sign;
    }
}
