package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Answers a named request with JSON, or null when the name is not its own. */
interface ResponseCallback {
    JSONObject handleResponse(String name, JSONObject request);
}
