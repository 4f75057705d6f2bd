package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu (百青藤) mobads SDK: init succeeds; loads report no fill (adnetstub.TestFill). */
public class BDAdConfig {
    public String appsid;
    private BDAdInitListener initListener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public void init() {
        if (initListener == null) return;
        if (appsid == null) {
            initListener.fail();
        } else {
            initListener.success();
        }
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        /**
         * setAppName, setDialogParams and setDebug ignore their argument here, and build ignores
         * the context, unlike the Baidu SDK.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            config.initListener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
