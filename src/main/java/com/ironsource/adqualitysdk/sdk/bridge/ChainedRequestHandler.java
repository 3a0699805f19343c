package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

/**
 * Runs {@code first} once, then repeats {@code next} followed by {@code third}
 * for as long as {@code second} holds.
 */
public final class ChainedRequestHandler extends BaseHandler {
    private static int cursor = 1;
    private static int index;
    private static long key = -3021346666489536611L;
    private BaseHandler next;
    private Expression first;
    private Expression second;
    private Expression third;

    public ChainedRequestHandler(Expression expression, Expression expression2, Expression expression3, BaseHandler baseHandler) {
        this.first = expression;
        this.second = expression2;
        this.third = expression3;
        this.next = baseHandler;
    }

    @Override
    public final EvalResult evaluate(CallScope callScope, ActivityTracker activityTracker) {
        int i = cursor + 25;
        index = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            processOptional(this.first, callScope, activityTracker);
            int i1 = index + 9;
            while (true) {
                cursor = i1 % 128;
                int i2 = i1 % 2;
                if (!this.second.evaluate(callScope, activityTracker).isTrue()) {
                    break;
                }
                int i3 = index + 11;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                EvalResult result = this.next.evaluate(callScope, activityTracker);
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
                processOptional(this.third, callScope, activityTracker);
                i1 = index + 63;
            }
            EvalResult result = new EvalResult(null);
            int i2 = cursor + 27;
            index = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        processOptional(this.first, callScope, activityTracker);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static EvalResult processOptional(Expression expression, CallScope callScope, ActivityTracker activityTracker) {
        int i = index + 41;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((expression != null ? 1 : 0) != 0) {
            EvalResult result = expression.evaluate(callScope, activityTracker);
            int i3 = cursor + 13;
            index = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                return result;
            }
            try {
                ((ChainedRequestHandler) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("",
                -ExpandableListView.getPackedPositionChild(0L)).intern());
        Expression expression = this.first;
        if ((expression != null ? 0 : 1) != 1) {
            int i = cursor + 87;
            index = i % 128;
            int i1 = i % 2;
            builder.append(expression);
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        builder.append(decode("",
                1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
        builder.append(this.second);
        float length = PointF.length(0.0F, 0.0F);
        builder.append(decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1)
                .intern());
        Expression expression2 = this.third;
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
                .append(this.next).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null ? 69 : 31) != 31 || getClass() != obj.getClass()) {
            return false;
        }
        ChainedRequestHandler chainedRequestHandler = (ChainedRequestHandler) obj;
        if (this.first != null ? !this.first.equals(chainedRequestHandler.first) : chainedRequestHandler.first != null) {
            return false;
        }
        if (this.second != null ? !this.second.equals(chainedRequestHandler.second) : chainedRequestHandler.second != null) {
            return false;
        }
        Expression expression3 = this.third;
        if (expression3 != null ? expression3.equals(chainedRequestHandler.third) : (chainedRequestHandler.third != null ? 66 : 28) != 66) {
            BaseHandler handler = this.next;
            if (handler != null) {
                int i = index + 45;
                cursor = i % 128;
                int i1 = i % 2;
                BaseHandler otherNext = chainedRequestHandler.next;
                if (i1 != 0) {
                    return handler.equals(otherNext);
                }
                handler.equals(otherNext);
                try {
                    ((ChainedRequestHandler) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return chainedRequestHandler.next == null;
        }
        int i = cursor + 67;
        index = i % 128;
        int i1 = i % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        Expression expression = this.first;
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
        Expression expression2 = this.second;
        int i2 = (i1 + (expression2 != null ? expression2.hashCode() : 0)) * 31;
        Expression expression3 = this.third;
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
        BaseHandler handler = this.next;
        return i3 + ((handler != null ? 1 : 0) == 1 ? handler.hashCode() : i);
    }

    // Decodes an obfuscated string constant with this class's key.
    private static String decode(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (StringDecoder2.LOCK) {
            char[] decoded = StringDecoder2.prepare(key, chars, i);
            StringDecoder2.position = 4;
            while (StringDecoder2.position < decoded.length) {
                StringDecoder2.offset = StringDecoder2.position - 4;
                decoded[StringDecoder2.position] = (char) (decoded[StringDecoder2.position] ^ decoded[StringDecoder2.position % 4] ^ StringDecoder2.offset * key);
                StringDecoder2.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
