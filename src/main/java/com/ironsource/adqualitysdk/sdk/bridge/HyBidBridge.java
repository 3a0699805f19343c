package com.ironsource.adqualitysdk.sdk.bridge;

/** Bridge to the Verve HyBid SDK in its plainest form: it knows no version, classes or operations of that SDK. */
final class HyBidBridge extends AdBridgeBase {

    HyBidBridge(String key) {
        super(key);
    }
}
