package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** A running script of the SDK (the script instance): its name for logs and the functions it defines. */
public final class ActivityTracker {
    private final String tag;
    private final Map<String, AdIdentifier> functions = new HashMap<>();

    ActivityTracker(String tag) {
        this.tag = tag;
    }

    // --- Script functions and logging (script runtime) ---

    /** The name the script logs under. */
    final String getTag() {
        return tag;
    }

    /** Adds a function of the script, found later by its name. */
    final void addFunction(AdIdentifier function) {
        functions.put(function.getName(), function);
    }

    /** The script's function of that name, or null. */
    final AdIdentifier lookupAd(String name) {
        return functions.get(name);
    }
}
