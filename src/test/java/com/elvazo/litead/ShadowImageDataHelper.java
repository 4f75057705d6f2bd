package com.elvazo.litead;

import android.content.Context;

import com.elvazo.litead.database.ImageDataHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric has no SQLite on Linux Arm, so the tests keep LiteAd's image cache rows in memory
 * (same rule: first row per tag wins).
 */
@Implements(ImageDataHelper.class)
public class ShadowImageDataHelper {
    private static final Map<String, String> rows = new HashMap<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean insertImageCacheData(String tag, String url) {
        rows.putIfAbsent(tag, url);
        return true;
    }

    @Implementation
    protected String queryData(String tag) {
        return rows.get(String.valueOf(tag));
    }
}
