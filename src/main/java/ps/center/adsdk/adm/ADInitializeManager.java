/*
 * Starts the ad network SDKs once and keeps one BaseAdManager per network whose SDK reported
 * success, all reached through a lazily created singleton. initializeAll stores the Context,
 * creates the map and calls the init methods. Each init method hands an InitCallback to its
 * network's init class, and only success puts a new manager in the map under its AdnType and
 * starts that manager's BaseAdLoad with the stored Context. The getters read the same map, so they
 * return null for a network that failed, was skipped or has not reported success yet.
 */
package ps.center.adsdk.adm;

import android.content.Context;

import java.util.HashMap;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.baiduad.BaiduAdInit;
import ps.center.adsdk.baiduad.BaiduAdManager;
import ps.center.adsdk.csjad.CsjAdInit;
import ps.center.adsdk.csjad.CsjAdManager;
import ps.center.adsdk.kwaiad.KwaiAdInit;
import ps.center.adsdk.kwaiad.KwaiAdManager;
import ps.center.adsdk.litead.LiteAdInit;
import ps.center.adsdk.litead.LiteAdManager;
import ps.center.adsdk.tencentad.TencentAdInit;
import ps.center.adsdk.tencentad.TencentAdManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

public final class ADInitializeManager {
    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees the object
     * fully constructed.
     */
    public static volatile ADInitializeManager instance;
    public static final Object lock = new Object();
    /**
     * 各广告联盟SDK初始化成功后创建的 BaseAdManager
     */
    public HashMap<AdnType, BaseAdManager> adManagers;
    public Context context;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ADInitializeManager get() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ADInitializeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null both before initializeAll has run and for a network that has no entry.
     */
    public BaseAdManager getAdManager(AdnType type) {
        if (adManagers != null) {
            return adManagers.get(type);
        }
        return null;
    }

    /**
     * Each typed getter casts the entry stored by that network's success callback; a missing entry
     * stays null through the cast.
     */
    public CsjAdManager getCsjAdManager() {
        return (CsjAdManager) (adManagers != null ? adManagers.get(AdnType.CSJ) : null);
    }

    public BaiduAdManager getBaiduAdManager() {
        return (BaiduAdManager) (adManagers != null ? adManagers.get(AdnType.BAIDU) : null);
    }

    public KwaiAdManager getKwaiAdManager() {
        return (KwaiAdManager) (adManagers != null ? adManagers.get(AdnType.KWAI) : null);
    }

    public LiteAdManager getLiteAdManager() {
        return (LiteAdManager) (adManagers != null ? adManagers.get(AdnType.LITE) : null);
    }

    public TencentAdManager getTencentManager() {
        return (TencentAdManager) (adManagers != null ? adManagers.get(AdnType.TENCENT) : null);
    }

    /**
     * Null until initializeAll has run, so an early caller cannot make initializeAll skip the SDKs.
     */
    public HashMap<AdnType, BaseAdManager> getBaseAdManagers() {
        return adManagers;
    }


    /**
     * Only the first call creates the map and starts the SDKs; later calls just replace the stored
     * Context.
     */
    public void initializeAll(Context context) {
        // Stored before any init call because the success callbacks read this field when they
        // fire, not when they are created.
        this.context = context;
        if (adManagers == null) {
            adManagers = new HashMap<>();

            // The ad module mode comes from the remote ad config; the log message calls mode "3"
            // waterfall.
            String adMode = BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state;
            if (adMode.equals("3")) {
                LogUtils.ww("当前模式为瀑布流，仅初始化穿山甲");
            } else {
                initBaiduSdk();

                initKwaiSdk();
                initLiteSdk();
                initTencentSdk();
            }
            // CSJ is initialized in every mode, last, after any other networks.
            initCsjSdk();
        }
    }


    public final void initCsjSdk() {
        CsjAdInit init = new CsjAdInit();
        // On success the manager is registered first and then starts loading with the current
        // context.
        init.initializeCsjAdSdk(context, new InitCallback() {
            @Override
            public void success() {
                CsjAdManager csjAdManager = new CsjAdManager();
                adManagers.put(AdnType.CSJ, csjAdManager);
                csjAdManager.getBaseAdLoad().load(context);
            }

            // Failure adds nothing, so getCsjAdManager keeps returning null for this run.
            @Override
            public void fail() {

            }
        });
    }

    public final void initBaiduSdk() {
        BaiduAdInit init = new BaiduAdInit();
        // Same pattern as CSJ: only a success callback adds the Baidu entry and starts its loader.
        init.initializeBaiDuAdSdk(context, new InitCallback() {
            @Override
            public void success() {
                BaiduAdManager baiduAdManager = new BaiduAdManager();
                adManagers.put(AdnType.BAIDU, baiduAdManager);
                baiduAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    public final void initKwaiSdk() {
        KwaiAdInit init = new KwaiAdInit();
        init.initializeKwaiAdSdk(context, new InitCallback() {
            @Override
            public void success() {
                KwaiAdManager kwaiAdManager = new KwaiAdManager();
                adManagers.put(AdnType.KWAI, kwaiAdManager);
                kwaiAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    public final void initLiteSdk() {
        LiteAdInit init = new LiteAdInit();
        init.initializeLiteAd(context, new InitCallback() {
            @Override
            public void success() {
                LiteAdManager liteAdManager = new LiteAdManager();
                adManagers.put(AdnType.LITE, liteAdManager);
                liteAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    public final void initTencentSdk() {
        TencentAdInit init = new TencentAdInit();
        init.initializeTencentAdSdk(context, new InitCallback() {
            @Override
            public void success() {
                TencentAdManager tencentAdManager = new TencentAdManager();
                adManagers.put(AdnType.TENCENT, tencentAdManager);
                tencentAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }



}
