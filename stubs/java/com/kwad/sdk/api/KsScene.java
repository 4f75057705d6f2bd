package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

/** Stand-in for the Kwai (快手) ad SDK: a load request (position id). */
public class KsScene {
    public long posId;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        /**
         * Ignores the data here; the Kwai SDK applies it to splash requests.
         */
        public Builder setSplashExtraData(SplashAdExtraData data) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
