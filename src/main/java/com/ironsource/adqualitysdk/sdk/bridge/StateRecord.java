package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A state report kept by ReportStore. */
final class StateRecord extends PendingRecord {
    TrackerSettings settings;

    StateRecord(JSONObject data, TrackerSettings settings) {
        super(data);
        this.settings = settings;
    }

    void mergeWith(JSONObject data, TrackerSettings settings) {
        merge(data);
        this.settings = settings;
    }
}
