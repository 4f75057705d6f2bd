/*
 * Paths under /api/cost for an ad click callback, prepayment information and payment status.
 */
package ps.center.business.route;

public class ServiceUrls {


    //广告点击回调
    public static final String addMoneyInfo = "/api/cost/addMoneyInfo";
    //获取预支付信息
    public static final String getSignInfo = "/api/cost/getSignInfo";
    //获取费用状态
    public static final String getMoneyStatus = "/api/cost/getMoneyStatus";
}
