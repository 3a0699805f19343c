package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the ad network bridges by name for the scripts, and reads version fields of the ad SDKs' classes. */
final class ModuleRegistry {
    private final Map<String, AdBridgeBase> bridges = new ConcurrentHashMap<String, AdBridgeBase>();

    void register(String name, AdBridgeBase bridge) {
        bridges.put(name, bridge);
    }

    /** The bridges by name. */
    Map<String, AdBridgeBase> getBridges() {
        return Collections.unmodifiableMap(bridges);
    }

    /** The value of the named public static String field of the class, read at run time, not inlined. */
    String readStaticField(Class type, String fieldName) throws ReflectiveOperationException {
        return (String) type.getField(fieldName).get(null);
    }
}
