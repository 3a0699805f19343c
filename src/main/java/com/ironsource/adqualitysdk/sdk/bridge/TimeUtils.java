/*
 * Thin static wrappers that return the wall-clock time and the time since boot, both in
 * milliseconds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

final class TimeUtils {
    private TimeUtils() {
    }

    static long wallTime() {
        return System.currentTimeMillis();
    }

    static long uptime() {
        return SystemClock.uptimeMillis();
    }
}
