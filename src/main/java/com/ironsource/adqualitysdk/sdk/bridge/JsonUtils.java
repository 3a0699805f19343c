package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
final class JsonUtils {
    private JsonUtils() {
    }

    /** Sets every number in the JSON to the given value, except under the ignored keys. */
    static void reset(JSONObject json, int value, List<String> ignoredKeys) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!ignoredKeys.contains(key) && json.opt(key) instanceof Number) {
                try {
                    json.put(key, value);
                } catch (JSONException ignored) {
                    // an int is always a valid JSON value
                }
            }
        }
    }
}
