/*
 * Builds a native-ad bid request from device, app and display data, sends it, and turns the first
 * bid of a response into a NativeAdView. with posts a user-agent lookup to the main thread and
 * returns a Builder; build needs LiteAd to hold a settings listener, fills the shared request form
 * and attaches itself to a new loader. startLoadAd sends that form and passes the raw response to
 * onRequestSuccess. createNativeAdView, given such a response, checks it and downloads the main
 * image and then the logo before onSourceSuccess fires.
 */
package com.elvazo.litead.loader.nativ;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elvazo.litead.LiteAd;
import com.elvazo.litead.mana.SettingsListener;
import com.elvazo.litead.mana.load.ImgLoad;
import com.elvazo.litead.mana.load.ImgLoadCallback;
import com.elvazo.litead.request.NativeHttpRequest;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.request.bodys.AppBody;
import com.elvazo.litead.request.bodys.DeviceBody;
import com.elvazo.litead.request.bodys.GeoBody;
import com.elvazo.litead.request.bodys.ImpBody;
import com.elvazo.litead.request.bodys.NativesBody;
import com.elvazo.litead.request.bodys.NetworkBody;
import com.elvazo.litead.request.bodys.UserBody;
import com.elvazo.litead.request.bodys.VideoBody;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.utils.MD5Utils;
import com.elvazo.litead.views.nativead.NativeAdView;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class LiteAdNativeLoader {
    /**
     * Filled later by loadUserAgent; while it is still empty, buildDevice sends a generated agent
     * instead.
     */
    public static String ua = "";
    /**
     * Set by startLoadAd and used by every later callback, including the rendering ones.
     */
    public NativeLoaderListener listener;
    public Builder builder;


    public static Builder with(final Context context) {
        // A WebView must be created on the main thread, so the lookup is posted there; the Builder
        // is returned before it runs, so an immediate build may still see an empty ua.
        new Handler(Looper.getMainLooper()).post(() -> {
            loadUserAgent(context);
        });
        return new Builder(context);
    }


    public static void loadUserAgent(Context context) {
        try {
            WebView webView = new WebView(context);
            WebSettings webSettings = webView.getSettings();
            ua = webSettings.getUserAgentString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createNativeAdView(AdNativeAdResponse response) {
        // Checks run from outer to inner: no response or no seats, then no bids, then no images,
        // each reported with code 0 and its own message.
        if (response == null) {
            listener.onError(0, "广告资源异常01");
        } else if (response.seatbid == null || response.seatbid.size() == 0) {
            listener.onError(0, "广告资源异常01");
        } else if (response.seatbid.get(0).bid == null || response.seatbid.get(0).bid.size() == 0) {
            listener.onError(0, "广告资源异常02");
        } else {
            // Only the first seat's first bid is used; any other bids are ignored.
            AdNativeAdResponse.SeatbidBean.BidBean bid = response.seatbid.get(0).bid.get(0);
            List<String> images = bid.images;
            // A bid needs an image: a video is not rendered.
            if (images == null || images.size() == 0) {
                listener.onError(0, "广告资源异常03");
            } else {
                renderNativeAd(bid);
            }
        }
    }

    public final void renderNativeAd(AdNativeAdResponse.SeatbidBean.BidBean bidBean) {
        ImgLoad imgLoad = new ImgLoad();
        // The view is created before any image arrives and is filled in by the callbacks below.
        NativeAdView nativeAdView = new NativeAdView(builder.context, 1, false, bidBean, listener);
        imgLoad.start(builder.context, bidBean.images.get(0), new ImgLoadCallback() {
            @Override
            public void success(File imgFile) {
                nativeAdView.setImage(imgFile);
                String logo = bidBean.logo;
                // Falls back from logo to icon; if both are null, the ad is delivered without a
                // logo.
                if (logo == null) {
                    logo = bidBean.icon != null ? bidBean.icon : null;
                }
                if (logo == null) {
                    nativeAdView.setLogo(null);
                    listener.onSourceSuccess(nativeAdView);
                } else {
                    // The logo is fetched only after the main image has succeeded, so
                    // onSourceSuccess waits for both downloads.
                    imgLoad.start(builder.context, logo, new ImgLoadCallback() {
                        @Override
                        public void success(File logoFile) {
                            nativeAdView.setLogo(logoFile);
                            listener.onSourceSuccess(nativeAdView);
                        }

                        @Override
                        public void error() {
                            // A failed logo download fails the whole ad, even though the main
                            // image has loaded.
                            listener.onError(0, "图片渲染失败");
                        }
                    });
                }
            }

            @Override
            public void error() {
                listener.onError(0, "图片渲染失败");
            }
        });
    }

    public void startLoadAd(NativeLoaderListener listener) {
        // The listener is stored before the builder check, so it is already set even if the call
        // throws.
        this.listener = listener;
        if (builder == null) {
            throw new NullPointerException("Builder == null  请先调用setBuilder设置请求参数");
        }
        // Reported before the request is sent; the HTTP result arrives later through the callback
        // below.
        listener.onStartRequest();
        AdRequestForm requestForm = builder.requestForm;
        new NativeHttpRequest(builder.context, requestForm).start(new NativeHttpRequest.NativeRequestListener() {
            @Override
            public void error(int error, String msg) {
                Log.e("Success:", error + "");
                LiteAdNativeLoader.this.listener.onError(error, msg);
            }

            @Override
            public void success(AdNativeAdResponse response) {
                // Only the raw response is forwarded; nothing is rendered until createNativeAdView
                // is called with it.
                LiteAdNativeLoader.this.listener.onRequestSuccess(response);
            }
        });
    }

    public final void setBuilder(Builder builder) {
        this.builder = builder;
    }


    public static final class Builder {
        public final Context context;
        public String adId;
        public final AdRequestForm requestForm;

        /**
         * Must be called before build, because buildImp copies adId into the impression at build
         * time; a later call only changes this field and the form's id.
         */
        public Builder setAdId(String adId) {
            // The request id is the current millisecond time followed by a random number below
            // 10000, with no padding: time 1000 and random 42 give "100042".
            requestForm.setId(String.format("%s%s", System.currentTimeMillis(), new Random().nextInt(10000)));
            this.adId = adId;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
            this.requestForm = new AdRequestForm();
        }

        public LiteAdNativeLoader build() {
            // Fails fast if LiteAd.initialize has not stored a settings listener, which
            // buildDevice and buildApp read.
            if (LiteAd.getSettingsListener() == null) {
                throw new NullPointerException("请先初始化SDK");
            }
            // Each section is rebuilt and set on the same form, so calling build twice overwrites
            // the earlier values, and both loaders share that form.
            requestForm.setVersion("1.1");
            requestForm.setDevice(buildDevice());
            requestForm.setNetwork(buildNetwork());
            requestForm.setGeo(buildGeo());
            requestForm.setApp(buildApp());
            requestForm.setImp(buildImp());
            requestForm.setUser(buildUser());
            LiteAdNativeLoader loader = new LiteAdNativeLoader();
            loader.setBuilder(this);
            return loader;
        }

        public final UserBody buildUser() {
            return new UserBody();
        }

        public final ImpBody buildImp() {
            ImpBody impBody = new ImpBody();
            try {
                // A new random id is made on every build; the tagid stays null if setAdId was
                // never called.
                impBody.setId(UUID.randomUUID().toString());
                impBody.setTagid(adId);
                impBody.setNatives(buildNatives());
                impBody.setVideo(buildVideo());
                impBody.setDplink(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return impBody;
        }

        public final NativesBody buildNatives() {
            NativesBody nativesBody = new NativesBody();
            // The native size is the full display in pixels, taken from the resources' display
            // metrics.
            nativesBody.setW(context.getResources().getDisplayMetrics().widthPixels);
            nativesBody.setH(context.getResources().getDisplayMetrics().heightPixels);
            nativesBody.setIamount(1);
            return nativesBody;
        }

        public final VideoBody buildVideo() {
            VideoBody videoBody = new VideoBody();
            try {
                // The video size uses the same full-display pixels as the native size.
                videoBody.setW(context.getResources().getDisplayMetrics().widthPixels);
                videoBody.setH(context.getResources().getDisplayMetrics().heightPixels);
                videoBody.setMaxduration(5);
                videoBody.setMinduration(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return videoBody;
        }

        public final GeoBody buildGeo() {
            return new GeoBody();
        }

        public final NetworkBody buildNetwork() {
            NetworkBody networkBody = new NetworkBody();
            try {
                // These are constants; no connection type, IP or carrier is detected here.
                networkBody.setConnection_type(0);
                networkBody.setIp("");
                networkBody.setCarrier(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return networkBody;
        }

        public final AppBody buildApp() {
            AppBody app = new AppBody();
            try {
                SettingsListener settingsListener = LiteAd.getSettingsListener();
                // The app id is a constant; name and version come from the settings listener, with
                // null replaced by an empty string, and stay unset when there is no listener.
                app.setId("1");
                if (settingsListener != null) {
                    String appName = settingsListener.appName() != null ? settingsListener.appName() : "";
                    app.setName(appName);
                }
                // The package name fills both the packages field and the bundle field.
                String packageName = context.getPackageName();
                app.setPackages(packageName);
                app.setBundle(packageName);
                if (settingsListener != null) {
                    String appVersion = settingsListener.appVersion() != null ? settingsListener.appVersion() : "";
                    app.setVer(appVersion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return app;
        }

        public final DeviceBody buildDevice() {
            SettingsListener settingsListener = LiteAd.getSettingsListener();
            // Unlike the other builders, this one throws without a settings listener; build
            // already checks this first.
            if (settingsListener == null) {
                throw new NullPointerException("device == null");
            }
            DeviceBody deviceBody = new DeviceBody();
            try {
                // For mac, Android id and oaid, a non-null value is sent together with its MD5
                // hash, and a null value sends empty strings for both.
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
                String ua = LiteAdNativeLoader.ua;
                // Uses the WebView agent once loadUserAgent has filled it; otherwise it sends an
                // okhttp-style string ending in the current millis, e.g. "okhttp/3.12.5-1000" at
                // time 1000.
                String userAgent = ua != null && !ua.equals("") ? LiteAdNativeLoader.ua : "okhttp/3.12.5-" + System.currentTimeMillis();
                deviceBody.setUser_agent(userAgent);
                deviceBody.setScreen_orientation(1);
                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                    float density = dm.density;
                    int pixelWidth = dm.widthPixels;
                    deviceBody.setScreen_density((double) density);
                    deviceBody.setScreenWidth(pixelWidth);
                    // Height is derived as 60% of the width rather than read from the display: a
                    // width of 1080 gives 648, which matches the fallback below.
                    deviceBody.setScreenHeight((int) (pixelWidth * 0.6F));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fixed defaults, used when the window metrics cannot be read.
                    deviceBody.setScreen_density(2d);
                    deviceBody.setScreenWidth(1080);
                    deviceBody.setScreenHeight(648);
                }
                deviceBody.setAppstoreVersion("");
                deviceBody.setOst(2);//Android填2
                // The OS version is sent as the API level number, such as "33".
                deviceBody.setOsv(String.valueOf(Build.VERSION.SDK_INT));
                deviceBody.setPpi(0);
                // BRAND fills both make and brand, while model comes from Build.MODEL.
                String make = Build.BRAND;
                deviceBody.setMake(make);
                deviceBody.setModel(Build.MODEL);
                deviceBody.setBrand(make);
                // The oaid is read again for hwoaid; the tracking flag is set to "1" only when it
                // is non-null and is left unset otherwise.
                String hwoaid = settingsListener.oaid();
                if (hwoaid != null) {
                    deviceBody.setHwoaid(hwoaid);
                    deviceBody.setHwisTrackingEnabled("1");
                } else {
                    deviceBody.setHwoaid("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return deviceBody;
        }

    }

}
