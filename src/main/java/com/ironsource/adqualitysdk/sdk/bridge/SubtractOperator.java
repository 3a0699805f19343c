/*
 * Implements subtraction for the expression tree. calculate widens to double if either operand is
 * a Double, to long if either is a Long, and otherwise subtracts int values. getSymbol decodes the
 * operator text with the same four-char running-key scheme as LessThanOperator, but with
 * subtractKey. The shared StringDecoder2 fields are touched only while holding its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class SubtractOperator extends ArithmeticOperator {
    private static int resultIndex = 1;
    private static int callCounter = 0;
    private static long subtractKey = -4469007644165108338L;

    public SubtractOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    public final Number calculate(Number l, Number l2) {
        if (l instanceof Double || l2 instanceof Double) {
            // Any Double operand forces floating subtraction, so 5 - 1.5 gives 3.5 even when the
            // other side is an Integer.
            return l.doubleValue() - l2.doubleValue();
        }
        if (!(l instanceof Long)) {
            int i = resultIndex + 117;
            callCounter = i % 128;
            if (!(l2 instanceof Long)) {
                // Neither side is a Double or a Long, so int arithmetic is used and overflow
                // wraps: Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE.
                Integer difference = l.intValue() - l2.intValue();
                int i2 = resultIndex + 71;
                callCounter = i2 % 128;
                return difference;
            }
        }
        // This is reached when either side is a Long. The other side is widened with longValue
        // before the subtraction.
        return l.longValue() - l2.longValue();
    }

    @Override
    public final String getSymbol() {
        int i = resultIndex + 119;
        callCounter = i % 128;
        // An empty string holds no '0', so lastIndexOf returns -1 and the argument becomes -1 -
        // (-1) = 0.
        String decoded = decode("\u28f7\u28da\u85ed\uf7cf\u8334", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        int i3 = callCounter + 79;
        resultIndex = i3 % 128;
        return decoded;
    }

    // Decodes an obfuscated string literal; the first four chars act as the running key.
    private static String decode(String data, int max) {
        String decodedString;
        char[] dataArray = data != null ? data.toCharArray() : null;
        // StringDecoder2 state is shared with LessThanOperator, so the index and offset are only
        // changed under its lock.
        synchronized (StringDecoder2.lock) {
            char[] chars = StringDecoder2.prepareChars(subtractKey, dataArray, max);
            StringDecoder2.index = 4;
            while (StringDecoder2.index < chars.length) {
                StringDecoder2.offset = StringDecoder2.index - 4;
                // Each char after the first four is XORed with key char index % 4. It is also
                // XORed with offset times subtractKey, cut to 16 bits, so offset 0 adds no
                // subtractKey term.
                chars[StringDecoder2.index] = (char) (chars[StringDecoder2.index] ^ chars[StringDecoder2.index % 4] ^ StringDecoder2.offset * subtractKey);
                StringDecoder2.index += 1;
            }
            decodedString = new String(chars, 4, chars.length - 4);
        }

        return decodedString;
    }
}
