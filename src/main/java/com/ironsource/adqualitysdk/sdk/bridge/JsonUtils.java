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

    /** A copy of the JSON that changes to one do not reach the other; an empty object for null. */
    static JSONObject copy(JSONObject json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One touch as JSON: its screen position, wall-clock time and uptime. */
    static JSONObject buildSession(int x, int y, long time, long uptime) {
        JSONObject json = new JSONObject();
        try {
            json.put(BridgeKeys.TOUCH_X, x).put(BridgeKeys.TOUCH_Y, y).put(BridgeKeys.TOUCH_TIME, time)
                    .put(BridgeKeys.TOUCH_UPTIME, uptime);
        } catch (JSONException ignored) {
            // numbers are always valid JSON values
        }
        return json;
    }
}
