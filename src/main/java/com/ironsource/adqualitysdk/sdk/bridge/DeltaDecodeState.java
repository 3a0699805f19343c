// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeltaDecodeState {
    static final Object lock = new Object();
    static int position, count;
    static byte mask;
    static char current, previous;
}
