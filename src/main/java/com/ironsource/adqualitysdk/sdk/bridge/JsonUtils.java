package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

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
}
