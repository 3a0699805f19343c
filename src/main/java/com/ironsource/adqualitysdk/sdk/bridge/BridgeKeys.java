package com.ironsource.adqualitysdk.sdk.bridge;

/** Keys of the JSON records that the SDK's trackers, bridges and reports fill. */
final class BridgeKeys {
    static final String KEY_ID = "id";
    static final String KEY_TIMESTAMP = "timestamp";
    static final String ATTACHED_KEY = "attached";
    static final String FLAG_KEY = "flag";
    static final String DATA = "data";
    static final String KEY_TYPE = "type";
    static final String TYPE_COMMAND = "command";
    static final String ENVELOPE = "envelope";
    /** The field that a record's reset leaves as it is. */
    static final String IGNORED_KEY = "ignored";

    private BridgeKeys() {
    }
}
