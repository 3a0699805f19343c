// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class FeistelDecoder {
    static final Object lock = new Object();
    static int position, left, right;

    static void permuteKeys(int[] keys) {
    }

    static int roundFunction(int value) {
        return 0;
    }
}
