/*
 * Holds one loaded ad of any platform type T, together with the values used to rank, show and
 * dispatch it.
 */
package ps.center.adsdk.adm;

import ps.center.adsdk.adm.rule.Scenes;

/**
 * 一条已加载的广告：平台广告对象及其类型、ECPM、代码位和展示场景。
 */
public class AdInfo<T> {
    /*平台广告对象*/
    public T ad;
    public AdType type;
    public int ecpm;
    /*代码位ID*/
    public String adId;
    /*瀑布流实际展示的代码位ID*/
    public String nativeAdId;
    /*事件ID，用于ADEventManager分发展示、点击、关闭事件*/
    public String eventId;
    /*展示场景*/
    public Scenes scenes;
    public String scenesName;
}
