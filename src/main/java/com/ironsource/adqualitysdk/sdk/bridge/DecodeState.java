// State for one of the SDK's string decoders; the strings it decodes stay hidden.
package com.ironsource.adqualitysdk.sdk.bridge;

final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static char charA, charB, first, second;
    static int rowA, colA, rowB, colB;
    static int row1, col1, row2, col2;
}
