package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** An event report kept by ReportStore. */
final class EventRecord extends PendingRecord {
    EventRecord(JSONObject data) {
        super(data);
    }
}
