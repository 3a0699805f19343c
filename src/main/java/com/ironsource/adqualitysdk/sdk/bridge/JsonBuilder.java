/*
 * Collects the enabled flag, revenue, network and placement of one revenue report into a single
 * JSONObject through chained setters. build returns that same object, not a copy, so setter calls
 * made after build still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON of one revenue report. */
final class JsonBuilder {
    private final JSONObject json = new JSONObject();

    JsonBuilder setEnabled(boolean enabled) {
        return put("enabled", enabled);
    }

    JsonBuilder setRevenue(Double revenue) {
        return put("revenue", revenue);
    }

    JsonBuilder setNetwork(String network) {
        return put("network", network);
    }

    JsonBuilder setPlacement(String placement) {
        return put("placement", placement);
    }

    JSONObject build() {
        return json;
    }

    private JsonBuilder put(String key, Object value) {
        try {
            // JSONObject.put rejects NaN and infinite doubles with JSONException, and a null value
            // removes the key rather than storing it.
            json.put(key, value);
        } catch (JSONException ignored) {
            // a non-finite revenue is left out
        }
        return this;
    }
}
