// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class CipherState3 {
    static final Object lock = new Object();
    static int index, left, right;

    static void expandKey(int[] keys) {
    }

    static void permuteKeys(int[] keys) {
    }

    static int roundFunc(int value) {
        return 0;
    }

    static int roundFunction(int value) {
        return 0;
    }

    static int mix(int value) {
        return 0;
    }
}
