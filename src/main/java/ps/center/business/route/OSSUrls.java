/*
 * Paths that return object-storage upload signing data and upload parameters.
 */
package ps.center.business.route;

public class OSSUrls {
    //阿里oss上传
    public static final String getOSSSigned = "/api/common/getOssAliSign";
    //获取OSS上传参数
    public static final String getOSSUploadParams = "/api/common/byOssParams";
}
