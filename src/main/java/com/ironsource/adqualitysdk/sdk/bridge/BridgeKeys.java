package com.ironsource.adqualitysdk.sdk.bridge;

/** Names of fields in the SDK's JSON. */
final class BridgeKeys {
    /** The field that a record's reset leaves as it is. */
    static final String IGNORED_KEY = "ignored";

    private BridgeKeys() {
    }
}
