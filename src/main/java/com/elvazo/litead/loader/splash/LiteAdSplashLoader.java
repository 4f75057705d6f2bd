/*
 * Builds a splash-ad request, sends it, and turns the first returned bid into a SplashAdView whose
 * image has been downloaded. A caller gets a Builder from with(), which also queues a user-agent
 * read on the main looper. The caller then sets the ad id and calls build(), which fills the
 * Builder's single AdRequestForm and hands the Builder to a new loader. startLoadAd stores the
 * listener and sends the form, but on success it only forwards the raw response. Nothing here
 * calls createSplashAdView; when a response is passed to it, it checks the response and downloads
 * the first image before reporting the view through onSourceSuccess, and every failure along the
 * way reaches the same listener's onError.
 */
package com.elvazo.litead.loader.splash;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.elvazo.litead.LiteAd;
import com.elvazo.litead.mana.SettingsListener;
import com.elvazo.litead.mana.load.ImgLoad;
import com.elvazo.litead.mana.load.ImgLoadCallback;
import com.elvazo.litead.request.SplashHttpRequest;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.request.bodys.AppBody;
import com.elvazo.litead.request.bodys.DeviceBody;
import com.elvazo.litead.request.bodys.GeoBody;
import com.elvazo.litead.request.bodys.ImpBody;
import com.elvazo.litead.request.bodys.NativesBody;
import com.elvazo.litead.request.bodys.NetworkBody;
import com.elvazo.litead.request.bodys.UserBody;
import com.elvazo.litead.request.bodys.VideoBody;
import com.elvazo.litead.response.AdSplashAdResponse;
import com.elvazo.litead.utils.MD5Utils;
import com.elvazo.litead.views.splash.SplashAdView;

import java.io.File;
import java.util.Random;
import java.util.UUID;

public final class LiteAdSplashLoader {
    /**
     * Set only by startLoadAd and then read by createSplashAdView and loadImage, so those must run
     * after startLoadAd or they dereference null.
     */
    public SplashLoaderListener listener;
    public Builder builder;
    /**
     * Shared by all loaders: written by loadUserAgent and read by createDeviceBody. with() only
     * queues the read on the main looper, so a build() in the same main-thread pass runs first and
     * still sees the empty value.
     */
    public static String ua = "";

