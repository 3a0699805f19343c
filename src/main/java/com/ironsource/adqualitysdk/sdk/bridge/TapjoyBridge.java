package com.ironsource.adqualitysdk.sdk.bridge;

/** Bridge to the Tapjoy SDK in its plainest form: it knows no version, classes or operations of that SDK. */
final class TapjoyBridge extends AdBridgeBase {

    TapjoyBridge(String key) {
        super(key);
    }
}
