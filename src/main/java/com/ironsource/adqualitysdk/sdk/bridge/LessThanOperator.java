/*
 * Implements strict less-than. acceptsComparison is true only for a negative comparison mark.
 * getSymbol decodes the operator text from a five-char literal. decode shares StringDecoder2's
 * static index, offset and lock with SubtractOperator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;

public final class LessThanOperator extends PredicateOperator {
    private static int callCounter = 0;
    private static long cipherKey = 7581883361927453574L;
    private static int resultIndex = 1;

    public LessThanOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    final boolean acceptsComparison(int n) {
        // Only a negative mark returns true; zero and positive marks return false.
        if (!(n >= 0)) {
            int i = callCounter + 21;
            resultIndex = i % 128;
            return true;
        }
        int i2 = callCounter + 11;
        resultIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return false;
        }
        super.hashCode();
        throw null;
    }

    @Override
    public final String getSymbol() {
        int i = resultIndex + 1;
        callCounter = i % 128;
        float length = PointF.length(0.0f, 0.0f);
        // The second argument is the sign of the length of the zero vector (0, 0). That length is
        // 0, so the argument is 0.
        String decoded = decode("\u22a4\u2298\u8703\ua271\u9cc1", length > 0.0f ? 1 : length == 0.0f ? 0 : -1).intern();
        int i3 = resultIndex + 109;
        callCounter = i3 % 128;
        return decoded;
    }

    // Decodes an obfuscated string literal; the first four chars act as the running key.
    private static String decode(String data, int n) {
        String decodedString;
        char[] dataArray = data != null ? data.toCharArray() : null;
        synchronized (StringDecoder2.lock) {
            // The loop and the final String both treat the first four chars of prepareChars'
            // result as key chars rather than output.
            char[] chars = StringDecoder2.prepareChars(cipherKey, dataArray, n);
            StringDecoder2.index = 4;
            while (StringDecoder2.index < chars.length) {
                StringDecoder2.offset = StringDecoder2.index - 4;
                // Each later char is XORed with key char index % 4 and with offset times
                // cipherKey, keeping the low 16 bits.
                chars[StringDecoder2.index] = (char) (chars[StringDecoder2.index] ^ chars[StringDecoder2.index % 4] ^ StringDecoder2.offset * cipherKey);
                StringDecoder2.index += 1;
            }
            // The four leading key chars are skipped, so an array of length L yields a string of L
            // - 4 chars.
            decodedString = new String(chars, 4, chars.length - 4);
        }

        return decodedString;
    }
}
