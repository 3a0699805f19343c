package com.ironsource.adqualitysdk.sdk.bridge;

/** Base of the SDK's bridges; here only the members CacheManager calls, with their defaults. */
abstract class AdBridgeBase {
    private final String name;

    AdBridgeBase(String name) {
        this.name = name;
    }

    /** True when the bridge's session should be bound to the running scripts. */
    boolean isActive() {
        return false;
    }

    /** True when the bridge is ready for the scripts to be published. */
    boolean isReady() {
        return true;
    }

    String getReferrer() {
        return null;
    }

    String getCarrier() {
        return null;
    }
}
