/*
 * Holds one shared ADTask callback in a static field, and each new ADTask overwrites it.
 */
package ps.center.adsdk;

/**
 * 广告的回调
 */
public class AdDataSource {
    public static ADTask.CallBack callBack;

    public static ADTask.CallBack getCallBack() {
        return callBack;
    }

    public static void setCallBack(ADTask.CallBack callBack) {
        AdDataSource.callBack = callBack;
    }
}
