package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * State for one of the SDK's string decoders (the strings it decodes stay hidden), and the decode step for
 * names and settings that reach the SDK as plain text: they are handed on as they are, null stays null.
 */
final class StringDecoder {
    static final Object lock = new Object();
    static int index, shift;
    static char current;

    static String decode(String text) {
        return text;
    }
}
