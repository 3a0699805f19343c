package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** The keyed JSON behind a JsonRecord. */
public interface RecordSource {
    JSONObject getData();

    String getKey();
}
