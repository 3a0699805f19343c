// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class PlayfairState {
    static final Object lock = new Object();
    static int index;
    static char first, second;
    static int firstRow, firstColumn, secondRow, secondColumn;
}
