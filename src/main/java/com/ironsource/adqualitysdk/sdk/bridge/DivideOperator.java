/*
 * Implements division for the script expression tree. calculate picks the arithmetic type from the
 * runtime classes of the two operands. If either is a Double it uses double, otherwise if either
 * is a Long it uses long, and otherwise it uses int. getSymbol returns the operator text by
 * running decode on a two-char literal. decode keeps its loop index in TeaPairState's static
 * fields, guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;

public final class DivideOperator extends ArithmeticOperator {
    private static int sessionCounter = 1;
    private static char divideKeyA = 11425;
    private static int callCounter = 0;
    private static char divideKeyB = 18969;
    private static char divideKeyC = 59739;
    private static char divideKeyD = 10541;

    public DivideOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    public final Number calculate(Number l, Number l2) {
        if (!(l instanceof Double)) {
            int i = callCounter + 83;
            int i2 = i % 128;
            sessionCounter = i2;
            if (i % 2 == 0) {
                super.hashCode();
                throw null;
            }
            if (!(l2 instanceof Double)) {
                if (!(l instanceof Long)) {
                    i2 += 89;
                    callCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        super.hashCode();
                        throw null;
                    }
                    if (!(l2 instanceof Long)) {
                        // Neither operand is a Double or a Long here, so intValue converts any
                        // other Number subtype. The quotient rounds toward zero: 7 / 2 gives 3 and
                        // -7 / 2 gives -3. A zero divisor throws ArithmeticException.
                        return l.intValue() / l2.intValue();
                    }
                }
                // This is reached when either operand is a Long. Long division also throws
                // ArithmeticException on a zero divisor, and Long.MIN_VALUE / -1 wraps back to
                // Long.MIN_VALUE.
                Long quotient = l.longValue() / l2.longValue();
                int i3 = sessionCounter + 11;
                callCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    return quotient;
                }
                super.hashCode();
                throw null;
            }
        }
        // This is reached when either operand is a Double. Floating division never throws, so 1 /
        // 0.0 yields Infinity and 0.0 / 0 yields NaN.
        return l.doubleValue() / l2.doubleValue();
    }

    @Override
    public final String getSymbol() {
        int i = sessionCounter + 89;
        callCounter = i % 128;
        // The second argument is the negated bits-per-pixel value. decode uses it as the count of
        // decoded chars to keep, so it must lie between 0 and the literal's length.
        String decoded = decode("\ud809\u5c4c", -ImageFormat.getBitsPerPixel(i % 2 != 0 ? 1 : 0)).intern();
        int i2 = sessionCounter + 21;
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return decoded;
        }
        super.hashCode();
        throw null;
    }

    // Decodes an obfuscated string literal, two chars per block over 16 rounds.
    private static String decode(String input, int keyIndex) {
        char[] inputCharArray = input != null ? input.toCharArray() : null;
        String decodedString;
        // The running index is static state in TeaPairState, so the whole loop must hold its lock.
        synchronized (TeaPairState.lock) {
            // A null input leaves inputCharArray null and throws NullPointerException here.
            int length = inputCharArray.length;
            char[] decodedCharArray = new char[length];
            TeaPairState.index = 0;
            char[] buffer = new char[2];
            // Chars are consumed two at a time, so the input must have an even length or the read
            // at index + 1 runs past the end.
            while (TeaPairState.index < length) {
                buffer[0] = inputCharArray[TeaPairState.index];
                buffer[1] = inputCharArray[TeaPairState.index + 1];
                // Each round subtracts from one half a mix of the other half, the round value and
                // the two key chars. The round value starts at 58224 and drops by 40503 after
                // every round. The char casts keep only the low 16 bits.
                int iterations = 58224;
                int roundCount = 0;
                while (true) {
                    if (roundCount >= 16) {
                        break;
                    }
                    buffer[1] = (char) (buffer[1] - (((buffer[0] << 4) + divideKeyA) ^ ((buffer[0] + iterations) ^ ((buffer[0] >>> 5) + divideKeyB))));
                    buffer[0] = (char) (buffer[0] - ((iterations + buffer[1]) ^ ((buffer[1] << 4) + divideKeyC) ^ ((buffer[1] >>> 5) + divideKeyD)));
                    iterations -= 40503;
                    roundCount += 1;
                }
                decodedCharArray[TeaPairState.index] = buffer[0];
                decodedCharArray[TeaPairState.index + 1] = buffer[1];
                TeaPairState.index += 2;
            }
            // keyIndex is a length here, not a position: only the first keyIndex decoded chars
            // form the string. A negative value, or one above the array length, throws.
            decodedString = new String(decodedCharArray, 0, keyIndex);
        }
        return decodedString;
    }
}
