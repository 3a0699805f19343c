// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class XorState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index, idx, position, key, multiplier, step;
}
