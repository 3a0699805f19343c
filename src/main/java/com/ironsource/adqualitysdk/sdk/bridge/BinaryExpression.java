/*
 * Base for two-operand expressions: it holds the left and right operands, and subclasses supply
 * evaluation and the operator text through getSymbol. toString joins left, a decoded separator,
 * the symbol, a second separator and right. equals and hashCode look only at the runtime class and
 * the two operands, so the source position never affects equality.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends Expression {
    private Expression left, right;

    public BinaryExpression(Expression left, Expression right, SourcePosition position) {
        super(position);
        this.left = left;
        this.right = right;
    }

    public abstract String getSymbol();

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }

    @Override
    public String toString() {
        return left + decryptString("", 42208 - ExpandableListView.getPackedPositionChild(0L)).intern() +
                getSymbol() + decryptString("", 42209 - TextUtils.getCapsMode("", 0 ,0)).intern() + right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof keeps one subclass from equaling a
        // different subclass that has the same operands.
        if (o == null || getClass() != o.getClass()) return false;

        BinaryExpression that = (BinaryExpression)o;

        if (!(left != null ? left.equals(that.left) : that.left == null)) return false;
        return right != null ? right.equals(that.right) : that.right == null;
    }

    @Override
    public int hashCode() {
        int result = left != null ? left.hashCode() : 0;
        // Null operands hash as 0, and the factor 31 makes the hash depend on order, so swapped
        // operands usually hash differently.
        result = 31 * result + (right != null ? right.hashCode() : 0);
        return result;
    }

    private static long cipherKey = 7864261687729992820L;

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decryptString(String encoded, int key) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        }
        else {
            chars = null;
        }
        // The key and index are static fields of XorState, so the lock serializes concurrent
        // decodes.
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] decoded = new char[chars.length];

            XorState.index = 0;
            while (XorState.index < chars.length) {
                // Each character is XORed with index times key and with cipherKey, then truncated
                // to 16 bits.
                decoded[XorState.index] = (char)(chars[XorState.index] ^ XorState.index * XorState.key ^ cipherKey);
                XorState.index++;
            }
            return new String(decoded);
        }
    }
}
