package com.ironsource.adqualitysdk.sdk.bridge;

/** Names used in the SDK's own broadcasts. */
final class IntentKeys {
    /** The action of the SDK's broadcasts that its ActionBroadcastReceiver gets. */
    static final String ACTION_SDK_EVENT = "com.ironsource.adqualitysdk.sdk.EVENT";
    /** The extra that holds a broadcast's JSON, as text. */
    static final String EXTRA_PAYLOAD = "com.ironsource.adqualitysdk.sdk.PAYLOAD";

    private IntentKeys() {
    }
}
