// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class BlockCipher {
    static final Object lock = new Object();
    static int index, left, right;

    static void flipKeys(int[] keys) {
    }

    static int feistel(int value) {
        return 0;
    }
}
