package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A running script of the SDK (the script instance): its name for logs and the functions it defines.
 * CacheManager runs one per loaded configuration.
 */
public final class ScriptInstance {
    private final String tag;
    private final Map<String, ScriptFunction> functions = new HashMap<>();
    private CacheManager cacheManager;
    private EventListener listener;
    private AdBridgeBase bridge;
    private ConfigChain config;
    private BridgeRegistry registry;
    private final JSONObject payload = new JSONObject();
    private volatile boolean stopped;

    ScriptInstance(String tag) {
        this.tag = tag;
    }

    ScriptInstance(CacheManager cacheManager, EventListener listener, AdBridgeBase bridge, ConfigChain config,
                    BridgeRegistry registry) {
        this(config != null ? config.getKey() : null);
        this.cacheManager = cacheManager;
        this.listener = listener;
        this.bridge = bridge;
        this.config = config;
        this.registry = registry;
    }

    // --- Script functions and logging (script runtime) ---

    /** The name the script logs under. */
    final String getTag() {
        return tag;
    }

    /** Adds a function of the script, found later by its name. */
    final void addFunction(ScriptFunction function) {
        functions.put(function.getName(), function);
    }

    /** The script's function of that name, or null. */
    final ScriptFunction lookupFunction(String name) {
        return functions.get(name);
    }

    // --- Events (lifecycle tracking, CacheManager.dispatch) ---

    /** True when the activity's class is one of the named targets. */
    static boolean isTargetActivity(Activity activity, List targets) {
        return activity != null && targets != null && targets.contains(activity.getClass().getName());
    }

    /**
     * Hands an event of a watched activity to its script instance. The lifecycle hooks call this
     * twice per event: at once on the main thread (sync), then again from the SDK's executor; the
     * script's handlers run on the second call, like the events that CacheManager.dispatch hands on.
     */
    static void trackActivityEvent(ScriptInstance instance, String event, boolean sync, boolean flag, List<Object> args) {
        if (instance != null && !sync) {
            instance.handle(event, args);
        }
    }

    /** Runs the script's function named after the event, if the script defines one and was not stopped. */
    void handle(String event, List<Object> args) {
        ScriptFunction function = stopped ? null : lookupFunction(event);
        if (function != null) {
            function.invoke(this, args, new CallScope(null));
        }
    }

    // --- Configuration (CacheManager) ---

    /** Stops the script: it takes no more events. */
    void stop() {
        stopped = true;
    }

    ConfigChain getConfig() {
        return config;
    }

    // --- State that the native functions read and store (BridgeCommands) ---

    CacheManager getCacheManager() {
        return cacheManager;
    }

    /** The app's context, from the CacheManager that made the instance. */
    Context getContext() {
        return cacheManager.getContext();
    }

    /** The bridge that the CacheManager handed the instance. */
    AdBridgeBase getBridge() {
        return bridge;
    }

    /** Stores the JSON under the key in the instance's payload. */
    synchronized void put(String key, JSONObject value) {
        try {
            payload.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The values the script stored, by key. */
    JSONObject getPayload() {
        return payload;
    }

    /** Registers the script's callback for the events the scripts raise. */
    void addEventListener(ScriptEventListener callback) {
        EventHub.getInstance().register(callback);
    }
}
