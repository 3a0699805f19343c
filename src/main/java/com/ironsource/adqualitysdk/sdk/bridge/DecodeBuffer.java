// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class DecodeBuffer {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int position, index, count;
    static byte keyByte, mask;
    static char currentChar, prevChar, current, previous;
}