    /**
     * Creates a throwaway WebView just to read its default user-agent string, which is why with()
     * posts this to the main looper. Any exception is printed and leaves ua unchanged.
     */
    public static void loadUserAgent(Context context) {
        try {
            WebView wv = new WebView(context);
            ua = wv.getSettings().getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads only the first image of the bid, so bid.images must be non-empty, which
     * createSplashAdView checks first. On success the file goes into a new SplashAdView that
     * shares this loader's listener. On failure the listener gets code 0.
     */
    public final void loadImage(final AdSplashAdResponse.SeatbidBean.BidBean bid) {
        ImgLoad imgLoad = new ImgLoad();
        imgLoad.start(Builder.getContext(builder), bid.images.get(0), new ImgLoadCallback() {
            @Override
            public void success(File file) {
                SplashAdView splashAdView = new SplashAdView(Builder.getContext(builder), 1, bid, listener);
                splashAdView.setImage(file);
                listener.onSourceSuccess(splashAdView);
            }

            @Override
            public void error() {
                listener.onError(0, "图片渲染失败");
            }
        });
    }

    /**
     * startLoadAd throws if this has not been set; build() sets it.
     */
    public final void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns the Builder at once, so the user-agent read finishes later on the main thread.
     */
    public static Builder with(final Context context) {
        new Handler(Looper.getMainLooper()).post(() -> loadUserAgent(context));
        return new LiteAdSplashLoader.Builder(context);
    }

    /**
     * Checks in three steps, each with its own message and code 0: a non-empty seatbid list, then
     * a non-empty bid list in the first seat, then images on the first bid. Only seatbid[0].bid[0]
     * is ever used.
     */
    public void createSplashAdView(AdSplashAdResponse response) {
        if (response == null || response.seatbid == null || response.seatbid.size() == 0) {
            listener.onError(0, "广告资源异常01");
            return;
        }
        if (response.seatbid.get(0).bid == null || response.seatbid.get(0).bid.size() == 0) {
            listener.onError(0, "广告资源异常02");
            return;
        }
        AdSplashAdResponse.SeatbidBean.BidBean bid = response.seatbid.get(0).bid.get(0);
        if (bid.images == null || bid.images.size() == 0) {
            listener.onError(0, "广告资源异常03");
            return;
        }
        loadImage(bid);
    }

    public void startLoadAd(SplashLoaderListener listener) {
        // Stored before the builder check, so the listener is kept even when the call then throws.
        this.listener = listener;
        if (this.builder == null) {
            throw new NullPointerException("Builder == null  请先调用setBuilder设置请求参数");
        }
        // Fires before the request object is created. The success callback below only forwards the
        // response and never builds a view.
        listener.onStartRequest();
        SplashHttpRequest httpRequest = new SplashHttpRequest(Builder.getContext(builder), Builder.getRequestForm(builder));
        httpRequest.start(new SplashHttpRequest.SplashRequestListener() {
            @Override
            public void success(AdSplashAdResponse data) {
                LiteAdSplashLoader.this.listener.onRequestSuccess(data);
            }

            @Override
            public void error(int code, String message) {
                Log.e("Success:", code + "");
                LiteAdSplashLoader.this.listener.onError(code, message);
            }
        });
    }

    /**
     * Holds the context and one AdRequestForm. build() writes into that same form, so building
     * twice rewrites it, and both loaders then share it.
     */
    public static final class Builder {
        public final AdRequestForm requestForm;
        public final Context context;
        /**
         * Becomes the impression tagid inside build(), so setAdId must come before build() or
         * tagid is null.
         */
        public String adId;

        public Builder(Context context) {
            this.context = context;
            requestForm = new AdRequestForm();
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            // Joins the current millis with a random number from 0 to 9999, with no padding.
            // Millis 1000 with 42 gives "100042", and so do 10004 with 2. The id is set only when
            // setAdId is called.
            requestForm.setId(String.format("%s%s", System.currentTimeMillis(), new Random().nextInt(10000)));
            return this;
        }

        /**
         * Needs the SDK's settings listener. createDeviceBody checks it again and throws its own
         * exception.
         */
        public LiteAdSplashLoader build() {
            if (LiteAd.getSettingsListener() == null) {
                throw new NullPointerException("请先初始化SDK");
            }
            requestForm.setVersion("1.1");
            requestForm.setDevice(createDeviceBody());
            requestForm.setNetwork(createNetworkBody());
            requestForm.setGeo(createGeoBody());
            requestForm.setApp(createAppBody());
            requestForm.setImp(createImpBody());
            requestForm.setUser(createUserBody());
            LiteAdSplashLoader loader = new LiteAdSplashLoader();
            loader.setBuilder(this);
            return loader;
        }

        /**
         * The app id is always "1", and the package name fills both packages and bundle. Name and
         * version become empty strings when the listener returns null. An exception is printed,
         * and the body comes back partly filled.
         */
        public final AppBody createAppBody() {
            AppBody appBody = new AppBody();
            try {
                SettingsListener settingsListener = LiteAd.getSettingsListener();
                appBody.setId("1");
                if (settingsListener != null) {
                    appBody.setName(settingsListener.appName() == null ? "" : settingsListener.appName());
                }
                appBody.setPackages(context.getPackageName());
                appBody.setBundle(context.getPackageName());
                if (settingsListener != null) {
                    appBody.setVer(settingsListener.appVersion() == null ? "" : settingsListener.appVersion());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return appBody;
        }

        /**
         * Writes constant values only: connection type 0, an empty IP and carrier 0. Nothing is
         * read from the device.
         */
        public final NetworkBody createNetworkBody() {
            NetworkBody networkBody = new NetworkBody();
            try {
                networkBody.setConnection_type(0);
                networkBody.setIp("");
                networkBody.setCarrier(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return networkBody;
        }

        /**
         * Each identifier from the settings listener is stored raw together with its MD5. When the
         * listener returns null, both are stored as empty strings.
         */
        public final DeviceBody createDeviceBody() {
            SettingsListener settingsListener = LiteAd.getSettingsListener();
            if (settingsListener == null) {
                throw new NullPointerException("device == null");
            }
            DeviceBody deviceBody = new DeviceBody();
            try {
                String mac = settingsListener.mac();
                if (mac != null) {
                    deviceBody.setMac(mac);
                    deviceBody.setMac_md5(MD5Utils.md5(mac));
                } else {
                    deviceBody.setMac("");
                    deviceBody.setMac_md5("");
                }

                String androidId = settingsListener.androidId();
                if (androidId != null) {
                    deviceBody.setAndroid_id(androidId);
                    deviceBody.setAndroidId_md5(MD5Utils.md5(androidId));
                } else {
                    deviceBody.setAndroid_id("");
                    deviceBody.setAndroidId_md5("");
                }

                String oaid = settingsListener.oaid();
                if (oaid != null) {
                    deviceBody.setOaid(oaid);
                    deviceBody.setOaid_md5(MD5Utils.md5(oaid));
                } else {
                    deviceBody.setOaid("");
                    deviceBody.setOaid_md5("");
                }

                String imsi = settingsListener.imsi();
                if (imsi != null) {
                    deviceBody.setImsi(imsi);
                    deviceBody.setImei_md5(MD5Utils.md5(imsi));
                } else {
                    deviceBody.setImsi("");
                    deviceBody.setImei_md5("");
                }

                String imei = settingsListener.imei();
                if (imei != null) {
                    deviceBody.setImei(imei);
                    deviceBody.setImei_md5(MD5Utils.md5(imei));
                } else {
                    deviceBody.setImei("");
                    deviceBody.setImei_md5("");
                }
                // With no user agent read yet, a fixed prefix plus the current millis is sent
                // instead.
                if (ua == null || ua.equals("")) {
                    deviceBody.setUser_agent("okhttp/3.12.5-" + System.currentTimeMillis());
                } else {
                    deviceBody.setUser_agent(ua);
                }
                deviceBody.setScreen_orientation(1);
                // Has its own try, so a display failure only switches to the defaults of 2.0
                // density and 1080x1920. The remaining fields are still filled.
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);
                    float density = dm.density;
                    int width = dm.widthPixels;
                    int height = dm.heightPixels;
                    deviceBody.setScreen_density((double) density);
                    deviceBody.setScreenWidth(width);
                    deviceBody.setScreenHeight(height);
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceBody.setScreen_density(2.0);
                    deviceBody.setScreenWidth(1080);
                    deviceBody.setScreenHeight(1920);
                }

                deviceBody.setAppstoreVersion("");
                deviceBody.setOst(2);
                // Sends the API level number; for example, SDK_INT 30 becomes "30".
                deviceBody.setOsv(String.valueOf(Build.VERSION.SDK_INT));

                deviceBody.setPpi(0);
                deviceBody.setMake(Build.BRAND);
                deviceBody.setModel(Build.MODEL);
                deviceBody.setBrand(Build.BRAND);


                // Reads oaid from the listener a second time. The tracking flag is set to "1" only
                // when the value is present and is otherwise left unset.
                String hwoaid = settingsListener.oaid();
                if (hwoaid != null) {
                    deviceBody.setHwoaid(hwoaid);
                    deviceBody.setHwisTrackingEnabled("1");
                } else {
                    deviceBody.setHwoaid("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return deviceBody;
        }

        public final GeoBody createGeoBody() {
            return new GeoBody();
        }

        /**
         * Each build() gets a fresh random UUID as the impression id. If createNativesBody throws,
         * natives, video and dplink stay unset.
         */
        public final ImpBody createImpBody() {
            ImpBody impBody = new ImpBody();
            try {
                impBody.setId(UUID.randomUUID().toString());
                impBody.setTagid(adId);
                impBody.setNatives(createNativesBody());
                impBody.setVideo(createVideoBody());
                impBody.setDplink(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return impBody;
        }

        public final UserBody createUserBody() {
            return new UserBody();
        }

        /**
         * Has no try of its own, so its exceptions reach createImpBody's catch. Both sizes are the
         * full display size in pixels.
         */
        public final NativesBody createNativesBody() {
            NativesBody nativesBody = new NativesBody();
            nativesBody.setW(context.getResources().getDisplayMetrics().widthPixels);
            nativesBody.setH(context.getResources().getDisplayMetrics().heightPixels);
            nativesBody.setIamount(1);
            return nativesBody;
        }

        /**
         * Requests a video of the full display size, lasting 3 to 5 seconds.
         */
        public final VideoBody createVideoBody() {
            VideoBody videoBody = new VideoBody();
            try {
                videoBody.setW(context.getResources().getDisplayMetrics().widthPixels);
                videoBody.setH(context.getResources().getDisplayMetrics().heightPixels);
                videoBody.setMaxduration(5);
                videoBody.setMinduration(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return videoBody;
        }

        /**
         * Static accessors that the outer class uses to read the Builder's form and context.
         */
        public static AdRequestForm getRequestForm(Builder builder) {
            return builder.requestForm;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }
    }

}
