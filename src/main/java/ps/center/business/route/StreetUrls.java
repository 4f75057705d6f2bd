/*
 * Street-view and scenic-spot lookup paths, all under /api/streetscape, for home data, categories,
 * regions, hot and abroad spots, and live video.
 */
package ps.center.business.route;

/**
 * These fields are not final, so any code can reassign one and every later reader sees the new
 * path.
 */
public class StreetUrls {

    public static String byHomeStreetscape = "/api/streetscape/byHomeStreetscape";

    public static String byHomeClassifyList = "/api/streetscape/byHomeClassifyList";

    public static String byScenicList = "/api/streetscape/byScenicList";

    public static String byCityList = "/api/streetscape/byCityList";

    public static String byProvinceList = "/api/streetscape/byProvinceList";

    public static String getAbroadScenicList = "/api/streetscape/getAbroadScenicList";

    public static String byHomeScenicList = "/api/streetscape/byHomeScenicList";

    public static String byHotScenicList = "/api/streetscape/byHotScenicList";

    public static String byCountryList = "/api/streetscape/byCountryList";

    public static String byGlobalLiveVideoList = "/api/streetscape/byGlobalLiveVideoList";

    public static String getHomeStreetList = "/api/streetscape/getHomeStreetList";
}
