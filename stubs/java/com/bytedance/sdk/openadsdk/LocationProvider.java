package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ (Pangle) ad SDK: a location given to the SDK (type only). */
public interface LocationProvider {
}
