/*
 * Describes the Smaato network for SdkRegistry. getSdkClass references the Smaato SDK class, which
 * fails to resolve when that SDK is absent. createBridge wraps the key from getBridgeKey in a
 * SmaatoBridge. The name and the key are both produced by decode from char data, with the counts
 * and offsets given in the calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoInfoProvider extends AdapterInfo {

    /**
     * Subtracted after the offset is added, so each char shifts by offset minus 132.
     */
    private static final int BASE_SHIFT = 132;

    @Override
    public final String getName() {
        return decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29, false, Color.red(0) + 15, View.MeasureSpec.getSize(0) + 228).intern();
    }

    @Override
    public final Class getSdkClass() {
        return SmaatoSdk.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new SmaatoBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return decode("", 6 - (android.os.Process.myPid() >> 22), true, 3 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0') + 240).intern();
    }

    // Deciphers a string constant: shifts each char, rotates the result and optionally reverses it.
    private static String decode(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // CipherState's index and temp are shared static fields, so all work that uses them runs
        // under its lock.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.idx = 0;
            // length sets the output size and is read from source char by char.
            while (CipherState.idx < length) {
                CipherState.temp = source[CipherState.idx];
                chars[CipherState.idx] = (char) (CipherState.temp + offset);
                chars[CipherState.idx] -= BASE_SHIFT;
                CipherState.idx++;
            }
            // Rotates left by rotation chars. Example: length 5 and rotation 2 turn "abcde" into
            // "cdeab"; the first two chars move to the end.
            if (rotation > 0) {
                CipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CipherState.shift, CipherState.shift);
                System.arraycopy(copy, CipherState.shift, chars, 0, length - CipherState.shift);
            }
            // Reversal comes after rotation, so "cdeab" becomes "baedc".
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
