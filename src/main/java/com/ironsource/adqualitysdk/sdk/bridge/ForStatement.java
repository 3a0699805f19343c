/*
 * Evaluates a for-loop node of a script. init runs once, then condition is tested before each
 * pass, body runs and update follows, until the condition is false, the body breaks or the body
 * returns. The optional parts go through processOptional, which treats a null expression as an
 * empty result. The static cursor and index fields, rewritten modulo 128 by most methods, choose
 * branches. toString, equals and hashCode cover the four parts in the order init, condition,
 * update, body.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

/**
 * Runs {@code init} once, then repeats {@code body} followed by {@code update}
 * for as long as {@code condition} holds.
 */
public final class ForStatement extends Statement {
    /**
     * cursor and index are shared by all instances, and every update keeps them in 0..127; key
     * seeds the StringDecoder2 decoding in decode.
     */
    private static int cursor = 1;
    private static int index;
    private static long key = -3021346666489536611L;
    private Statement body;
    /**
     * init and update may be null because they are only evaluated through processOptional;
     * condition is evaluated directly, so evaluate needs it non-null.
     */
    private Expression init;
    private Expression condition;
    private Expression update;

    public ForStatement(Expression init, Expression condition, Expression update, Statement body) {
        this.init = init;
        this.condition = condition;
        this.update = update;
        this.body = body;
    }

    @Override
    public final EvalResult evaluate(CallScope callScope, ScriptInstance activityTracker) {
        // With the starting cursor of 1, i is 26, which is even, so the loop branch runs.
        int i = cursor + 25;
        index = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            processOptional(this.init, callScope, activityTracker);
            int i1 = index + 9;
            while (true) {
                cursor = i1 % 128;
                int i2 = i1 % 2;
                // Because the test comes before the body, a condition that is false on entry runs
                // init alone and never the body.
                if (!this.condition.evaluate(callScope, activityTracker).isTrue()) {
                    break;
                }
                int i3 = index + 11;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                EvalResult result = this.body.evaluate(callScope, activityTracker);
                // A break stops this loop only: the break result is not handed on, and the loop
                // ends with the null-valued result built below.
                if (result.isBreak()) {
                    break;
                }
                int i5 = index + 101;
                cursor = i5 % 128;
                int i6 = i5 % 2;
                // a return inside the body ends the loop with its result
                if ((result.isReturn() ? 55 : 95) == 55) {
                    return result;
                }
                // update runs only after a pass that neither broke nor returned.
                processOptional(this.update, callScope, activityTracker);
                i1 = index + 63;
            }
            EvalResult result = new EvalResult(null);
            int i2 = cursor + 27;
            index = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        processOptional(this.init, callScope, activityTracker);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static EvalResult processOptional(Expression expression, CallScope callScope, ScriptInstance activityTracker) {
        int i = index + 41;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        // A null expression is skipped and reported as a null-valued result, so a missing init or
        // update part evaluates nothing.
        if ((expression != null ? 1 : 0) != 0) {
            EvalResult result = expression.evaluate(callScope, activityTracker);
            int i3 = cursor + 13;
            index = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                return result;
            }
            try {
                ((ForStatement) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        // The parts are joined by separators that decode yields. A null init or update is left
        // out, while condition and body are appended even when null, which StringBuilder writes as
        // the text null.
        StringBuilder builder = new StringBuilder();
        builder.append(decode("",
                -ExpandableListView.getPackedPositionChild(0L)).intern());
        Expression expression = this.init;
        if ((expression != null ? 0 : 1) != 1) {
            int i = cursor + 87;
            index = i % 128;
            int i1 = i % 2;
            builder.append(expression);
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and decode receives 1; the
        // other separator arguments are built the same way from platform calls on zero or empty
        // inputs.
        builder.append(decode("",
                1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
        builder.append(this.condition);
        float length = PointF.length(0.0F, 0.0F);
        builder.append(decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1)
                .intern());
        Expression expression2 = this.update;
        if (expression2 != null) {
            int i = cursor + 3;
            index = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            builder.append(expression2);
            if (i1 != 0) {
                try {
                    int i2 = 42 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return builder.append(decode("", KeyEvent.keyCodeFromString("") + 1).intern())
                .append(this.body).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two statements are equal when they are of the same class and each of init, condition,
        // update and body is either null on both sides or equal.
        if (this == obj) {
            return true;
        }
        if ((obj == null ? 69 : 31) != 31 || getClass() != obj.getClass()) {
            return false;
        }
        ForStatement other = (ForStatement) obj;
        if (this.init != null ? !this.init.equals(other.init) : other.init != null) {
            return false;
        }
        if (this.condition != null ? !this.condition.equals(other.condition) : other.condition != null) {
            return false;
        }
        Expression expression3 = this.update;
        if (expression3 != null ? expression3.equals(other.update) : (other.update != null ? 66 : 28) != 66) {
            Statement handler = this.body;
            if (handler != null) {
                int i = index + 45;
                cursor = i % 128;
                int i1 = i % 2;
                Statement otherNext = other.body;
                if (i1 != 0) {
                    return handler.equals(otherNext);
                }
                handler.equals(otherNext);
                try {
                    ((ForStatement) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return other.body == null;
        }
        int i = cursor + 67;
        index = i % 128;
        int i1 = i % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four part hashes with multiplier 31, counting null as 0, so the hash follows
        // the same fields that equals compares; with all parts null the result is
        // ((0·31+0)·31+0)·31+0 = 0.
        Expression expression = this.init;
        int i = 0;
        int hashCode;
        if ((expression != null ? 1 : 0) != 0) {
            hashCode = expression.hashCode();
        } else {
            int i1 = cursor + 97;
            index = i1 % 128;
            int i2 = i1 % 2;
            hashCode = 0;
        }
        int i1 = hashCode * 31;
        Expression expression2 = this.condition;
        int i2 = (i1 + (expression2 != null ? expression2.hashCode() : 0)) * 31;
        Expression expression3 = this.update;
        int hashCode1;
        if (expression3 != null) {
            int i3 = index + 11;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            hashCode1 = expression3.hashCode();
        } else {
            hashCode1 = 0;
        }
        int i3 = (i2 + hashCode1) * 31;
        Statement handler = this.body;
        return i3 + ((handler != null ? 1 : 0) == 1 ? handler.hashCode() : i);
    }

    // Decodes an obfuscated string constant with this class's key.
    private static String decode(String str, int i) {
        // Turns the string into chars and lets StringDecoder2.prepare build the working buffer
        // from key, those chars and i. Each char from position 4 on is then XORed with one of the
        // first four and with offset times key, and the first four are left out of the result. The
        // lock is held because position and offset are static fields.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (StringDecoder2.LOCK) {
            char[] decoded = StringDecoder2.prepare(key, chars, i);
            StringDecoder2.position = 4;
            while (StringDecoder2.position < decoded.length) {
                StringDecoder2.offset = StringDecoder2.position - 4;
                // offset * key is a long, and the char cast keeps its low 16 bits; for position 5
                // the mask char is decoded[1] and offset is 1, so the low 16 bits of key itself
                // are used.
                decoded[StringDecoder2.position] = (char) (decoded[StringDecoder2.position] ^ decoded[StringDecoder2.position % 4] ^ StringDecoder2.offset * key);
                StringDecoder2.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Returns Object's identity hash, which the overridden hashCode does not give.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
