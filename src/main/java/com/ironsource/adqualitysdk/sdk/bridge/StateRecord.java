/*
 * A state report held by ReportStore: its JSON data and the view filter in force; mergeWith merges
 * new data and replaces the filter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A state report kept by ReportStore. */
final class StateRecord extends PendingRecord {
    ViewFilter filter;

    StateRecord(JSONObject data, ViewFilter filter) {
        super(data);
        this.filter = filter;
    }

    void mergeWith(JSONObject data, ViewFilter filter) {
        merge(data);
        this.filter = filter;
    }
}
