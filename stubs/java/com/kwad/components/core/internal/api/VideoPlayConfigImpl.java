package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

/** Stand-in for the Kwai (快手) ad SDK: the default video play settings. */
public class VideoPlayConfigImpl implements KsVideoPlayConfig {
}
