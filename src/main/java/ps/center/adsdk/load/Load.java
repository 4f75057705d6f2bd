/*
 * Retry delays in milliseconds, shared by every BaseLoad loop, for errors, full caches and caches
 * that are not full.
 */
package ps.center.adsdk.load;

public class Load {
    /**
     * 错误时的时间间隔
     */
    public final int errDuration = 10000;
    /**
     * 如果超过广告缓存，则在间隔时间后重新加载广告，单位ms.
     */
    public final int meetDuration = 800;
    /**
     * 如果没有超过广告缓存，则在间隔时间后重新加载广告，单位ms.
     */
    public final int notMeetDuration = 300;
}
