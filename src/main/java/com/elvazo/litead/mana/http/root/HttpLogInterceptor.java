/*
 * Adapter that routes HttpLoggingInterceptor output to Android logging; the interceptor itself
 * decides the level and which text reaches log.
 */
package com.elvazo.litead.mana.http.root;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes OkHttp's request and response log lines to logcat.
 */
public class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        // Debug level under one fixed tag, so filtering logcat by that tag shows every traffic
        // line.
        Log.d("LiteAdHttp", message);
    }
}
