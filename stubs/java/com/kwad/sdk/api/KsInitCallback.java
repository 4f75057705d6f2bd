package com.kwad.sdk.api;

/** Stand-in for the Kwai (快手) ad SDK: the start result. */
public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
