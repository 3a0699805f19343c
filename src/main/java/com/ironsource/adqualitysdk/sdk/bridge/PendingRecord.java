package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A report kept by ReportStore: its merged JSON and what was added to it until it is flushed. */
class PendingRecord {
    final JSONObject json = new JSONObject();
    final List<Object> items = new ArrayList<>();

    PendingRecord(JSONObject data) {
        merge(data);
    }

    /** Copies the given fields into this record's JSON. */
    final void merge(JSONObject data) {
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                json.put(key, data.opt(key));
            } catch (JSONException ignored) {
                // values come from a JSONObject, so they are valid
            }
        }
    }

    final void add(Object item) {
        if (item != null) {
            items.add(item);
        }
    }

    /** Empties the record. */
    final void flush() {
        items.clear();
    }
}
