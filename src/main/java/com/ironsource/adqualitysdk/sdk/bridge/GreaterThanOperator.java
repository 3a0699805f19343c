package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class GreaterThanOperator extends PredicateOperator {
    private static int callCounter = 1;
    private static int shiftKey = 91;
    private static int resultIndex = 0;

    public GreaterThanOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    final boolean acceptsComparison(int mark) {
        int i = callCounter + 123;
        int i2 = i % 128;
        resultIndex = i2;
        if (!(mark > 0)) {
            return false;
        }
        i2 += 45;
        callCounter = i2 % 128;
        return true;
    }

    @Override
    public final String getSymbol() {
        int i = callCounter + 115;
        resultIndex = i % 128;
        String decoded;
        if (i % 2 == 0) {
            decoded = decode("\u0000", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1, true,
                    (ViewConfiguration.getTouchSlop() >> 8) + 1, (KeyEvent.getMaxKeyCode() >> 16) + 153);
        } else {
            decoded = decode("\u0000", ViewConfiguration.getJumpTapTimeout() * 36 * 0, false,
                    1 % (ViewConfiguration.getTouchSlop() >>> 107), 10849 >> (KeyEvent.getMaxKeyCode() + 27));
        }
        return decoded.intern();
    }

    // Decodes an obfuscated string literal: shift, optional rotation and optional reversal.
    private static String decode(String data, int i, boolean z, int i2, int i3) {
        String decodedString;
        synchronized (StringDecoder.lock) {
            char[] dataArr = data != null ? data.toCharArray() : null;
            char[] decoded = new char[i];
            StringDecoder.index = 0;
            while (StringDecoder.index < i) {
                StringDecoder.current = dataArr[StringDecoder.index];
                decoded[StringDecoder.index] = (char) (StringDecoder.current + i3);
                decoded[StringDecoder.index] = (char) (decoded[StringDecoder.index] - shiftKey);
                StringDecoder.index += 1;
            }
            if (i2 > 0) {
                StringDecoder.shift = i2;
                char[] temp = new char[i];
                System.arraycopy(decoded, 0, temp, 0, i);
                System.arraycopy(temp, 0, decoded, i - StringDecoder.shift, StringDecoder.shift);
                System.arraycopy(temp, StringDecoder.shift, decoded, 0, i - StringDecoder.shift);
            }
            if (z) {
                char[] temp = new char[i];
                StringDecoder.index = 0;
                while (StringDecoder.index < i) {
                    temp[StringDecoder.index] = decoded[i - StringDecoder.index - 1];
                    StringDecoder.index += 1;
                }
                decoded = temp;
            }
            decodedString = new String(decoded);
        }
        return decodedString;
    }
}
