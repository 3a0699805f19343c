/*
 * Evaluates a logical AND of two sub-expressions and supplies the operator text that
 * BinaryExpression.toString places between the operands. evaluate uses Java's && on each side's
 * EvalResult.isTrue, so the right operand runs only when the left is true. getSymbol rebuilds its
 * text on every call with a pairwise table decoder whose working variables live in the shared
 * DecodeState holder, guarded by that holder's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.widget.ExpandableListView;

public final class AndExpression extends BinaryExpression {
    public AndExpression(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        // Because of &&, the right side is never evaluated, and its side effects never happen,
        // when the left result is false.
        boolean b = getLeft().evaluate(scope, tracker).isTrue() && this.getRight().evaluate(scope, tracker).isTrue();
        return new EvalResult(b);
    }

    @Override
    public final String getSymbol() {
        float scale = TypedValue.complexToFloat(0);
        // The length argument is 2 minus the sign of scale (1, 0 or -1), and the shift is 58 minus
        // the packed position type of 0. intern() makes repeated calls return one shared String
        // instance.
        return decryptString("``", 2 - (scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1),
                (byte)(58 - ExpandableListView.getPackedPositionType(0L))).intern();
    }

    /**
     * Width of the square table: each pair character is split into a row (char / width) and a
     * column (char % width) by this value.
     */
    private static char cipherShift = 1;
    /**
     * Lookup table, indexed as row * cipherShift + column, used when the two characters of a pair
     * differ.
     */
    private static char[] cipherTable = new char[]{38};

    // Decodes an obfuscated string literal by pairwise substitution over cipherTable.
    private static String decryptString(String encoded, int length, byte shift) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        }
        else {
            chars = null;
        }
        // All loop indices and pair values are static fields of DecodeState, so this lock keeps
        // concurrent callers from overwriting each other's progress.
        synchronized (DecodeState.lock) {
            char[] table = cipherTable;
            char width = cipherShift;
            char[] decoded = new char[length];
            // With an odd length the last character is decoded alone by subtracting shift.
            // Decrementing length first leaves an even count for the pair loop below.
            if (length % 2 != 0) decoded[--length] = (char)(chars[length] - shift);
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.charA = chars[DecodeState.index];
                    DecodeState.charB = chars[DecodeState.index + 1];
                    // Equal pair characters are each shifted down by shift instead of being looked
                    // up in the table.
                    if (DecodeState.charA == DecodeState.charB) {
                        decoded[DecodeState.index] = (char)(DecodeState.charA - shift);
                        decoded[DecodeState.index + 1] = (char)(DecodeState.charB - shift);
                    }
                    else {
                        DecodeState.rowA = DecodeState.charA / width;
                        DecodeState.colA = DecodeState.charA % width;
                        DecodeState.rowB = DecodeState.charB / width;
                        DecodeState.colB = DecodeState.charB % width;
                        // Same column: both rows move back one and wrap, so with a width of 5, row
                        // 0 becomes row 4.
                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + width - 1) % width;
                            DecodeState.rowB = (DecodeState.rowB + width - 1) % width;
                            int pos1 = DecodeState.rowA * width + DecodeState.colA;
                            int pos2 = DecodeState.rowB * width + DecodeState.colB;
                            decoded[DecodeState.index] = table[pos1];
                            decoded[DecodeState.index + 1] = table[pos2];
                        }
                        else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + width - 1) % width;
                            DecodeState.colB = (DecodeState.colB + width - 1) % width;
                            int pos1 = DecodeState.rowA * width + DecodeState.colA;
                            int pos2 = DecodeState.rowB * width + DecodeState.colB;
                            decoded[DecodeState.index] = table[pos1];
                            decoded[DecodeState.index + 1] = table[pos2];
                        }
                        else {
                            int pos1 = DecodeState.rowA * width + DecodeState.colB;
                            int pos2 = DecodeState.rowB * width + DecodeState.colA;
                            decoded[DecodeState.index] = table[pos1];
                            decoded[DecodeState.index + 1] = table[pos2];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            return new String(decoded);
        }
    }
}
