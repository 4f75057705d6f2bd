/*
 * Gives each ad network a fixed string id; ids do not follow declaration order, so ordinal()
 * differs from id.
 */
package ps.center.adsdk.adm;

/**
 * AdnType 广告联盟标识类型
 */
public enum AdnType {

    CSJ("1"),

    TENCENT("4"),

    BAIDU("3"),

    KWAI("2"),

    LITE("5");

    public final String id;

    public String getId() {
        return id;
    }

    AdnType(String id) {
        this.id = id;
    }
}
