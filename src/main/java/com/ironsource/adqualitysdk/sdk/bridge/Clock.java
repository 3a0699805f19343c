package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's wall clock, in milliseconds. */
final class Clock {
    private Clock() {
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
