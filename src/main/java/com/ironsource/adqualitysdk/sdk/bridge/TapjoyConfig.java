package com.ironsource.adqualitysdk.sdk.bridge;

/** Bridge to the Tapjoy SDK in its plainest form: it knows no version, classes or operations of that SDK. */
final class TapjoyConfig extends AdBridgeBase {

    TapjoyConfig(String key) {
        super(key);
    }
}
