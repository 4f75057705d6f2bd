/*
 * Plugs CSJ into BaseAdManager by installing a CsjAdLoad as its baseAdLoad, which getCsjAdLoad
 * casts back for callers needing the concrete type.
 */
package ps.center.adsdk.csjad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 描述：穿山甲广告管理
 *
 */
public class CsjAdManager extends BaseAdManager {

    /**
     * 构造函数
     */
    public CsjAdManager() {
        super();
        // 初始化穿山甲广告加载
        baseAdLoad = new CsjAdLoad();
    }

    /**
     * 获得穿山甲广告加载
     * @return 穿山甲广告加载
     */
    public CsjAdLoad getCsjAdLoad() {
        return (CsjAdLoad)baseAdLoad;
    }
}
