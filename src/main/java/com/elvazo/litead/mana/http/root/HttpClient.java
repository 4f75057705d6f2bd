/*
 * Holds one process-wide OkHttpClient that every reporting thread shares.
 */
package com.elvazo.litead.mana.http.root;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP客户端
 */
public class HttpClient {
    /**
     * Starts as a default client and is public, so other code can replace it or set it to null.
     */
    public static OkHttpClient client = new OkHttpClient();

    /**
     * Returns the current field. The builder with body logging, 5000-second timeouts and
     * connection retry runs only when the field is null.
     */
    public static OkHttpClient getOkhttp() {
        if (client == null) {
            client = new OkHttpClient
                    .Builder()
                    .addNetworkInterceptor(new HttpLoggingInterceptor(new HttpLogInterceptor()).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .connectTimeout(5000, TimeUnit.SECONDS)
                    .readTimeout(5000, TimeUnit.SECONDS)
                    .writeTimeout(5000, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }
}
