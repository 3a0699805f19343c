// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class BlockCipherState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index, left, right;

    static void reverseKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return 0;
    }

    static int feistel(int value) {
        return 0;
    }
}
