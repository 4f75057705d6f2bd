/*
 * Endpoint paths for image styles, templates, sizes and materials, and for drawing, magic-avatar
 * and cartoon tasks, all relative and under either /api/picture or /api/draw.
 */
package ps.center.business.route;

/**
 * Each field is a static final String set from a literal, so Java copies the value into calling
 * classes at compile time; after a value changes, those classes must be recompiled.
 */
public class AiDrawUrls {
    //获取图片风格
    public static final String byStyleList = "/api/picture/byStyleList";
    //获取模板列表
    public static final String byTemplateList = "/api/picture/byTemplateList";
    //获取AI作画尺寸
    public static final String getSizeList = "/api/draw/getSizeList";
    //获取素材
    public static final String getMaterialDetails = "/api/picture/getMaterialDetails";
    //AI作画
    public static final String dabHandDraw = "/api/picture/dabHandDraw";
    //获取素材数据
    public static final String getNewMaterialList = "/api/picture/getNewMaterialList";
    //获取_任务详情
    public static final String byTaskInfo = "/api/picture/byTaskInfo";
    //创建魔法头像任务
    public static final String createMagicAvatarTask = "/api/draw/createMagicAvatarTask";
    //获取魔法头像任务信息
    public static final String byMagicAvatarTaskInfo = "/api/draw/byMagicAvatarTaskInfo";
    //创建动漫任务
    public static final String createAnimatedCartoonTask = "/api/draw/createAnimatedCartoonTask";
    //获取动漫任务信息
    public static final String byAnimatedCartoonDetails = "/api/draw/byAnimatedCartoonDetails";
}
