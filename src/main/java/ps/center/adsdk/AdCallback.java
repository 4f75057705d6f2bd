package ps.center.adsdk;

/**
 * 广告结束后
 */
public interface AdCallback {
    /**
     * @param isAdInit 广告是否初始化成功
     */
    void adOver(boolean isAdInit);
}
