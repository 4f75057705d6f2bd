package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the CSJ (Pangle) ad SDK: a loaded ad's mediation state; a loaded stand-in ad is ready. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(int ecpm, String slotId) {
        showEcpm = new MediationAdEcpmInfo(String.valueOf(ecpm), slotId);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /**
     * Always true here, while the Pangle SDK checks whether the loaded ad can still be shown.
     */
    public boolean isReady() {
        return true;
    }
}
