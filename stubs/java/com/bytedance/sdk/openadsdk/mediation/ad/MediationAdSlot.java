package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the CSJ (Pangle) ad SDK: the mediation part of a request (not used by the stand-in). */
public class MediationAdSlot {
    public static class Builder {
        /**
         * The info is ignored here, unlike the Pangle SDK's builder, which keeps it on the slot.
         */
        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
