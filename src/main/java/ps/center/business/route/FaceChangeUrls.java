/*
 * Paths for face-swap material lists and for creating and reading image fusion records.
 */
package ps.center.business.route;

/**
 * The two material-list fields end the same way but sit under /api/image and /api/face.
 */
public class FaceChangeUrls {
    //获取换脸视频素材
    public static final String byMaterialList1 = "/api/image/byMaterialList";
    //获取视频换脸素材
    public static final String byMaterialList2 = "/api/face/byMaterialList";
    //创建换脸
    public static final String createImageFusionInfo = "/api/image/createImageFusionInfo";
    //获取换脸信息
    public static final String byImageFusionInfo = "/api/image/byImageFusionInfo";
}
