/*
 * Ties the Baidu load instance to the shared manager base and exposes it with its concrete type.
 */
package ps.center.adsdk.baiduad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 百度广告管理
 */

public class BaiduAdManager extends BaseAdManager {

    public BaiduAdManager() {
        baseAdLoad = new BaiduAdLoad();
    }

    public BaiduAdLoad getBaiduAdLoad() {
        // The cast holds as long as baseAdLoad keeps the instance set in the constructor.
        return (BaiduAdLoad) baseAdLoad;
    }
}
