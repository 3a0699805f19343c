package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Base of JsonSettings: the settings JSON it reads. */
class TaskSettings$3 {
    private final JSONObject settingsJson = new JSONObject();

    JSONObject getSettingsJson() {
        return settingsJson;
    }
}
