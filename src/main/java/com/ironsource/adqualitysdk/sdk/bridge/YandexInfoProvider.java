/*
 * Describes one ad SDK adapter to the bridge layer: it reports the MobileAds entry class, two
 * decoded strings used as name and bridge key, and builds a YandexBridge bound to that key. Each
 * string is rebuilt on every call by decode, with arguments computed from platform calls, then
 * interned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexInfoProvider extends AdapterInfo {

    /**
     * Subtracted from every char after the offset is added, so each char moves by a net of offset
     * minus 62.
     */
    private static final int BASE_SHIFT = 62;

    @Override
    public final String getName() {
        return decode("", 38 - ExpandableListView.getPackedPositionGroup(0L), false, 34 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 158).intern();
    }

    @Override
    public final Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        // The bridge gets the same decoded key that getBridgeKey returns, so both sides agree on
        // it.
        return new YandexBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return decode("", 6 - TextUtils.getTrimmedLength(""), true, 5 - View.MeasureSpec.makeMeasureSpec(0, 0), 170 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
    }

    // Deciphers a string constant: shifts each char, rotates the result and optionally reverses it.
    private static String decode(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // Every caller shares the CipherState fields as loop counter and scratch space, so
        // decoding must hold this lock or concurrent calls would corrupt each other's index.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.idx = 0;
            while (CipherState.idx < length) {
                CipherState.temp = source[CipherState.idx];
                chars[CipherState.idx] = (char) (CipherState.temp + offset);
                chars[CipherState.idx] -= BASE_SHIFT;
                CipherState.idx++;
            }
            // Rotates left by rotation places, which must lie between 1 and length: for length 5
            // and rotation 2, "abcde" becomes "cdeab", since copy[0..1] lands at the end and
            // copy[2..4] at the front.
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, chars, 0, length - CipherState.shift);
            }
            // Reversal runs after the rotation, so swapping these two steps would give a different
            // string for any rotation above zero.
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.idx = 0;
                while (CipherState.idx < length) {
                    reversed[CipherState.idx] = chars[(length - CipherState.idx) - 1];
                    CipherState.idx++;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }
}
