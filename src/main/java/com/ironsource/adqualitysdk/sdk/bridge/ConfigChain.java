package com.ironsource.adqualitysdk.sdk.bridge;

/** A configuration linked to the chain of configurations it extends. */
final class ConfigChain {
    private final ConfigEntry entry;
    private final ConfigChain parent;

    ConfigChain(ConfigEntry entry, ConfigChain parent) {
        this.entry = entry;
        this.parent = parent;
    }

    String getKey() {
        return entry.getKey();
    }
}
