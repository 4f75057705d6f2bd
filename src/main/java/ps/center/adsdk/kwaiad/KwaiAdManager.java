/*
 * Manager whose baseAdLoad is a KwaiAdLoad, exposed by its concrete type.
 */
package ps.center.adsdk.kwaiad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 快手广告管理
 */
public class KwaiAdManager extends BaseAdManager {

    public KwaiAdManager() { baseAdLoad = new KwaiAdLoad(); }

    /**
     * 快手广告加载管理
     */
    public KwaiAdLoad getKwaiAdLoad() {
        // The cast holds while baseAdLoad is still the KwaiAdLoad set in the constructor.
        return (KwaiAdLoad) baseAdLoad;
    }

}
