/*
 * Runs a script's return: it evaluates the expression as its parent ExpressionStatement does, then
 * marks that result as a return before handing it back. toString builds the statement's text from
 * strings produced by a private decoder that works under XorCipherState's shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ReturnStatement extends ExpressionStatement {
    private static int counter = 0;
    private static long key = -8270508966234101853L;
    private static int index = 1;
    
    public ReturnStatement(Expression expression) {
        super(expression);
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        int i = index + 101;
        counter = i % 128;
        int i2 = i % 2;
        EvalResult result = super.evaluate(scope, tracker);
        // The flag is set on the same result object the parent produced, so the value is unchanged
        // and only its return state differs.
        result.setReturn(true);
        
        int i3 = counter + 113;
        index = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    @Override
    public final String toString() {
        int i = index + 103;
        counter = i % 128;
        int i2 = i % 2;
        // With a delegate set, the output is a decoded prefix followed by the parent's text; with
        // none, it is a decoded string alone.
        if (getDelegate() != null) {
            String str = decode("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();

            return new StringBuilder().append(str).append(super.toString()).toString();
        }
        String str2 = decode("", -ExpandableListView.getPackedPositionChild(0L)).intern();

        int i3 = counter + 5;
        index = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return str2;
        }
        super.hashCode();
        throw null;
    }

    // XORs each character after the four-character header with the header and the key.
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // XorCipherState's index and temp are static and shared, so the whole loop runs under its
        // lock; two threads decoding at once would otherwise overwrite each other's index.
        synchronized (XorCipherState.lock) {
            char[] decodeWith = XorCipherState.decodeWith(key, charArray, i);
            XorCipherState.index = 4;
            while (XorCipherState.index < decodeWith.length) {
                XorCipherState.temp = XorCipherState.index - 4;
                decodeWith[XorCipherState.index] = (char) (decodeWith[XorCipherState.index] ^ decodeWith[XorCipherState.index % 4] ^ (XorCipherState.temp * key));
                XorCipherState.index++;
            }
            result = new String(decodeWith, 4, decodeWith.length - 4);
        }
        return result;
    }
}
