package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the ad network bridges: tells the scripts which version of one ad SDK the app holds, which of its
 * classes answer to a lookup key, and runs the named operations on that SDK's objects.
 */
abstract class AdBridgeBase implements BridgeHandler {

    /** One named operation on an ad SDK's objects, run with the script's arguments. */
    interface Handler {
        Object invoke(List<Object> args, CallContext context);
    }

    private final String key;
    private Map<String, Handler> handlers;

    AdBridgeBase(String key) {
        this.key = key;
    }

    /** The version of the ad SDK in the app, or null if it cannot be told. */
    public String getSdkVersion() {
        return null;
    }

    /** The major part of the SDK's version, or null. */
    String getMajorVersion() {
        return null;
    }

    /** The SDK class that answers to the lookup key, or null. */
    Class resolveClass(String key) {
        return null;
    }

    /** The bridge's operations by name; built once, on the first call. */
    Map<String, Handler> createHandlers() {
        return Collections.emptyMap();
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    /** Whether the bridge's SDK is ready for the scripts; no bridge holds them back. */
    public boolean isReady() {
        return true;
    }

    /** The install referrer the bridge's SDK reports; the network bridges know none. */
    public String getReferrer() {
        return null;
    }

    /** The network carrier the bridge's SDK reports; the network bridges know none. */
    public String getCarrier() {
        return null;
    }

    /** The extra value the bridge's SDK reports for the scripts; the network bridges know none. */
    public String getExtra() {
        return null;
    }

    /** Runs the operation of that name on the arguments; an unknown name gives null. */
    @Override
    public Object invoke(String name, List<Object> args, CallContext context) {
        Handler handler = handlers().get(name);
        return handler != null ? handler.invoke(args, context) : null;
    }

    private synchronized Map<String, Handler> handlers() {
        if (handlers == null) {
            handlers = createHandlers();
        }
        return handlers;
    }
}
