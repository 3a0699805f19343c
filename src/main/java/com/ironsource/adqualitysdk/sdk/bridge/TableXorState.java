// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class TableXorState {
    static final Object lock = new Object();
    static int index;
}
