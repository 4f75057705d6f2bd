package com.kwad.sdk.api.model;

/** Stand-in for the Kwai (快手) ad SDK: why a Kwai ad lost a bidding. */
public class AdExposureFailedReason {
    public int winEcpm;
    public String adnName;
}
