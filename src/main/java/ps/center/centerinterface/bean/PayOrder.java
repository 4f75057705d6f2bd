/*
 * The answer to placing an order, with fields filled from JSON keys of the same names.
 */
package ps.center.centerinterface.bean;

/**
 * An order just created ({@code CommonUrls.downOrder}): its id and the H5 pay page to open.
 */
public class PayOrder {
    public String order_id;
    public String url;
    public String referer;
}
