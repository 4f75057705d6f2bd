/*
 * Runs the same request flow as the native variant but parses the reply as an AdSplashAdResponse
 * and reports to a SplashRequestListener. The form is serialized to JSON and posted to the
 * LITE_AD_URL meta-data URL on this thread. The result is then posted to the main looper as a
 * single success or error call. start(listener) is the entry point; it records the listener before
 * the thread begins.
 */
package com.elvazo.litead.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.elvazo.litead.mana.http.root.HttpClient;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.response.AdSplashAdResponse;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SplashHttpRequest extends Thread{

    /**
     * Callbacks arrive on the main thread. The error code is 0 for an exception, 500 for a parsed
     * code of 500, and the HTTP status for a failed or empty reply.
     */
    public interface SplashRequestListener{
        void error(int code, String msg);
        void success(AdSplashAdResponse rs);
    }

    public final AdRequestForm requestForm;
    /**
     * Tied to the main looper, so success and error run on the UI thread even though run() does
     * not.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stays null unless start(listener) sets it, and then no outcome is delivered.
     */
    public SplashRequestListener listener;

    public final Context context;

    public SplashHttpRequest(Context context, AdRequestForm requestForm) {
        this.context = context;
        this.requestForm = requestForm;
    }

    @Override
    public void run() {
        try {
            OkHttpClient client = HttpClient.getOkhttp();
            // Null fields of the form are omitted by Gson's default settings, so only the values
            // the caller filled are sent.
            String requestJson = new Gson().toJson(requestForm);
            System.out.println(requestJson);
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson);
            // If the meta-data lookup or URL parsing fails, the exception goes to the catch block
            // and the caller gets error(0, message). The call blocks until the server responds.
            Response response = client.newCall(new Request.Builder()
                    .addHeader("Content-Type", "application/json")
                    .post(requestBody)
                    .url(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("LITE_AD_URL"))
                    .build()).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body can be read only once; the code and message used later come from
                    // the Response itself.
                    String responseString = body.string();
                    System.out.println(responseString);
                    // A 2xx reply with no content is reported with the HTTP status and "body ==
                    // null", the same as a missing body.
                    if(responseString.length() > 0){
                        AdSplashAdResponse rs = new Gson().fromJson(responseString, AdSplashAdResponse.class);
                        // Only the exact value 500 counts as failure. Its report carries the HTTP
                        // reason phrase, since the parsed object is not passed on.
                        if(rs.code != 500) {
                            if (listener != null) {
                                handler.post(() -> notifySuccess(rs));
                            }
                        } else {
                            if (listener != null) {
                                handler.post(() -> reportServerError(response));
                            }
                        }
                    } else if (listener != null) {
                        handler.post(() -> reportEmptyBody(response));
                    }
                } else {
                    if(listener != null) {
                        handler.post(() -> reportEmptyBody(response));
                    }
                }
            } else {
                if(listener != null) {
                    // For example, HTTP 503 yields error(503, reason phrase).
                    handler.post(() -> reportHttpError(response));
                }
            }
        } catch (Exception e) {
            // Covers I/O errors, Gson parse errors and missing configuration alike. The message
            // passed on may be null.
            e.printStackTrace();
            if(listener != null) {
                handler.post(() -> reportException(e));
            }
        }
    }

    private void reportException(Exception e) {
        listener.error(0, e.getMessage());
    }

    private void reportServerError(Response response) {
        listener.error(500, response.message());
    }

    private void notifySuccess(AdSplashAdResponse rs) {
        listener.success(rs);
    }

    private void reportEmptyBody(Response response) {
        listener.error(response.code(), "body == null");
    }

    private void reportHttpError(Response response) {
        listener.error(response.code(), response.message());
    }

    /**
     * Use this instead of start() so the listener is set before run() begins; a Thread cannot be
     * restarted, so each request needs a new instance.
     */
    public void start(SplashRequestListener listener) {
        this.listener = listener;
        super.start();
    }
}
