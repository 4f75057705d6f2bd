/*
 * Fires the tracking requests and the click navigation for one splash ad bid. Each reporting
 * method takes a URL list or a single URL from the bid and fills its macros from the EventBody
 * through replaceMacros. It then sends GET requests on a new background thread through the shared
 * OkHttp client and logs each result. clickEvent starts click reporting, then on the calling
 * thread opens one target in this order of preference: the deeplink, a launch intent for the ad
 * app's package, or the click URL. A deeplink that starts without throwing also triggers
 * reportDeeplinkSuccess.
 */
package com.elvazo.litead.mana.evnet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.response.AdSplashAdResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Splash事件
 */
public class SplashEvent {

    /**
     * Used to start activities and to reach the package manager; every intent built here except
     * the package launch intent adds FLAG_ACTIVITY_NEW_TASK, so that start does not rely on an
     * Activity context.
     */
    public final Context context;
    /**
     * Source of every tracking URL list, the win URL, the deeplink, the app bundle and the
     * fallback click URL.
     */
    public final AdSplashAdResponse.SeatbidBean.BidBean bid;

    /**
     * Supplies all macro values; each background thread reads them when it calls replaceMacros,
     * not when the thread is created.
     */
    public final EventBody eventBody;

    public SplashEvent(Context context, AdSplashAdResponse.SeatbidBean.BidBean bid, EventBody eventBody) {
        this.context = context;
        this.eventBody = eventBody;
        this.bid = bid;
    }

    /*
     * 替换URL里面的宏
     */
    public final String replaceMacros(String url) {
        // Each placeholder is replaced everywhere it occurs by the text form of one EventBody
        // field, so "x=_DOWNX_&y=_ABDOWNX_" with downX 120 becomes "x=120&y=120". The up position
        // fills both the _DP_UP_ and _C_UP_ variants, and the down position fills both _DOWNX_ and
        // _ABDOWNX_. The price is inserted as is. A null url throws a NullPointerException.
        return url.replace("_DOWNX_", String.valueOf(this.eventBody.downX))
                .replace("_DOWNY_", String.valueOf(this.eventBody.downY))
                .replace("_DP_UP_X_", String.valueOf(this.eventBody.upX))
                .replace("_DP_UP_Y_", String.valueOf(this.eventBody.upY))
                .replace("_C_UP_X_", String.valueOf(this.eventBody.upX))
                .replace("_C_UP_Y_", String.valueOf(this.eventBody.upY))
                .replace("_ABDOWNX_", String.valueOf(this.eventBody.downX))
                .replace("_ABDOWNY_", String.valueOf(this.eventBody.downY))
                .replace("_SLOTX_", String.valueOf(this.eventBody.slotx))

                .replace("_SLOTY_", String.valueOf(this.eventBody.sloty))
                .replace("_MTS_", String.valueOf(this.eventBody.mts))
                .replace("_TS_", String.valueOf(this.eventBody.ts))

                .replace("_C_DOWN_TIME_", String.valueOf(this.eventBody.downTime))
                .replace("_C_UP_TIME_", String.valueOf(this.eventBody.upTime))
                .replace("_CLICKAREA_", String.valueOf(this.eventBody.clickArea))
                .replace("_AUCTION_PRICE_AES_", String.valueOf(this.eventBody.price));
    }

    /**
     * 程序化点击事件
     */
    public void clickEvent() {
        final OkHttpClient client = HttpClient.getOkhttp();
        // The thread is built in all cases, but it is started only when the list check further
        // down passes.
        Thread t = new Thread() {
            @Override
            public void run() {

                try {
                    // The list is re-read on every pass. An exception from any URL, such as a
                    // malformed address or a network failure, leaves the loop, so the URLs after
                    // it are not reported.
                    for (int i = 0; i < bid.clickMurls.size(); i++) {
                        String url = SplashEvent.this.replaceMacros(bid.clickMurls.get(i));

                        Request request = new Request.Builder()
                                .url(url)
                                .build();

                        // execute() blocks until the response arrives, which is why the loop runs
                        // off the calling thread.
                        Response response = client.newCall(request).execute();
                        String logMsg = "";
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // string() reads the whole response body into memory so it can be
                                // logged.
                                String resText = body.string();
                                logMsg = String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), url, resText);
                            } else {
                                logMsg = String.format("点击上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                            }
                        } else {
                            logMsg = String.format("点击上报失败, code=%s, url=%s", response.code(), url);
                        }
                        Log.e("SplashEvent", logMsg);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }

            }
        };
        // Navigation below runs right away on the calling thread and does not wait for the click
        // reports.
        if (this.bid.clickMurls != null && this.bid.clickMurls.size() > 0) t.start();

