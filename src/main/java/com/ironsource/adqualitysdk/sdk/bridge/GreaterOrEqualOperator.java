/*
 * Defines the greater-or-equal comparison node. acceptsComparison turns a signed comparison mark
 * into a boolean. getSymbol builds an offset, a key and a length from Android framework calls and
 * passes them to decode. decode reads from the two-entry cipherChars table under DecodeStateB's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class GreaterOrEqualOperator extends PredicateOperator {
    private static int callCounter = 1;
    private static int resultIndex = 0;
    private static char[] cipherChars = {46395, 16778};
    private static long cipherKey = 8246048245581083826L;

    public GreaterOrEqualOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    final boolean acceptsComparison(int mark) {
        int i = callCounter + 85;
        resultIndex = i % 128;
        if (!(i % 2 != 0)) {
            // The char comparison simply encodes mark >= 0. A mark of zero or above returns true,
            // and a negative mark falls through to false.
            if ((mark >= 0 ? '2' : '\n') == '2') {
                return true;
            }
            int i2 = callCounter + 107;
            resultIndex = i2 % 128;
            return false;
        }
        super.hashCode();
        throw null;
    }

    @Override
    public final String getSymbol() {
        int i = callCounter + 45;
        resultIndex = i % 128;
        int offset;
        char key;
        int length;
        // The counter's parity picks one of two argument sets for decode. Each set derives the
        // offset, key and length from framework calls.
        if (i % 2 == 0) {
            offset = View.combineMeasuredStates(0, 0);
            key = (char) (46341 - Color.alpha(0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // length is the sign of the scroll friction plus one. A positive friction gives 2,
            // zero gives 1 and a negative value gives 0.
            length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1;
        } else {
            offset = View.combineMeasuredStates(1, 0);
            key = (char) (46341 % Color.alpha(1));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Here length is the sign alone, so it is 1, 0 or -1. A value of -1 makes the new
            // char[i] in decode throw NegativeArraySizeException.
            length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) * 1;
        }
        return decode(offset, key, length).intern();
    }

    // Decodes an obfuscated string literal from the key table.
    private static String decode(int offset, char key, int i) {
        // Chars are read from cipherChars starting at offset, so offset plus the length must stay
        // within its two entries.
        String decodedString;
        synchronized (DecodeStateB.lock) {
            char[] result = new char[i];
            // The index lives in DecodeStateB's static field, so it is reset and advanced only
            // while the lock is held.
            DecodeStateB.index = 0;
            while (DecodeStateB.index < i) {
                // Each char is index times cipherKey, XOR key, XOR the table entry. The char cast
                // keeps only the low 16 bits.
                result[DecodeStateB.index] = (char) (((DecodeStateB.index * cipherKey) ^ key) ^ cipherChars[DecodeStateB.index + offset]);
                DecodeStateB.index++;
            }
            // The string length equals the requested length, so a length of 0 yields an empty
            // string.
            decodedString = new String(result);
        }
        return decodedString;
    }
}
