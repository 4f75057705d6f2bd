package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

/** Stand-in for the Kwai (快手) ad SDK: what every loaded Kwai ad has: its ecpm and the bidding reports (recorded). */
public abstract class KsAd {
    private final int ecpm;
    public int bidEcpm = -1;
    public AdExposureFailedReason failedReason;

    KsAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * The result is only recorded in the public fields here; the Kwai SDK sends bidding results to
     * its servers.
     */
    public void setBidEcpm(int ecpm, int lossEcpm) {
        bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        failedReason = reason;
    }
}
