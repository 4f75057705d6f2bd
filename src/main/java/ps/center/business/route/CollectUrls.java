/*
 * Relative paths for collection endpoints: checking, adding, creating, cancelling and deleting
 * collect records, and listing them.
 */
package ps.center.business.route;

/**
 * All paths share the /api/collection prefix; addCollectInfo and createCollectInfo point at
 * different endpoints.
 */
public class CollectUrls {
    //获取收藏状态
    public static final String byCollectStatus = "/api/collection/byCollectStatus";
    //取消收藏状态
    public static final String cancelCollectStatus = "/api/collection/cancelCollectStatus";
    //新增收藏记录
    public static final String addCollectInfo = "/api/collection/addCollectInfo";
    //获取收藏记录列表
    public static final String getCollectRecordList = "/api/collection/getCollectRecordList";
    //删除收藏记录
    public static final String delCollectRecordInfo = "/api/collection/delCollectRecordInfo";
    //创建收藏记录
    public static final String createCollectInfo = "/api/collection/createCollectInfo";
}
