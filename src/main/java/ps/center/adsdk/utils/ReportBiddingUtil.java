/*
 * Tells each ad network's SDK how an eCPM auction ended: the winner gets a success report naming
 * the best losing bid, and each loser gets a failure report naming the winner. report is the entry
 * point. It calls reportBiddingSuccess with a copy of the losers, then reportBiddingFail once per
 * loser. Baidu ads get a key-value map through biddingSuccess or biddingFail, with a listener
 * whose result is ignored. KS ads get setBidEcpm or reportAdExposureFailed. Ads of other networks
 * are skipped, and each branch casts AdInfo.ad to the SDK class its type implies.
 */
package ps.center.adsdk.utils;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import ps.center.adsdk.adm.AdInfo;

public class ReportBiddingUtil {

    /**
     * Sends one loss report for adInfoFail, with the branch chosen by the loser's own type.
     * adInfoSuccess only supplies the winner's ecpm and network, and may be null. Every branch
     * runs inside try, so a wrong ad object or an SDK error is printed and the method returns
     * normally.
     */
    public static void reportBiddingFail(AdInfo adInfoSuccess, AdInfo adInfoFail) {
        // A null adInfoFail throws here, outside every try. Types with no case, such as any
        // TENCENT, CSJ or LITE type, do nothing.
        switch (adInfoFail.type) {
            case BAIDU_SPLASH_AD:
                try {
                    // LinkedHashMap keeps the keys in the order they are put.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    // Without a winner, the map carries only ad_t, ad_time and bid_t, with no
                    // ecpm, adn or reason.
                    if (adInfoSuccess != null) {
                        AdInfo adInfo = adInfoSuccess;
                        map.put("ecpm", adInfo.ecpm);
                        // adn is the integer code from getAdnNameForBaidu, for example 2 for a CSJ
                        // winner.
                        map.put("adn", getAdnNameForBaidu(adInfo));
                        // The value depends on the loser's own bid: a loser with ecpm 0 sends
                        // "201", and one with ecpm 120 sends "203".
                        map.put("reason", (adInfoFail.ecpm != 0) ? "203" : "201"); //广告胜出，不是价格的原因
                    }
                    // ad_t and bid_t are fixed values, sent unchanged in every Baidu report of
                    // this class.
                    map.put("ad_t", 7);
                    // The current time in whole seconds, since currentTimeMillis is divided by
                    // 1000.
                    map.put("ad_time", (System.currentTimeMillis() / 1000));
                    map.put("bid_t", 3);
                    // biddingFail requires a listener, but its result is not used.
                    BiddingListener biddingLis = new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                        }
                    };
                    ((SplashAd) adInfoFail.ad).biddingFail(map, biddingLis);
                } catch (Exception e) {
                    // Also catches the ClassCastException thrown when adInfoFail.ad is not a
                    // SplashAd.
                    e.printStackTrace();
                }
                return;
            // Same map as the splash case; only the SDK class the ad is cast to differs.
            case BAIDU_INSERT_AD:
                try {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    if (adInfoSuccess != null) {
                        AdInfo adInfo = adInfoSuccess;
                        map.put("ecpm", adInfo.ecpm);
                        map.put("adn", getAdnNameForBaidu(adInfo));
                        map.put("reason", (adInfoFail.ecpm != 0) ? "203" : "201"); //广告胜出，不是价格的原因
                    }
                    map.put("ad_t", 7);
                    map.put("ad_time", (System.currentTimeMillis() / 1000));
                    map.put("bid_t", 3);
                    BiddingListener biddingLis = new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                        }
                    };
                    ((ExpressInterstitialAd) adInfoFail.ad).biddingFail(map, biddingLis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Same map again, sent through RewardVideoAd.
            case BAIDU_REWARD_VIDEO_AD:
                try {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    if (adInfoSuccess != null) {
                        AdInfo adInfo = adInfoSuccess;
                        map.put("ecpm", adInfo.ecpm);
                        map.put("adn", getAdnNameForBaidu(adInfo));
                        map.put("reason", (adInfoFail.ecpm != 0) ? "203" : "201"); //广告胜出，不是价格的原因
                    }
                    map.put("ad_t", 7);
                    map.put("ad_time", (System.currentTimeMillis() / 1000));
                    map.put("bid_t", 3);
                    BiddingListener biddingLis = new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                        }
                    };
                    ((RewardVideoAd) adInfoFail.ad).biddingFail(map, biddingLis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // The KS SDK takes a reason object rather than a map. winEcpm and adnName are set only
            // when a winner exists; otherwise the reason is sent with its defaults.
            case KS_SPLASH_AD: {
                try {
                    KsSplashScreenAd ad = (KsSplashScreenAd) adInfoFail.ad;
                    AdExposureFailedReason reason = new AdExposureFailedReason();
                    if (adInfoSuccess != null) {
                        AdInfo info = adInfoSuccess;
                        reason.winEcpm = info.ecpm;
                        reason.adnName = getAdnNameForKs(info);
                    }
                    // The first argument is a fixed code, sent in every KS loss report here.
                    ad.reportAdExposureFailed(2, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
            // Same as the KS splash case, cast to KsInterstitialAd.
            case KS_INSERT_AD: {
                try {
                    KsInterstitialAd ad = (KsInterstitialAd) adInfoFail.ad;
                    AdExposureFailedReason reason = new AdExposureFailedReason();
                    if (adInfoSuccess != null) {
                        AdInfo info = adInfoSuccess;
                        reason.winEcpm = info.ecpm;
                        reason.adnName = getAdnNameForKs(info);
                    }
                    ad.reportAdExposureFailed(2, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
            // Same again, for KsRewardVideoAd.
            case KS_REWARD_VIDEO_AD:
                try {
                    KsRewardVideoAd ad = (KsRewardVideoAd) adInfoFail.ad;
                    AdExposureFailedReason reason = new AdExposureFailedReason();
                    if (adInfoSuccess != null) {
                        AdInfo info = adInfoSuccess;
                        reason.winEcpm = info.ecpm;
                        reason.adnName = getAdnNameForKs(info);
                    }
                    ad.reportAdExposureFailed(2, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Same again, for KsFeedAd.
            case KS_FEED_AD:
                try {
                    KsFeedAd ad = (KsFeedAd) adInfoFail.ad;
                    AdExposureFailedReason reason = new AdExposureFailedReason();
                    if (adInfoSuccess != null) {
                        AdInfo info = adInfoSuccess;
                        reason.winEcpm = info.ecpm;
                        reason.adnName = getAdnNameForKs(info);
                    }
                    ad.reportAdExposureFailed(2, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Baidu feed ads are ExpressResponse objects; the map matches the other Baidu cases.
            case BAIDU_FEED_AD:
                try {
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    if (adInfoSuccess != null) {
                        AdInfo adInfo = adInfoSuccess;
                        map.put("ecpm", adInfo.ecpm);
                        map.put("adn", getAdnNameForBaidu(adInfo));
                        map.put("reason", (adInfoFail.ecpm != 0) ? "203" : "201"); //广告胜出，不是价格的原因
                    }
                    map.put("ad_t", 7);
                    map.put("ad_time", (System.currentTimeMillis() / 1000));
                    map.put("bid_t", 3);
                    BiddingListener biddingLis = new BiddingListener() {
                        @Override
                        public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                        }
                    };
                    ((ExpressResponse) adInfoFail.ad).biddingFail(map, biddingLis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Turns a type into the integer sent as adn: KS types give 3, TENCENT types 1 and CSJ types 2.
     * For example, a TENCENT_FEED_AD winner yields 1.
     */
    public static int getAdnNameForBaidu(AdInfo adInfo) {
        switch (adInfo.type) {
            case KS_SPLASH_AD:
            case KS_INSERT_AD:
            case KS_REWARD_VIDEO_AD:
            case KS_FEED_AD:
                return 3; //百度返回的为数字对应的渠道
            case TENCENT_SPLASH_AD:
            case TENCENT_INSERT_AD:
            case TENCENT_BANNER_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case TENCENT_FEED_AD:
                return 1; //百度返回的为数字对应的渠道
            case CSJ_SPLASH_AD:
            case CSJ_INSERT_AD:
            case CSJ_BANNER_AD:
            case CSJ_FEED_AD:
            case CSJ_REWARD_VIDEO_AD:
                return 2; //百度返回的为数字对应的渠道
        }
        // Every other type, LITE and BAIDU included, gives 10.
        return 10;
    }

    /**
     * Turns the winner's type into the network name the KS SDK takes as adnName, for example
     * CSJ_BANNER_AD to "chuanshanjia".
     */
    public static String getAdnNameForKs(AdInfo adInfo) {
        switch (adInfo.type) {
            case BAIDU_SPLASH_AD:
            case BAIDU_INSERT_AD:
            case BAIDU_REWARD_VIDEO_AD:
            case BAIDU_FEED_AD:
                return "baidu";
            case TENCENT_SPLASH_AD:
            case TENCENT_INSERT_AD:
            case TENCENT_BANNER_AD:
            case TENCENT_REWARD_VIDEO_AD:
            case TENCENT_FEED_AD:
                return "guangdiantong";
            case CSJ_SPLASH_AD:
            case CSJ_INSERT_AD:
            case CSJ_BANNER_AD:
            case CSJ_FEED_AD:
            case CSJ_REWARD_VIDEO_AD:
                return "chuanshanjia";
        }
        // KS and LITE winners, and any other unlisted type, are named "other".
        return "other";
    }

    /**
     * Reports the winner to its SDK along with the best losing bid. Calling getMaxEcpmInfo removes
     * that top loser from adInfoFailList, so report() passes a copy. A null or empty list reports
     * nothing. Types other than BAIDU and KS report nothing
     * and leave the list untouched.
     */
    public static void reportBiddingSuccess(AdInfo adInfoSuccess, List<AdInfo> adInfoFailList) {
        // A null adInfoSuccess throws here.
        switch (adInfoSuccess.type) {
            // The Baidu branches are not wrapped in try, so a cast or SDK exception reaches the
            // caller. In report, that stops the loss reports that would follow.
            case BAIDU_SPLASH_AD: {
                // Removes the top loser from adInfoFailList: losers with ecpms [300, 450] leave
                // [300] behind and report 450. A null outBean means there are no losers, and the
                // winner is told nothing.
                EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                if (outBean == null)
                    return;

                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                AdInfo adInfo = outBean.getMaxEcpmAd();
                // The ecpm and adn sent are the top loser's, not the winner's own. Unlike the loss
                // report, there is no reason key.
                map.put("ecpm", adInfo.ecpm);
                map.put("adn", getAdnNameForBaidu(adInfo));
                // Same fixed ad_t, ad_time and bid_t as in the loss reports.
                map.put("ad_t", 7);
                map.put("ad_time", (System.currentTimeMillis() / 1000));
                map.put("bid_t", 3);
                // The result is ignored, as in the loss reports.
                BiddingListener biddingLis = new BiddingListener() {
                    @Override
                    public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                    }
                };
                ((SplashAd) adInfoSuccess.ad).biddingSuccess(map, biddingLis);
            }
            return;
            // Same as the splash case, through ExpressInterstitialAd.
            case BAIDU_INSERT_AD: {
                EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                if (outBean == null)
                    return;

                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                AdInfo adInfo = outBean.getMaxEcpmAd();
                map.put("ecpm", adInfo.ecpm);
                map.put("adn", getAdnNameForBaidu(adInfo));
                map.put("ad_t", 7);
                map.put("ad_time", (System.currentTimeMillis() / 1000));
                map.put("bid_t", 3);
                BiddingListener biddingLis = new BiddingListener() {
                    @Override
                    public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                    }
                };
                ((ExpressInterstitialAd) adInfoSuccess.ad).biddingSuccess(map, biddingLis);
            }
            return;
            // Same, through RewardVideoAd.
            case BAIDU_REWARD_VIDEO_AD: {
                EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                if (outBean == null)
                    return;

                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                AdInfo adInfo = outBean.getMaxEcpmAd();
                map.put("ecpm", adInfo.ecpm);
                map.put("adn", getAdnNameForBaidu(adInfo));
                map.put("ad_t", 7);
                map.put("ad_time", (System.currentTimeMillis() / 1000));
                map.put("bid_t", 3);
                BiddingListener biddingLis = new BiddingListener() {
                    @Override
                    public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                    }
                };
                ((RewardVideoAd) adInfoSuccess.ad).biddingSuccess(map, biddingLis);
            }
            return;
            // Same, through ExpressResponse.
            case BAIDU_FEED_AD: {
                EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                if (outBean == null)
                    return;

                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                AdInfo adInfo = outBean.getMaxEcpmAd();
                map.put("ecpm", adInfo.ecpm);
                map.put("adn", getAdnNameForBaidu(adInfo));
                map.put("ad_t", 7);
                map.put("ad_time", (System.currentTimeMillis() / 1000));
                map.put("bid_t", 3);
                BiddingListener biddingLis = new BiddingListener() {
                    @Override
                    public void onBiddingResult(boolean b, String s, HashMap<String, Object> hashMap) {

                    }
                };
                ((ExpressResponse) adInfoSuccess.ad).biddingSuccess(map, biddingLis);
            }
            return;
            // KS gets both prices in one call: a winner of 500 with losers [300, 450] calls
            // setBidEcpm(500, 450). With no losers there is no call. Exceptions are caught here,
            // unlike in the Baidu branches.
            case KS_SPLASH_AD: {
                try {
                    KsSplashScreenAd ad = (KsSplashScreenAd) adInfoSuccess.ad;
                    // The cast on the line above runs first, so a wrong ad object throws before
                    // the list is changed.
                    EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                    if (outBean != null)
                        ad.setBidEcpm(adInfoSuccess.ecpm, outBean.getMaxEcpmAd().ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
            // Same as the KS splash case, cast to KsInterstitialAd.
            case KS_INSERT_AD:
                try {
                    KsInterstitialAd ad = (KsInterstitialAd) adInfoSuccess.ad;
                    EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                    if (outBean != null)
                        ad.setBidEcpm(adInfoSuccess.ecpm, outBean.getMaxEcpmAd().ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Same, for KsRewardVideoAd.
            case KS_REWARD_VIDEO_AD:
                try {
                    KsRewardVideoAd ad = (KsRewardVideoAd) adInfoSuccess.ad;
                    EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                    if (outBean != null)
                        ad.setBidEcpm(adInfoSuccess.ecpm, outBean.getMaxEcpmAd().ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Same, for KsFeedAd.
            case KS_FEED_AD:
                try {
                    KsFeedAd ad = (KsFeedAd) adInfoSuccess.ad;
                    EcpmOutBean outBean = Math.getMaxEcpmInfo(adInfoFailList);
                    if (outBean != null)
                        ad.setBidEcpm(adInfoSuccess.ecpm, outBean.getMaxEcpmAd().ecpm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }


    /**
     * The success report gets a copy of out, so every loser, the top one included, is told it
     * lost. A null out reports nothing, not even the winner. A null maxInfo skips the
     * success report, but each loser is still told it lost, without winner fields.
     */
    public static void report(AdInfo maxInfo, List<AdInfo> out) {
        if (out != null) {
            if (maxInfo != null) {
                // Runs before any loss report. If it throws, as a Baidu branch can, no loser is
                // reported.
                reportBiddingSuccess(maxInfo, new ArrayList<>(out));
            }
            // Example: a maxInfo with ecpm 500 and out with ecpms [300, 450] sends two loss
            // reports, each carrying 500 as the winning bid. If out also holds maxInfo, the winner
            // is sent a loss report too.
            for (AdInfo adInfoFail : out) {
                reportBiddingFail(maxInfo, adInfoFail);
            }
        }
    }
}
