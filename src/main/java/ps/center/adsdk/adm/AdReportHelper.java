/*
 * Sends click and exposure reports for a shown ad to the server through CenterHttp. Both report
 * methods build the same arguments from the AdInfo and the ad config, swap in the native ad id and
 * a fixed eCPM of "-999" when the ad module mode is "3", and only log a failed or throwing report.
 */
package ps.center.adsdk.adm;

import ps.center.adsdk.utils.Math;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.bean.AdOnBeforeBean;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;

public class AdReportHelper {

    /**
     * 对外曝光前上报接口
     */
    public static void onBefore(AdInfo ad, Result<AdOnBeforeBean> callback) {

    }

    public static void onClick(AdInfo ad) {

        try {
            // In mode "3" the reported id is nativeAdId when present; otherwise, and in every
            // other mode, it is adId.
            String adId = ad.adId;
            if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                // 瀑布流，替换为原始id
                if (ad.nativeAdId != null) {
                    adId = ad.nativeAdId;
                }
            }
            // Arguments in order: network id, report type derived from ad.type, eCPM as text, ad
            // id, scene id (default "0") and scene name (default "未知").
            CenterHttp.get().adOnClick(
                    Math.getAdnType(ad.type).getId(),
                    Math.getBeforeType(ad.type).getReportType(),
                    BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3") ? "-999" : String.valueOf(ad.ecpm),
                    adId,
                    ad.scenes != null ? ad.scenes.getId() : "0",
                    ad.scenesName != null ? ad.scenesName : "未知",
                    new Result<Object>() {
                        @Override
                        public void success(Object bean) {

                        }

                        @Override
                        public void err(int code, String message) {
                            // A failed report is logged only; it is not retried.
                            LogUtils.e("点击上报失败=%s", message);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e("点击上报出错");
            e.printStackTrace();
        }
    }

    public static void onExposure(AdInfo ad) {

        try {
            String adId = ad.adId;
            if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                // 瀑布流，替换为原始id
                if (ad.nativeAdId != null) {
                    adId = ad.nativeAdId;
                }
            }
            // Sends the same six arguments as onClick, to the exposure endpoint instead.
            CenterHttp.get().adOnExposure(
                    Math.getAdnType(ad.type).getId(),
                    Math.getBeforeType(ad.type).getReportType(),
                    BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3") ? "-999" : String.valueOf(ad.ecpm),
                    adId,
                    ad.scenes != null ? ad.scenes.getId() : "0",
                    ad.scenesName != null ? ad.scenesName : "未知",
                    new Result<Object>() {

                        @Override
                        public void success(Object bean) {

                        }

                        @Override
                        public void err(int code, String message) {
                            LogUtils.e("曝光上报失败=%s", message);

                        }
                    });
        } catch (Exception e) {
            LogUtils.e("曝光上报出错");
            e.printStackTrace();
        }

    }


}
