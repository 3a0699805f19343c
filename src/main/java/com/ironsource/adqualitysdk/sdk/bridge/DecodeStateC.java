// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class DecodeStateC {
    static final Object lock = new Object();
    static final Object lockObj = lock;
    static int index, block_index, left, right;

    static void keySchedule(int[] keys) {
    }

    static void scheduleKeys(int[] keys) {
    }

    static int transform(int value) {
        return 0;
    }

    static int roundFunc(int value) {
        return 0;
    }
}
