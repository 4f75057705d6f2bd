package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

/** Stand-in for the CSJ (Pangle) ad SDK: the app's privacy answers. */
public abstract class TTCustomController {
    /**
     * Abstract here, so a subclass must implement every method; the CSJ SDK gives these methods
     * default bodies.
     */
    public abstract boolean isCanUseLocation();

    public abstract LocationProvider getTTLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWifiState();

    public abstract String getMacAddress();

    public abstract boolean isCanUseWriteExternal();

    public abstract String getDevOaid();

    public abstract boolean isCanUseAndroidId();

    public abstract String getAndroidId();

    public abstract boolean isCanUsePermissionRecordAudio();

    public abstract boolean alist();

    public abstract IMediationPrivacyConfig getMediationPrivacyConfig();
}
