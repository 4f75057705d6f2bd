/*
 * Paths for startup configuration, user machine lists, share links, ad rules and bidding state,
 * and bot messages.
 */
package ps.center.business.route;

/**
 * botSend is the only path here outside the /api prefix.
 */
public class ConfigUrls {

    //获取初始配置
    public static final String getConfig = "/api/basic/getInitConfig";
    //获取用户机器列表
    public static final String getUserMachineList = "/api/common/getUserMachineList";
    //分享
    public static final String share = "/api/common/getFxLink";
    //获取广告规则
    public static final String getAdShowRule = "/api/basic/getAdRuleForShow";
    //获取广告竞价状态
    public static final String getAdBidding = "/api/basic/getAdStateForBiding";
    //放版信息
    public static final String botSend = "/dingbot/send";
}
