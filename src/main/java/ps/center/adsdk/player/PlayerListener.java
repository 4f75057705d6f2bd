/*
 * Show, click and close callbacks, each given the AdInfo, that BasePlayer passes on to its client.
 */
package ps.center.adsdk.player;

import ps.center.adsdk.adm.AdInfo;

public interface PlayerListener {

    /**
     * 广告曝光事件
     */
    void onShow(AdInfo adInfo);

    /**
     * 广告点击事件
     */
    void onClick(AdInfo adInfo);

    /**
     * 广告关闭事件
     */
    void onClose(boolean isShow, AdInfo adInfo);
}
