package com.ironsource.adqualitysdk.sdk.bridge;

/** Bridge to the Amazon Publisher Services (DTB) SDK in its plainest form: it knows no version, classes or operations of that SDK. */
final class AmazonBridge extends AdBridgeBase {

    AmazonBridge(String key) {
        super(key);
    }
}
