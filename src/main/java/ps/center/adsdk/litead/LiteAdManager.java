/*
 * Ad manager whose loader is a LiteAdLoad.
 */
package ps.center.adsdk.litead;

import ps.center.adsdk.adm.BaseAdManager;

public class LiteAdManager extends BaseAdManager {

    public LiteAdManager() {
        baseAdLoad = new LiteAdLoad();
    }

}
