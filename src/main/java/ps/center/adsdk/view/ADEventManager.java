/*
 * Holds two static registries keyed by an ad id, one of AdInfo and one of PlayerEventListener, so
 * the code that starts an InsertAdActivity can pass both through its id extra and the page can
 * read them back.
 */
package ps.center.adsdk.view;

import java.util.HashMap;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.player.PlayerEventListener;

public class ADEventManager {

    public static HashMap<String, PlayerEventListener> eventListeners = new HashMap<>();

    public static final HashMap<String, AdInfo> adInfos = new HashMap<>();

    public static AdInfo onAdInfo(String id) {
        return adInfos.get(id);
    }

    public static PlayerEventListener onEvent(String id) {
        return eventListeners.get(id);
    }

    public static void registerAdInfo(String id, AdInfo adInfo) {
        adInfos.put(id, adInfo);
    }

    public static void registerEvent(String id, PlayerEventListener listener) {
        eventListeners.put(id, listener);
    }
}
