/*
 * Starts the LiteAd SDK with two objects: a settings object whose methods supply device and app
 * identifiers when the SDK asks, and a listener that passes the init result on to an optional
 * InitCallback. The two-argument method stores the callback in the public field and then runs the
 * one-argument method. The listener reads that field only when the SDK reports back, so it tells
 * whichever callback is set at that moment.
 */
package ps.center.adsdk.litead;

import android.content.Context;
import android.webkit.WebView;

import com.elvazo.litead.LiteAd;
import com.elvazo.litead.mana.InitializeListener;
import com.elvazo.litead.mana.SettingsListener;

import ps.center.adsdk.InitCallback;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;

/**
 * 程序化初始化
 */
public class LiteAdInit {
    public InitCallback initCallback;
    public void initializeLiteAd(Context context, InitCallback initCallback)
    {
        this.initCallback = initCallback;
        initializeLiteAd(context);
    }


    /**
     * Calling this directly leaves initCallback as it was. If the field is null, a failure is only
     * printed and a success is not reported to anyone.
     */
    public void initializeLiteAd(Context context)
    {
        LiteAd.initialize(new SettingsListener() {

            @Override
            public String androidId() {
                return Super.getAndroidID(context);
            }

            @Override
            public String appName() {
                return ManifestUtils.getMetaDataValue(context, "APP_NAME");
            }

            @Override
            public String appVersion() {
                return Super.getSelfVersion();
            }

            @Override
            public String getUa() {
                // The user agent is read from storage first. A WebView is built only when nothing
                // is stored, and its value is saved so later calls skip that step.
                String ua = Save.instance.getString("lite_ad_user_agent", "");
                if (ua.equals("")) {
                    ua = new WebView(context).getSettings().getUserAgentString();
                    Save.instance.put("lite_ad_user_agent", ua);
                }
                return ua;
            }

            @Override
            public String imei() {
                return Save.instance.getString("imei", "");
            }

            @Override
            public String imsi() {
                // The other identifiers fall back to an empty string when nothing is stored, but
                // this one is always null.
                return null;
            }

            @Override
            public String mac() {
                return Save.instance.getString("mac", "");
            }

            @Override
            public String oaid() {
                return Save.instance.getString("oaid", "");
            }
        }, new InitializeListener() {
            @Override
            public void success() {
                if (initCallback != null) {
                    initCallback.success();
                }
            }

            @Override
            public void error() {
                System.out.printf("广告初始化：程序化初始化失败%s", ".");
                if (initCallback != null) {
                    initCallback.fail();
                }
            }
        });
    }
}
