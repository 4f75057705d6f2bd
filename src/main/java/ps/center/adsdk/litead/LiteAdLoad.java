/*
 * Loads ads for the LiteAd platform. load starts only the splash loader.
 */
package ps.center.adsdk.litead;

import android.content.Context;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;

public class LiteAdLoad extends BaseAdLoad {
public LiteSplashLoad splashLoad;
    /**
     * 加载程序化广告
     */
    @Override
    public void load(Context context) {
        loadSplash(context);
    }

    /**
     * Builds the splash loader at most once, and only when the config has a LITE_SPLASH_AD entry
     * marked as bidding. A null result from getBiddingStatus skips it.
     */
    public final void loadSplash(Context context) {
        AD biddingAd = getBiddingStatus(AdType.LITE_SPLASH_AD);
        if(splashLoad == null && biddingAd != null && biddingAd.isBidding) {
            splashLoad = new LiteSplashLoad(context, biddingAd.adCode, this);
            splashLoad.startLoad();
        }
    }
}
