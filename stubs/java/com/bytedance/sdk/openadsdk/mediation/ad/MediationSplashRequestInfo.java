package com.bytedance.sdk.openadsdk.mediation.ad;

/** Stand-in for the CSJ (Pangle) ad SDK: the fallback splash slot of a mediation request. */
public abstract class MediationSplashRequestInfo {
    public final String adnName;
    public final String slotId;
    public final String appId;
    public final String appKey;

    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
        this.adnName = adnName;
        this.slotId = slotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
