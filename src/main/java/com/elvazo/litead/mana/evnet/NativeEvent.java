/*
 * Sends event-tracking URLs for one native bid and carries out its click action. Each report
 * method takes URLs from the bid, fills their placeholders from the EventBody through fillMacros,
 * and requests them one after another with GET on a new background thread using the shared OkHttp
 * client. The results are only logged. clickEvent can report first, then tries in turn a deeplink,
 * launching an installed app by its bundle, and opening clickurl. reportDeeplinkSuccess runs only
 * after the deeplink activity has started.
 */
package com.elvazo.litead.mana.evnet;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.response.AdNativeAdResponse;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NativeEvent {

    /**
     * Its values are read when each URL is filled on the background thread, not when a report
     * method is called.
     */
    public final EventBody eventBody;
    public final Context context;
    public final AdNativeAdResponse.SeatbidBean.BidBean bid;

    public NativeEvent(Context context, AdNativeAdResponse.SeatbidBean.BidBean bidBean, EventBody eventBody) {
        this.context = context;
        this.eventBody = eventBody;
        this.bid = bidBean;
    }

    /**
     * Replaces every occurrence of each placeholder in turn with String.valueOf of an EventBody
     * field. Both up-coordinate pairs share upX/upY, and the AB pair reuses downX/downY. Values
     * are inserted without URL encoding, and a null template throws.
     */
    public final String fillMacros(String macros) {
        macros = macros.replace("_DOWNX_", String.valueOf(eventBody.downX));
        macros = macros.replace("_DOWNY_", String.valueOf(eventBody.downY));
        macros = macros.replace("_DP_UP_X_", String.valueOf(eventBody.upX));
        macros = macros.replace("_DP_UP_Y_", String.valueOf(eventBody.upY));
        macros = macros.replace("_C_UP_X_", String.valueOf(eventBody.upX));
        macros = macros.replace("_C_UP_Y_", String.valueOf(eventBody.upY));
        macros = macros.replace("_ABDOWNX_", String.valueOf(eventBody.downX));
        macros = macros.replace("_ABDOWNY_", String.valueOf(eventBody.downY));
        macros = macros.replace("_SLOTX_", String.valueOf(eventBody.slotx));
        macros = macros.replace("_SLOTY_", String.valueOf(eventBody.sloty));
        macros = macros.replace("_MTS_", String.valueOf(eventBody.mts));
        macros = macros.replace("_TS_", String.valueOf(eventBody.ts));
        macros = macros.replace("_C_DOWN_TIME_", String.valueOf(eventBody.downTime));
        macros = macros.replace("_C_UP_TIME_", String.valueOf(eventBody.upTime));
        macros = macros.replace("_CLICKAREA_", String.valueOf(eventBody.clickArea));
        macros = macros.replace("_AUCTION_PRICE_AES_", String.valueOf(eventBody.price));
        return macros;
    }

    /**
     * When onlyUpdate is true, reporting is skipped but the click action still runs. Reporting
     * happens only when clickMurls is non-empty.
     */
    public void clickEvent(boolean onlyUpdate) {
        //上报
        if (!onlyUpdate && bid.clickMurls != null && bid.clickMurls.size() > 0) {
            OkHttpClient okHttpClient = HttpClient.getOkhttp();
            Thread report = new Thread() {
                @Override
                public void run() {
                    try {
                        // A non-success status only logs and moves on, but any exception ends the
                        // loop, so the later URLs are not requested.
                        for (int i = 0; i < bid.clickMurls.size(); i++) {
                            String clickMurl = fillMacros(bid.clickMurls.get(i));
                            Request request = new Request.Builder().url(clickMurl).build();
                            Call call = okHttpClient.newCall(request);
                            Response response = call.execute();
                            if (response.isSuccessful()) {
                                ResponseBody responseBody = response.body();
                                if (responseBody != null) {
                                    String body = responseBody.string();
                                    Log.e("NativeEvent", String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), clickMurl, body));
                                } else {
                                    Log.e("NativeEvent", String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), clickMurl, "null"));
                                }
                            } else {
                                Log.e("NativeEvent", String.format("点击上报失败, code=%s, url=%s", response.code(), clickMurl));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            report.start();
        }
        //拉活
        if (bid.deeplink != null) {
            // If starting the deeplink throws, control falls to clickurl in a browser. A throw
            // from that fallback reaches the caller. The success report is sent only after
            // startActivity has returned.
            try {
                // NEW_TASK lets startActivity work when the context is not an Activity.
                Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(bid.deeplink);
                intent.setData(contentUrl);
                context.startActivity(intent);
                reportDeeplinkSuccess();
            } catch (Exception e) {
                if (bid.clickurl != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } else if (bid.app != null && bid.app.bundle != null && bid.app.bundle.length() > 0) {
            // Runs only without a deeplink and with a non-empty bundle. A null launch intent means
            // the package is not installed, so clickurl is opened instead. An exception does the
            // same.
            try {
                String pkgName = bid.app.bundle;
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                if (intent != null) {
                    context.startActivity(intent);
                } else {
                    Log.e("NativeEvent", "未安装应用");
                    if (bid.clickurl != null) {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("NativeEvent", "未安装应用");
                if (bid.clickurl != null) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        } else if (bid.clickurl != null) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns silently when there are no success URLs. It is called only from the deeplink branch
     * of clickEvent.
     */
    public final void reportDeeplinkSuccess() {
        if (bid.deeplinkSucc == null || bid.deeplinkSucc.size() == 0) {
            return;
        }
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        Thread report = new Thread() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < bid.deeplinkSucc.size(); i++) {
                        String deeplinkSuccUrl = fillMacros(bid.deeplinkSucc.get(i));
                        Request request = new Request.Builder().url(deeplinkSuccUrl).build();
                        Call call = okHttpClient.newCall(request);
                        Response response = call.execute();
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                String body = responseBody.string();
                                Log.e("NativeEvent", String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), deeplinkSuccUrl, body));
                            } else {
                                Log.e("NativeEvent", String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), deeplinkSuccUrl, "null"));
                            }
                        } else {
                            Log.e("NativeEvent", String.format("拉活上报失败, code=%s, url=%s", response.code(), deeplinkSuccUrl));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        report.start();
    }

    /**
     * Sends the single nurl after filling its placeholders. An empty or null nurl is logged and
     * nothing is sent.
     */
    public void rankingUpperEvent() {
        if (bid.nurl == null || bid.nurl.length() == 0) {
            Log.e("NativeEvent", "程序化竞胜上报失败， 上报链接(nurl)为空");
            return;
        }
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        Thread report = new Thread() {
            @Override
            public void run() {
                try {
                    String nurl = fillMacros(bid.nurl);
                    Request request = new Request.Builder().url(nurl).build();
                    Call call = okHttpClient.newCall(request);
                    Response response = call.execute();
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String body = responseBody.string();
                            Log.e("NativeEvent", String.format("竞胜上报成功, code=%s, url=%s, body=%s", response.code(), nurl, body));
                        } else {
                            Log.e("NativeEvent", String.format("竞胜上报成功, code=%s, url=%s, body=%s", response.code(), nurl, "null"));
                        }
                    } else {
                        Log.e("NativeEvent", String.format("竞胜上报失败, code=%s, url=%s", response.code(), nurl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        report.start();
    }

    /**
     * Returns without logging when showMurls is empty. Otherwise it follows the same loop as click
     * reporting, where an exception skips the remaining URLs.
     */
    public void showEvent() {
        if (bid.showMurls == null || bid.showMurls.size() == 0) {
            return;
        }
        //上报
        OkHttpClient okHttpClient = HttpClient.getOkhttp();
        Thread report = new Thread() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < bid.showMurls.size(); i++) {
                        String showUrl = fillMacros(bid.showMurls.get(i));
                        Request request = new Request.Builder().url(showUrl).build();
                        Call call = okHttpClient.newCall(request);
                        Response response = call.execute();
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                String body = responseBody.string();
                                Log.e("NativeEvent", String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), showUrl, body));
                            } else {
                                Log.e("NativeEvent", String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), showUrl, "null"));
                            }
                        } else {
                            Log.e("NativeEvent", String.format("展示上报失败, code=%s, url=%s", response.code(), showUrl));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        report.start();
    }
}
