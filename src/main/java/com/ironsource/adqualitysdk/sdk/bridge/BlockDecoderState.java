// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class BlockDecoderState {
    static final Object lock = new Object();
    static int index, left, right;

    static void swapKeys(int[] keys) {
    }

    static int round(int value) {
        return 0;
    }
}
