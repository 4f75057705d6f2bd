package ps.center.views;

/**
 * Switches of the views library, set by the app at start.
 */
public class ViewsLibraryConfig {
    // 所有页面禁止截屏（BaseActivityVB 打开时加 FLAG_SECURE）
    public static boolean IS_OPEN_ALL_FLAG_SECURE = false;
}
