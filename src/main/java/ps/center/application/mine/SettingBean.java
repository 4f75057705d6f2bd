/*
 * Holds one settings row: the title shown, the key name used to tell rows apart, and an icon given
 * either as a resource id or as an image URL.
 */
package ps.center.application.mine;

/**
 * One row of the Mine page's settings list: the shown title, the fixed key the click dispatches
 * on, and the icon, either a resource or (the complaint item from config) an image URL.
 */
public class SettingBean {
    public String title;
    public String name;
    public int icon;
    public String iconUrl;

    public SettingBean(String title, String name, int icon) {
        this.title = title;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Leaves icon at 0. The adapter uses iconUrl whenever it is not null.
     */
    public SettingBean(String title, String name, String iconUrl) {
        this.title = title;
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
