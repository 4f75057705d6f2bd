/*
 * Holds the BaseAdLoad that ADInitializeManager starts once a network's SDK reports success.
 */
package ps.center.adsdk.adm;

import ps.center.adsdk.load.BaseAdLoad;

public class BaseAdManager {
    protected BaseAdLoad baseAdLoad;

    public BaseAdLoad getBaseAdLoad() {
        return baseAdLoad;
    }
}
