/*
 * Sends one POST of an already-built JSON string to a fixed endpoint and writes the outcome to the
 * Android log under tag "TAG". test() returns at once, and a new thread makes the blocking call,
 * so no result reaches the caller.
 */
package com.elvazo.litead.request;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestTest {

    public static void test(String req) {
        new Thread(){
            @Override
            public void run() {
                try {
                    // Builds a fresh client on every call instead of using HttpClient.getOkhttp().
                    OkHttpClient client = new OkHttpClient.Builder().build();
                    // req is sent as given with no check, so malformed JSON reaches the server
                    // unchanged.
                    final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), req);
                    Response response = client.newCall(new Request.Builder()
                            .addHeader("Content-Type", "application/json")
                            .post(requestBody)
                            .url("http://203.0.113.1:8080/get/ad")
                            .build()).execute();
                    if (response.isSuccessful()) {
                        Log.e("TAG","请求成功");
                        ResponseBody body = response.body();
                        if (body != null) {
                            // string() consumes the body. When the body is null, only the success
                            // line is logged.
                            Log.e("TAG", body.string());
                        }
                    } else {
                        Log.e("TAG","请求失败:" + "code=" + response.code() + "message:" + response.message());
                    }
                } catch (Exception e) {
                    // Failures are only printed; the caller gets no signal.
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
