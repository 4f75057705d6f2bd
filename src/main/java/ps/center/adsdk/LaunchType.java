/*
 * Lists two splash-launch orders; getAll returns both, in declaration order, as a new array.
 */
package ps.center.adsdk;

/**
 * 开屏加载的方式
 */
public enum LaunchType {
    StartTheAdLoadFirst, //先加载广告,然后展开页面
    StartTheActivityFirst; //先展开页面,再加载广告


    public static LaunchType[] getAll() {
        return new LaunchType[]{StartTheAdLoadFirst, StartTheActivityFirst};
    }
}
