/*
 * A session report held by ReportStore. It starts from its JSON data and the context it came from,
 * then gains further contexts, merged data, session info and activity callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** A session report kept by ReportStore. */
final class SessionRecord extends PendingRecord {
    /**
     * Null until setInfo.
     */
    SessionInfo info;

    SessionRecord(JSONObject data, SessionContext context) {
        super(data);
        add(context);
    }

    void addContext(SessionContext context) {
        add(context);
    }

    void mergeData(JSONObject data) {
        merge(data);
    }

    void setInfo(SessionInfo info) {
        this.info = info;
    }

    void addCallbacks(BaseActivityCallbacks callbacks) {
        add(callbacks);
    }
}
