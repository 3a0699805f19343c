package com.ironsource.adqualitysdk.sdk.bridge;

/** Bridge to the Google Mobile Ads SDK in its plainest form: it knows no version, classes or operations of that SDK. */
final class MobileAdsBridge extends AdBridgeBase {

    MobileAdsBridge(String key) {
        super(key);
    }

    /** The bridge GoogleAdsInfoProvider builds instead when its probe finds the other Google SDK generation. */
    static final class Variant extends AdBridgeBase {

        Variant(String key) {
            super(key);
        }
    }
}
