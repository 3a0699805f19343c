/*
 * Fills in the EqualityOperator hooks for equality. isZero reports whether an int is exactly zero.
 * equalsStrings compares string contents, and sameReference compares identities. getSymbol decodes
 * the operator text with an index-dependent XOR, holding XorState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;

public final class EqualsOperator extends EqualityOperator {
    private static long hashKey = 1142987686339786787L;
    private static int callCounter = 0;
    private static int resultIndex = 1;

    public EqualsOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    final boolean isZero(int i) {
        int counter = callCounter;
        int i2 = counter + 99;
        resultIndex = i2 % 128;
        // Only exactly zero gives true; any positive or negative value returns false at once.
        if (!(i == 0)) {
            return false;
        }
        int i3 = counter + 103;
        resultIndex = i3 % 128;
        counter += 77;
        resultIndex = counter % 128;
        if (counter % 2 != 0) {
            return true;
        }
        super.hashCode();
        throw null;
    }

    @Override
    final boolean equalsStrings(String str, String str2) {
        int i = resultIndex + 61;
        callCounter = i % 128;
        // String.equals compares contents, so a null second argument yields false while a null
        // first argument throws NullPointerException.
        boolean equals = str.equals(str2);
        int i3 = callCounter + 69;
        resultIndex = i3 % 128;
        return equals;
    }

    @Override
    final boolean sameReference(Object obj, Object obj2) {
        // This is an identity test, so two distinct objects with equal contents take the other
        // path, while two nulls match.
        if (obj == obj2) {
            int i = callCounter + 29;
            resultIndex = i % 128;
            return true;
        }
        int i = callCounter + 87;
        resultIndex = i % 128;
        if (i % 2 != 0) {
            return false;
        }
        super.hashCode();
        throw null;
    }

    @Override
    public final String getSymbol() {
        int i = callCounter + 49;
        resultIndex = i % 128;
        // The key is 42667 minus the process ID shifted right by 22 bits, so it depends on the
        // running process.
        String decoded = decode("\ub81e\u1eb5", 42667 - (Process.myPid() >> 22)).intern();
        int i3 = resultIndex + 51;
        callCounter = i3 % 128;
        return decoded;
    }

    // Decodes an obfuscated string literal by XOR with an index-dependent key.
    private static String decode(String input, int key) {
        char[] inputCharArray = input != null ? input.toCharArray() : null;
        String decodedString;
        synchronized (XorState.lock) {
            XorState.key = key;
            int n = inputCharArray.length;
            char[] decodedCharArray = new char[n];

            XorState.index = 0;
            while (XorState.index < n) {
                // Each char is XORed with its index times the key and with hashKey, and the char
                // cast keeps the low 16 bits. Char 0 is therefore XORed with hashKey alone, since
                // 0 times the key is 0.
                decodedCharArray[XorState.index] = (char) (inputCharArray[XorState.index] ^ (XorState.index * XorState.key) ^ hashKey);
                XorState.index += 1;
            }
            decodedString = new String(decodedCharArray);
        }
        return decodedString;
    }
}
