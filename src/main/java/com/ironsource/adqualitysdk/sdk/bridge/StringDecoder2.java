// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringDecoder2 {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index, position, offset, temp;

    static char[] prepare(long key, char[] chars, int length) {
        return chars;
    }

    static char[] prepareChars(long key, char[] chars, int length) {
        return chars;
    }
}
