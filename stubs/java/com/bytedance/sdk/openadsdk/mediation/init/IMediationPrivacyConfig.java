package com.bytedance.sdk.openadsdk.mediation.init;

/** Stand-in for the CSJ (Pangle) ad SDK: mediation privacy settings (type only). */
public interface IMediationPrivacyConfig {
}
