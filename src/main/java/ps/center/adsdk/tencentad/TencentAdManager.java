/*
 * Binds BaseAdManager to a TencentAdLoad and returns it with its concrete type through
 * getTencentAdLoad.
 */
package ps.center.adsdk.tencentad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 优量汇广告管理
 */
public class TencentAdManager extends BaseAdManager {

    public TencentAdManager() {
        baseAdLoad = new TencentAdLoad();
    }

    public TencentAdLoad getTencentAdLoad() {
        return (TencentAdLoad) baseAdLoad;
    }
}
