// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class FeistelCipher {
    static final Object lock = new Object();
    static int index, left, right;

    static void scheduleKeys(int[] keys) {
    }

    static int mix(int value) {
        return 0;
    }
}