        // 查看是否有deeplink
        if (this.bid.deeplink != null) {
            // A non-null deeplink takes this branch even when it is an empty string, and the
            // bundle branch is then never tried.
            try {
                Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(this.bid.deeplink);
                intent.setData(uri);
                // If startActivity throws, for example because no activity handles the URI, the
                // success report is skipped and the catch opens the click URL instead.
                context.startActivity(intent);
                // 上报拉活成功
                reportDeeplinkSuccess();
                return;
            } catch (Exception error) {
                // The click URL is the last fallback; when it is null the click opens nothing.
                if (this.bid.clickurl != null) {
                    this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        } else {
            // Reached only without a deeplink, and only for a non-empty package name.
            if (this.bid.app != null && bid.app.bundle != null && bid.app.bundle.length() > 0) {
                try {
                    String packageName = bid.app.bundle;
                    // Returns null when the package is not installed or has no launcher entry, and
                    // that case falls back to the click URL.
                    Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent != null) {
                        this.context.startActivity(launchIntent);
                    } else {
                        Log.e("SplashEvent", "未安装应用");
                        if (this.bid.clickurl != null) {
                            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                    Log.e("SplashEvent", "未安装应用");
                    if (this.bid.clickurl != null) {
                        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                // Returns so the click URL is not opened a second time after the bundle branch has
                // already handled it.
                return;
            }
            // With neither a deeplink nor a bundle, the click URL is opened when present.
            if (this.bid.clickurl == null) return;
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.bid.clickurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 程序化竟胜上报
     */
    public void rankingUpperEvent() {
        // A missing or empty win URL is logged and returns before any thread is created.
        if (this.bid.nurl == null || this.bid.nurl.length() == 0) {
            Log.e("SplashEvent", "程序化竟胜上报失败， 上报链接(nurl)为空");
            return;
        }

        final OkHttpClient client = HttpClient.getOkhttp();
        Thread t = new Thread() {
            @Override
            public void run() {
                 try {
                     // Win reporting sends a single URL, so there is no loop; any exception only
                     // ends this one request.
                     String url = SplashEvent.this.replaceMacros(bid.nurl);

                     Request request = new Request.Builder()
                             .url(url)
                             .build();

                     Response response = client.newCall(request).execute();
                     String logMsg = "";
                     if (response.isSuccessful()) {
                         ResponseBody body = response.body();
                         if (body != null) {
                             String resText = body.string();
                             logMsg = String.format("竟胜上报成功, code=%s, url=%s, body=%s", response.code(), url, resText);
                         } else {
                             logMsg = String.format("竟胜上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                         }
                     } else {
                         logMsg = String.format("竟胜上报失败, code=%s, url=%s", response.code(), url);
                     }
                     Log.e("SplashEvent", logMsg);
                 } catch (Exception error){
                     error.printStackTrace();
                 }
            }
        };
        t.start();
    }

    /**
     * 程序化展示URL上报
     */
    public void showEvent() {
        // Returns before building a thread when there are no impression URLs.
        if (this.bid.showMurls == null || this.bid.showMurls.size() == 0) return;
        final OkHttpClient client = HttpClient.getOkhttp();
        Thread t = new Thread() {
            @Override
            public void run() {
                  try {
                      // As with click reporting, an exception for one URL stops the rest of the
                      // list.
                      for (int i = 0; i < bid.showMurls.size(); i++) {
                          String url = SplashEvent.this.replaceMacros(bid.showMurls.get(i));

                          Request request = new Request.Builder()
                                  .url(url)
                                  .build();

                          Response response = client.newCall(request).execute();
                          String logMsg = "";
                          if (response.isSuccessful()) {
                              ResponseBody body = response.body();
                              if (body != null) {
                                  String resText = body.string();
                                  logMsg = String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), url, resText);
                              } else {
                                  logMsg = String.format("展示上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                              }
                          } else {
                              logMsg = String.format("展示上报失败, code=%s, url=%s", response.code(), url);
                          }
                          Log.e("SplashEvent", logMsg);
                      }
                  } catch (Exception error) {
                      error.printStackTrace();
                  }

            }
        };
        t.start();
    }

    /**
     * 拉活URL上报
     */
    public final void reportDeeplinkSuccess() {
        // Called after a deeplink activity starts; it returns at once when no success URLs are
        // configured.
        if (this.bid.deeplinkSucc == null || this.bid.deeplinkSucc.size() == 0) return;
        final OkHttpClient client = HttpClient.getOkhttp();
        Thread t = new Thread() {
            @Override
            public void run() {
                 try {
                     // The first failing URL ends the loop, so later success URLs are not sent.
                     for (int i = 0; i < bid.deeplinkSucc.size(); i++) {
                         String url = SplashEvent.this.replaceMacros(bid.deeplinkSucc.get(i));

                         Request request = new Request.Builder()
                                 .url(url)
                                 .build();

                         Response response = client.newCall(request).execute();
                         String logMsg = "";
                         if (response.isSuccessful()) {
                             ResponseBody body = response.body();
                             if (body != null) {
                                 String resText = body.string();
                                 logMsg = String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), url, resText);
                             } else {
                                 logMsg = String.format("拉活上报成功, code=%s, url=%s, body=%s", response.code(), url, "null");
                             }
                         } else {
                             logMsg = String.format("拉活上报失败, code=%s, url=%s", response.code(), url);
                         }
                         Log.e("SplashEvent", logMsg);
                     }
                 } catch (Exception error) {
                     error.printStackTrace();
                 }
            }
        };
        t.start();
    }
}
