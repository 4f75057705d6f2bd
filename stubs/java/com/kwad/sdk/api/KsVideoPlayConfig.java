package com.kwad.sdk.api;

/** Stand-in for the Kwai (快手) ad SDK: how a video ad plays (no settings used). */
public interface KsVideoPlayConfig {
}
