package com.ironsource.adqualitysdk.sdk.bridge;

/** Bridge to the Smaato SDK in its plainest form: it knows no version, classes or operations of that SDK. */
final class SmaatoBridge extends AdBridgeBase {

    SmaatoBridge(String key) {
        super(key);
    }
}
