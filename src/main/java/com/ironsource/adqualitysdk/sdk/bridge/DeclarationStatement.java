/*
 * Runs a script declaration of names, some with initial values. Each listed expression's name is
 * declared in the current scope before that expression is evaluated. So when the expression runs,
 * the name already lies in this scope rather than in an outer one, and a name declared without a
 * value stays null. toString joins the expressions between fixed strings that decodeWithKey
 * yields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class DeclarationStatement extends Statement {
    private static long xorKey = 2312527645278815043L;
    private List<Expression> actions;

    public DeclarationStatement(List<Expression> list) {
        this.actions = list;
    }

    @Override
    public final EvalResult evaluate(CallScope callScope, ScriptInstance activityTracker) {
        // An expression that is neither an identifier nor an assignment declares nothing. It is
        // still evaluated, and its result is dropped.
        for (Expression expression : this.actions) {
            IdentifierExpression identifier = null;
            if (expression instanceof IdentifierExpression) {
                identifier = (IdentifierExpression) expression;
            } else if (expression instanceof AssignExpression) {
                identifier = ((AssignExpression) expression).getIdentifier();
            }
            if (identifier != null) {
                // Declaring a name this scope already holds resets it to null, since record puts
                // null for each name.
                callScope.record(Arrays.asList(identifier.getName()));
            }
            expression.evaluate(callScope, activityTracker);
        }
        // A declaration yields no value of its own.
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        // When the list is null, toString returns one fixed string instead.
        if (this.actions != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeWithKey("", 27457 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
            sb.append(TextUtils.join(decodeWithKey("", 60589 - View.resolveSize(0, 0)).intern(), this.actions));
            sb.append(decodeWithKey("", 52937 - View.getDefaultSize(0, 0)).intern());
            return sb.toString();
        }
        return decodeWithKey("", TextUtils.indexOf("", "", 0) + 59723).intern();
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeWithKey(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // Each output char is the input char XORed with its position times the key and with the
        // low 16 bits of xorKey. The lock is needed because the loop keeps its counter and key in
        // XorState's shared static fields.
        synchronized (XorState.lock) {
            XorState.multiplier = key;
            char[] out = new char[chars.length];
            XorState.position = 0;
            while (XorState.position < chars.length) {
                out[XorState.position] = (char) (chars[XorState.position] ^ XorState.position * XorState.multiplier ^ xorKey);
                XorState.position++;
            }
            return new String(out);
        }
    }
}
