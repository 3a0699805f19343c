package com.ironsource.adqualitysdk.sdk.bridge;

/** Turns a value read from settings into the text the SDK uses; no transform is known here, so it is kept as read. */
final class StringDecoder {
    private StringDecoder() {
    }

    static String decode(String value) {
        return value;
    }
}
