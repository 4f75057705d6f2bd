package ps.center.adsdk.adm;

/**
 * 广告全局配置：每个平台每种广告的缓存数量、倒计时、用户累计展示ECPM。
 */
public class AdConstant {
    /*每个平台缓存的开屏广告数*/
    public static int splashCacheNumber = 1;
    /*每个平台缓存的插屏广告数*/
    public static int insertCacheNumber = 1;
    /*每个平台缓存的激励视频广告数*/
    public static int rewardVideoCacheNumber = 1;
    /*每个平台缓存的信息流广告数*/
    public static int feedCacheNumber = 1;
    /*每个平台缓存的横幅广告数*/
    public static int bannerCacheNumber = 1;

    /*广告倒计时，单位秒（开屏、插屏、激励视频的规则倒计时共用）*/
    public static int splashCountDownTimer = 5;
    /*穿山甲开屏倒计时，单位毫秒*/
    public static int splashCSJCountDownTimer = 5000;
    /*插屏倒计时，单位毫秒*/
    public static int insertCountDownTimer = 5000;
    /*激励视频倒计时，单位毫秒*/
    public static int rewardVideoCountDownTimer = 30000;

    /*用户已展示广告的ECPM累计值*/
    public static double userMaxEcpm = 0;
}
