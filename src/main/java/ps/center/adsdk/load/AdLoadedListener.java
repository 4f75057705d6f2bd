/*
 * Callback for an ad awaited from a cache: success with the ad, or fail.
 */
package ps.center.adsdk.load;

import ps.center.adsdk.adm.AdInfo;

public interface AdLoadedListener {

    void success(AdInfo adInfo);

    void fail();

}
