package com.ironsource.adqualitysdk.sdk.bridge;

/** One loaded configuration: its key, the key of the configuration it extends, and whether to skip it. */
final class ConfigEntry {
    private final String key;
    private final String parentKey;
    private final boolean skipped;

    ConfigEntry(String key, String parentKey, boolean skipped) {
        this.key = key;
        this.parentKey = parentKey;
        this.skipped = skipped;
    }

    String getKey() {
        return key;
    }

    String getParentKey() {
        return parentKey;
    }

    boolean isSkipped() {
        return skipped;
    }
}
