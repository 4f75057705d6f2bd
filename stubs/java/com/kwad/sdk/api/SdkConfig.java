package com.kwad.sdk.api;

/** Stand-in for the Kwai (快手) ad SDK: the init settings; only the start callback is used. */
public class SdkConfig {
    public String appId;
    public KsInitCallback startCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * appName, showNotification and debug are ignored here, unlike the Kwai SDK's builder,
         * which keeps them.
         */
        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            config.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
