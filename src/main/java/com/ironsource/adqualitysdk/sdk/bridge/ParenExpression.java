/*
 * Represents a parenthesized sub-expression. Evaluation passes straight to the wrapped operand
 * with the same scope and instance, so the node only changes printing and equality. toString
 * surrounds the operand's text with two decoded delimiters, and equals and hashCode depend only on
 * the operand.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class ParenExpression extends Expression {
    private Expression operand;

    public ParenExpression(Expression operand, SourcePosition position) {
        super(position);
        this.operand = operand;
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        // The operand's EvalResult is returned as it is, without being wrapped.
        return this.operand.evaluate(scope, tracker);
    }

    @Override
    public final String toString() {
        // The two calls use different keys, so the opening and closing delimiters are decoded
        // separately.
        return decryptString("", 36433 - Color.blue(0)).intern() + operand +
                decryptString("", 16836879 + Color.rgb(0, 0, 0)).intern();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParenExpression that = (ParenExpression)o;

        return (operand != null ? operand.equals(that.operand) : that.operand == null);
    }

    @Override
    public final int hashCode() {
        return operand != null ? operand.hashCode() : 0;
    }

    private static long cipherKey = 6517229479046806081L;

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decryptString(String encoded, int key) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        }
        else {
            chars = null;
        }
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];

            XorState.index = 0;
            while (XorState.index < chars.length) {
                // This is the same per-index XOR as in BinaryExpression, but it uses this class's
                // own cipherKey.
                decoded[XorState.index] = (char)(chars[XorState.index] ^ XorState.index * XorState.key ^ cipherKey);
                XorState.index++;
            }
            return new String(decoded);
        }
    }
}
