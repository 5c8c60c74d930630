package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alibaba Mobile Analytics' MANPageHitBuilder: builds a page-view hit as a map.
 */
public class MANPageHitBuilder {
    private final Map<String, String> hit = new HashMap<>();

    public MANPageHitBuilder(String pageName) {
        hit.put("page", pageName);
    }

    public MANPageHitBuilder setReferPage(String referPage) {
        hit.put("refer", referPage);
        return this;
    }

    public MANPageHitBuilder setDurationOnPage(long duration) {
        hit.put("duration", String.valueOf(duration));
        return this;
    }

    public MANPageHitBuilder setProperty(String key, String value) {
        hit.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
