/*
 * Paths for text moderation, image checks, ordering, sign-in records and identity verification.
 */
package ps.center.business.route;

/**
 * Most entries are relative and begin with /api, but downOrder starts with /vip and
 * uploadImageCheck is a full address with its own scheme and host.
 */
public class CommonUrls {
    //内容审核
    public static final String textModeration = "/api/common/textModeration";
    //图片审核
    public static final String uploadImageCheck = "https://file.upload.example/api/image/uploadImageCheck";
    //订单下单接口
    public static final String downOrder = "/vip/pay_card";
    //查询卷使用情况
    public static final String queryBuNumber = "/api/sign/byNumInfo";
    //查询打卡内卷VIP状态
    public static final String queryClockRecvVipStatus="/api/sign/bySignList";
    //创建打卡请求
    public static final String createClockRequest="/api/sign/createSignInfo";
    //身份认证
    public static final String identityAuthentication = "/api/common/card";
}
