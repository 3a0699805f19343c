package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Map;

/**
 * Provides validation methods for key-value map entries.
 */
public final class ParamValidator {

    private static int counter;
    private static int cursor = 1;
    private static char gridWidth = '\u0004';
    private static char[] grid = {};

    /**
     * Returns true if the map does not contain the given key and holds at least 5 entries
     * (6 if it contains the decoded key).
     */
    public static boolean hasEnoughEntriesWithKey(Map<String, String> map, String excludeKey) {
        int i = cursor + 79;
        counter = i % 128;
        if (i % 2 == 0) {
            if (!map.containsKey(excludeKey)) {
                int size = map.size();
                int base = 5;
                if (containsDecodedKey(map)) {
                    int i2 = cursor + 87;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    base = 6;
                }
                if (size >= base) {
                    int i2 = counter + 95;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    return true;
                }
            }
            return false;
        }
        map.containsKey(excludeKey);
        throw null;
    }

    private static boolean containsDecodedKey(Map<String, String> map) {
        int i = counter + 93;
        cursor = i % 128;
        int i1 = i % 2;
        boolean contains = map.containsKey(decodeString("", 13 - View.resolveSize(0, 0), (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 78)).intern());
        int i2 = counter + 55;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return contains;
    }

    public static boolean matchesDecodedString(String str) {
        int i = cursor + 111;
        counter = i % 128;
        int i1 = i % 2;
        boolean equals = decodeString("", TextUtils.indexOf("", '0') + 14, (byte) (TextUtils.indexOf("", "", 0, 0) + 78)).intern().equals(str);
        int i2 = cursor + 55;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 99 / 0;
        }
        return equals;
    }

    /**
     * Returns true if both the key and the value pass the length check.
     */
    public static boolean isEligiblePair(String key, String value) {
        boolean z = false;
        if (StringUtils.isWithinLength(key, 64)) {
            int i = counter + 93;
            cursor = i % 128;
            if (i % 2 == 0 ? StringUtils.isWithinLength(value, 87) : StringUtils.isWithinLength(value, 64)) {
                int i1 = counter + 109;
                cursor = i1 % 128;
                if (i1 % 2 != 0) {
                    z = true;
                }
            }
        }
        return z;
    }

    private static String decodeString(String str, int i, byte b) {
        String str2;
        synchronized (DecodeState.lock) {
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] cArr = grid;
            char c = gridWidth;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < i) {
                    DecodeState.first = charArray[DecodeState.index];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        cArr2[DecodeState.index] = (char) (DecodeState.first - b);
                        cArr2[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        DecodeState.row1 = DecodeState.first / c;
                        DecodeState.col1 = DecodeState.first % c;
                        DecodeState.row2 = DecodeState.second / c;
                        DecodeState.col2 = DecodeState.second % c;
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = ((DecodeState.row1 + c) - 1) % c;
                            DecodeState.row2 = ((DecodeState.row2 + c) - 1) % c;
                            int i5 = (DecodeState.row1 * c) + DecodeState.col1;
                            int i6 = (DecodeState.row2 * c) + DecodeState.col2;
                            cArr2[DecodeState.index] = cArr[i5];
                            cArr2[DecodeState.index + 1] = cArr[i6];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = ((DecodeState.col1 + c) - 1) % c;
                            DecodeState.col2 = ((DecodeState.col2 + c) - 1) % c;
                            int i7 = (DecodeState.row1 * c) + DecodeState.col1;
                            int i8 = (DecodeState.row2 * c) + DecodeState.col2;
                            cArr2[DecodeState.index] = cArr[i7];
                            cArr2[DecodeState.index + 1] = cArr[i8];
                        } else {
                            int i9 = (DecodeState.row1 * c) + DecodeState.col2;
                            int i10 = (DecodeState.row2 * c) + DecodeState.col1;
                            cArr2[DecodeState.index] = cArr[i9];
                            cArr2[DecodeState.index + 1] = cArr[i10];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            str2 = new String(cArr2);
        }
        return str2;
    }
}
