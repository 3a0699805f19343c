/*
 * Wraps one expression as a statement: evaluating it evaluates the expression and returns its
 * result. equals and hashCode follow the wrapped expression. The static index and cursor are
 * counters that each method advances, and their parity selects the path the method takes.
 * seedChar, seedInt and seedLong feed the XOR in decodeText, which toString uses for its fixed
 * strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public class ExpressionStatement extends Statement {
    private static int index = 1;
    private static char seedChar;
    private static int seedInt = 254551646;
    private static long seedLong;
    private static int cursor;
    /**
     * May be null: evaluate, toString, equals and hashCode each have a branch for that case.
     */
    private Expression delegate;

    public ExpressionStatement(Expression expression) {
        this.delegate = expression;
    }

    final Expression getDelegate() {
        int i = index;
        int i2 = i + 27;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        Expression expression = this.delegate;
        int i4 = i + 77;
        cursor = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) == 0) {
            return expression;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public EvalResult evaluate(CallScope callScope, ScriptInstance activityTracker) {
        int i = cursor + 21;
        index = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // A null delegate makes an empty statement, whose result holds null.
            Expression expression = this.delegate;
            if (expression != null) {
                // The delegate's result is returned as the same object, so a break or return flag
                // on it reaches the enclosing block.
                EvalResult result = expression.evaluate(callScope, activityTracker);
                int i1 = index + 77;
                cursor = i1 % 128;
                if (i1 % 2 == 0) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return new EvalResult(null);
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        int i = cursor + 43;
        index = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((i1 == 0 ? 1 : 0) == 0) {
            if (this.delegate != null) {
                // Builds the expression's own text followed by a suffix that decodeText yields.
                String text = new StringBuilder().append(this.delegate)
                        .append(decodeText("", (char) (View.resolveSizeAndState(0, 0, 0) + 29413), "\0\0\0\0",
                        1469890302 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern())
                        .toString();
                int i3 = cursor + 89;
                index = i3 % 128;
                if ((i3 % 2 == 0 ? 0 : i2) != 0) {
                    return text;
                }
                try {
                    int i4 = 33 / 0;
                    return text;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Color.argb(0, 0, 0, 0) and View.resolveSize(0, 0) are both 0, so this call passes
            // decodeText the same key char and offset as the branch above.
            return decodeText("", (char) (29413 - Color.argb(0, 0, 0, 0)), "\0\0\0\0",
                    View.resolveSize(0, 0) + 1469890302, "").intern();
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = cursor + 97;
        int i1 = i % 128;
        index = i1;
        int i2 = i % 2;
        // The same object is equal without further checks.
        if (this == obj) {
            i1 += 111;
            cursor = i1 % 128;
            int i3 = i1 % 2;
            return true;
        }
        if ((obj != null ? 0 : 1) != 1) {
            i1 += 9;
            cursor = i1 % 128;
            if (i1 % 2 != 0) {
                obj.getClass();
                try {
                    ((ExpressionStatement) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Only the exact same class matches, so a subclass instance never equals a plain
            // ExpressionStatement. The delegates then decide, and two null delegates count as
            // equal.
            if (getClass() == obj.getClass()) {
                ExpressionStatement other = (ExpressionStatement) obj;
                Expression expression = this.delegate;
                int i3 = expression != null ? 7 : 46;
                Expression otherDelegate = other.delegate;
                if (i3 != 46) {
                    // Uses the delegate's own equals, so this is only as strict as that
                    // expression's equality.
                    return expression.equals(otherDelegate);
                }
                return otherDelegate == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = cursor;
        int i1 = i + 103;
        int i2 = i1 % 128;
        index = i2;
        int i3 = i1 % 2;
        int i4 = 1;
        if ((i3 == 0 ? 1 : 0) != 1) {
            Expression expression = this.delegate;
            if ((expression != null ? 0 : i4) != 0) {
                i += 103;
                index = i % 128;
                if (i % 2 != 0) {
                    // A null delegate hashes to 0.
                    return 0;
                }
                try {
                    ((ExpressionStatement) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            i2 += 21;
            cursor = i2 % 128;
            int i5 = i2 % 2;
            // Otherwise the hash is the delegate's, which matches equals comparing delegates.
            return expression.hashCode();
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant from its key, state and cipher text.
    private static String decodeText(String str, char c, String str2, int i, String str3) {
        // The last argument's chars seed the key and the third's seed the state; the first
        // argument's chars are the input.
        char[] cArr = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr3 = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState4.LOCK) {
            // Key and state are cloned, so the caller's arrays are left as they were. Before the
            // loop, the key char c is XORed into key slot 0 and i is added to state slot 2.
            char[] keyChars = cArr.clone();
            char[] stateChars = cArr2.clone();
            keyChars[0] = (char) (c ^ keyChars[0]);
            stateChars[2] += (char) i;
            // The output has one char per input char.
            int length = cArr3.length;
            char[] output = new char[length];
            CipherState4.position = 0;
            while (CipherState4.position < length) {
                int i1 = (CipherState4.position + 2) % 4;
                int i2 = (CipherState4.position + 3) % 4;
                // For each position p, the sum key[p % 4] * 32718 + state[(p + 2) % 4], modulo
                // 65535, becomes the new key char of slot (p + 3) % 4. The quotient over 65535 of
                // that slot's old key char times 32718 plus the same state char becomes its new
                // state char.
                CipherState4.current = (char) ((keyChars[CipherState4.position % 4] * 32718 + stateChars[i1]) % 65535);
                stateChars[i2] = (char) ((keyChars[i2] * 32718 + stateChars[i1]) / 65535);
                keyChars[i2] = CipherState4.current;
                int i3 = CipherState4.position;
                char c1 = cArr3[CipherState4.position];
                // The output char is the new key char XORed with the input char and the three
                // seeds, keeping the low 16 bits.
                output[i3] = (char) (keyChars[i2] ^ c1 ^ seedLong ^ seedInt ^ seedChar);
                CipherState4.position++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Gives access to Object's hash code, bypassing the override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
