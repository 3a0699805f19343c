package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.widget.ExpandableListView;

public final class LessOrEqualOperator extends PredicateOperator {
    private static int callIndex = 1;
    private static int callCounter = 0;
    private static long cipherKey = 0;
    private static char cipherChar = 64743;
    private static int resultIndex = 0;

    public LessOrEqualOperator(Expression expression, Expression expression2, SourcePosition sourcePosition) {
        super(expression, expression2, sourcePosition);
    }

    @Override
    final boolean acceptsComparison(int i2) {
        int counter = callIndex;
        int i = counter + 63;
        callCounter = i % 128;
        if (i2 <= 0) {
            return true;
        }
        counter += 17;
        callCounter = counter % 128;
        if (counter % 2 == 0) {
            return false;
        }
        throw null;
    }

    @Override
    public final String getSymbol() {
        int i = callIndex + 1;
        callCounter = i % 128;
        long packedPosition;
        int timeChar;
        if (i % 2 != 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            packedPosition = 1L;
            timeChar = 14070 - (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            packedPosition = 0L;
            timeChar = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4724;
        }
        String decoded = decode("\u9df8\ua5e5", (char) timeChar, "\u0000\u0000\u0000\u0000",
                ExpandableListView.getPackedPositionGroup(packedPosition), "\u9bd9\u7a4b\u751e\ufe12").intern();
        int i2 = callCounter + 19;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 46 / 0;
        }
        return decoded;
    }

    // Decodes an obfuscated string literal with a small linear-congruential keystream.
    private static String decode(String str, char c, String str2, int i, String str3) {
        String decodedStr;
        synchronized (CipherState4.lock) {
            char[] keyChars = str3 != null ? str3.toCharArray() : null;
            char[] ivChars = str2 != null ? str2.toCharArray() : null;
            char[] encryptedChars = str != null ? str.toCharArray() : null;
            keyChars = keyChars.clone();
            ivChars = ivChars.clone();
            keyChars[0] = (char) (keyChars[0] ^ c);
            ivChars[2] = (char) (ivChars[2] + i);
            int len = encryptedChars.length;
            char[] decryptedChars = new char[len];

            CipherState4.index = 0;
            while (CipherState4.index < len) {
                int a = (CipherState4.index + 2) % 4;
                int k = (CipherState4.index + 3) % 4;
                CipherState4.value = (char) (((keyChars[CipherState4.index % 4] * 32718) + ivChars[a]) % 65535);
                ivChars[k] = (char) (((keyChars[k] * 32718) + ivChars[a]) / 65535);
                keyChars[k] = CipherState4.value;
                decryptedChars[CipherState4.index] = (char) (keyChars[k] ^ encryptedChars[CipherState4.index] ^ cipherKey ^ resultIndex ^ cipherChar);
                CipherState4.index++;
            }
            decodedStr = new String(decryptedChars);
        }
        return decodedStr;
    }
}
