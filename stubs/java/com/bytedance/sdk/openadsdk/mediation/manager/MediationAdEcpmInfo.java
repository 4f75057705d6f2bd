package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the CSJ (Pangle) ad SDK: the ecpm and slot of a loaded ad. */
public class MediationAdEcpmInfo {
    private final String ecpm;
    private final String slotId;

    public MediationAdEcpmInfo(String ecpm, String slotId) {
        this.ecpm = ecpm;
        this.slotId = slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * From here on, fixed values replace the per-ad data the Pangle SDK reports for the ad source
     * that won.
     */
    public String getLevelTag() {
        return "";
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRitType() {
        return "";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSdkName() {
        return "pangle";
    }

    public String getSegmentId() {
        return "";
    }
}
