/*
 * The answer to an order-status check, decoded from the server's JSON by field name.
 */
package ps.center.centerinterface.bean;

/**
 * An order's state: {@code status} 1 paid, 0 unpaid.
 */
public class OrderStatus {
    public int status;
}
