/*
 * Show, click and close callbacks that players register with ADEventManager under an event id.
 */
package ps.center.adsdk.player;

public interface PlayerEventListener {

    /**
     * 广告曝光事件
     */
    void onShow();

    /**
     * 广告点击事件
     */
    void onClick();

    /**
     * 广告关闭事件
     */
    void onClose(boolean isShow);
}
