package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Base of JsonSettings: the settings JSON it reads, the SDK's current settings. */
class SettingsSource {

    JSONObject getSettingsJson() {
        return SettingsStore.instance().getSettings();
    }
}
