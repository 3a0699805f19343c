package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** One script instance that CacheManager runs per loaded configuration (the script runtime fills in its core). */
final class ActivityTracker {
    // --- members CacheManager calls ---
    private final CacheManager cacheManager;
    private final EventListener listener;
    private final AdBridgeBase bridge;
    private final ConfigChain config;
    private final BridgeRegistry registry;
    private volatile boolean stopped;

    ActivityTracker(CacheManager cacheManager, EventListener listener, AdBridgeBase bridge, ConfigChain config,
                    BridgeRegistry registry) {
        this.cacheManager = cacheManager;
        this.listener = listener;
        this.bridge = bridge;
        this.config = config;
        this.registry = registry;
    }

    /** Stops the script: it takes no more events. */
    void stop() {
        stopped = true;
    }

    /** Hands an event to the script unless it was stopped. */
    void handle(String name, List<Object> args) {
        if (!stopped) {
            listener.onEvent(name, args);
        }
    }

    ConfigChain getConfig() {
        return config;
    }
    // --- end of members CacheManager calls ---
}
