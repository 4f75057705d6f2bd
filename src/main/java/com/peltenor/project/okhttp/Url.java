/*
 * Relative endpoint paths held as compile-time string constants.
 */
package com.peltenor.project.okhttp;

public class Url {

    //获取AI任务结果
    public static final String getVlTaskResult = "/api/ai/byVlTaskResult";
    //获取壁纸
    public static final String getNewWllPaperList = "/api/material/getWallpaperList";
    //获取素材信息列表
    public static final String getMaterialInfoList = "/api/material/getMaterialInfoList";

    public static final String getMaterialList = "/api/material/byMaterialList";

    /**
     * Ends with "?sign=", so callers append the sign value; used alone, it sends an empty sign
     * parameter.
     */
    public static final String getSearchImage = "/api/image/searchImage?sign=";

    public static final String getClassifyList = "/api/material/byClassifyList";
    //获取配音列表
    public static final String getDubberList = "/api/material/getDubberList";
}
