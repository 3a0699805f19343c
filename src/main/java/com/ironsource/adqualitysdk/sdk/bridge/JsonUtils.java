package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Helpers for the SDK's JSON. */
final class JsonUtils {
    private JsonUtils() {
    }

    /** The array's values as a list, or null when there is no array. */
    @SuppressWarnings("unchecked")
    static <T> List<T> toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<T>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add((T) array.opt(i));
        }
        return list;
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
