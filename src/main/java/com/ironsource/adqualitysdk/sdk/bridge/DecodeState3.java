// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class DecodeState3 {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int index, position, length;
}
