package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The bridges and script instances that the scripts can reach by name or config key. */
final class BridgeRegistry {
    private final Map<String, AdBridgeBase> bridges = new HashMap<>();
    private final Map<String, ScriptInstance> targets = new ConcurrentHashMap<>();

    synchronized void register(String name, AdBridgeBase bridge) {
        bridges.put(name, bridge);
    }

    Map<String, ScriptInstance> getTargets() {
        return targets;
    }
}
