/*
 * Filled by BusHttp.To with Gson; both values stay Strings as sent.
 */
package ps.center.business.bean;

/**
 * Answer of the clock-in and make-up-number calls: {@code num} make-ups left, {@code status}
 * "1" VIP received, "-1" no chance left.
 */
public class ClockRecvVipResponse {
    public String num;
    public String status;
}
