/*
 * Maps ad-type enum values either to the network they come from or to the ad format they share,
 * and maps a media-name string to a network. Each method is a stateless switch. Any value not
 * listed gives null. A null enum passed to getAdnType or getBeforeType throws
 * NullPointerException, as any switch on a null enum does.
 */
package ps.center.adsdk.utils;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.bidding.AdSameType;

public class AdnUtils {

    /**
     * Groups types by network prefix, and lists banner types only for TENCENT, CSJ and LITE.
     * Unlike Math.getAdnType, an unlisted type yields null rather than CSJ, so callers must check
     * the result.
     */
    public static AdnType getAdnType(AdType adType) {
        switch (adType) {
            case KS_SPLASH_AD:
            case KS_INSERT_AD:
            case KS_REWARD_VIDEO_AD:
            case KS_FEED_AD:
                return AdnType.KWAI;


            case BAIDU_SPLASH_AD:
            case BAIDU_INSERT_AD:
            case BAIDU_REWARD_VIDEO_AD:
            case BAIDU_FEED_AD:
                return AdnType.BAIDU;


            case TENCENT_SPLASH_AD:
            case TENCENT_INSERT_AD:
            case TENCENT_BANNER_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case TENCENT_FEED_AD:
                return AdnType.TENCENT;


            case CSJ_SPLASH_AD:
            case CSJ_INSERT_AD:
            case CSJ_BANNER_AD:
            case CSJ_FEED_AD:
            case CSJ_REWARD_VIDEO_AD:
                return AdnType.CSJ;

            case LITE_SPLASH_AD:
            case LITE_INSERT_AD:
            case LITE_BANNER_AD:
            case LITE_FEED_AD:
            case LITE_REWARD_VIDEO_AD:
                return AdnType.LITE;

            default:
                return null;
        }
    }


    /**
     * Matching is exact and case-sensitive. "KwaiPlatform" or a name with extra spaces falls to
     * the default and returns null, the same result as a null name.
     */
    public static AdnType mediaNameToAdn(String mediaName) {
        if (mediaName == null) {
            return null;
        }
        switch (mediaName) {
            case "kwaiplatform":
                return AdnType.KWAI;
            case "bdplatform":
                return AdnType.BAIDU;
            case "ylhplatform":
                return AdnType.TENCENT;
            case "csjplatform":
                return AdnType.CSJ;
            case "cxhplatform":
                return AdnType.LITE;
            default:
                break;
        }
        return null;
    }

    /**
     * Drops the network and keeps only the format: for example, CSJ_REWARD_VIDEO_AD and
     * KS_REWARD_VIDEO_AD both give REWARD_VIDEO. There is no default branch, so an unlisted type
     * returns null, whereas Math.getBeforeType falls back to SPLASH.
     */
    public static AdSameType getBeforeType(AdType beforeType) {
        switch (beforeType) {
            case KS_SPLASH_AD:
            case BAIDU_SPLASH_AD:
            case TENCENT_SPLASH_AD:
            case CSJ_SPLASH_AD:
            case LITE_SPLASH_AD:
                return AdSameType.SPLASH;
            case KS_REWARD_VIDEO_AD:
            case BAIDU_REWARD_VIDEO_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case CSJ_REWARD_VIDEO_AD:
            case LITE_REWARD_VIDEO_AD:
                return AdSameType.REWARD_VIDEO;
            case BAIDU_INSERT_AD:
            case KS_INSERT_AD:
            case TENCENT_INSERT_AD:
            case CSJ_INSERT_AD:
            case LITE_INSERT_AD:
                return AdSameType.INSERT;
            case KS_FEED_AD:
            case BAIDU_FEED_AD:
            case TENCENT_FEED_AD:
            case CSJ_FEED_AD:
            case LITE_FEED_AD:
                return AdSameType.FEED;
            case TENCENT_BANNER_AD:
            case CSJ_BANNER_AD:
            case LITE_BANNER_AD:
                return AdSameType.BANNER;
        }
        return null;
    }
}
