package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's clock for the times its records carry. */
final class Clock {
    private Clock() {
    }

    /** The wall-clock time in milliseconds since the epoch. */
    static long now() {
        return System.currentTimeMillis();
    }
}
