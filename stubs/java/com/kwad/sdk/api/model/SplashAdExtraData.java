package com.kwad.sdk.api.model;

/** Stand-in for the Kwai (快手) ad SDK: splash interaction switches (not used by the stand-in). */
public class SplashAdExtraData {
    /**
     * Empty here; the Kwai SDK keeps each switch and uses it.
     */
    public void setDisableShakeStatus(boolean disable) {
    }

    public void setDisableRotateStatus(boolean disable) {
    }

    public void setDisableSlideStatus(boolean disable) {
    }
}
