/*
 * The script's break statement. Evaluating it yields an empty result marked as a break, which
 * BlockStatement hands on at once, skipping the block's remaining statements. toString gets its
 * text from the private decoder, which shares CipherState's fields under CipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class BreakStatement extends Statement {
    private static int seedB = 1;
    private static int seedA = 0;
    /**
     * The offset that decode subtracts from every shifted character.
     */
    private static int seedC = 169;

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        EvalResult result = new EvalResult(null);
        // This flag, not the null value, is what makes BlockStatement stop and return this result
        // instead of running the next statement.
        result.setBreak();

        int i = seedA + 75;
        seedB = i % 128;
        int i2 = i % 2;

        return result;
    }

    @Override
    public final String toString() {
        int i = seedB + 31;
        seedA = i % 128;
        int i2 = i % 2;
        String str = decode("", Drawable.resolveOpacity(0, 0) + 9, true, 5 - (byte) KeyEvent.getModifierMetaStateMask(), 272 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();

        int i3 = seedB + 115;
        seedA = i3 % 128;
        int i4 = i3 % 2;
        
        return str;
    }

    // Shifts every character, then optionally rotates and reverses the result.
    private static String decode(String str, int i, boolean z, int i2, int i3) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // CipherState's index, temp and rotation are static and shared, so this lock keeps two
        // decodes from overwriting each other's position.
        synchronized (CipherState.lock) {
            char[] cArr = new char[i];
            CipherState.index = 0;
            while (CipherState.index < i) {
                CipherState.temp = charArray[CipherState.index];
                cArr[CipherState.index] = (char) (CipherState.temp + i3);
                cArr[CipherState.index] = (char) (cArr[CipherState.index] - seedC);
                CipherState.index++;
            }
            // Rotates left by i2. For example, with i=4, i2=1 and shifted characters abcd, the
            // last i2 slots get a and the front gets bcd, giving bcda.
            if (i2 > 0) {
                CipherState.rotation = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - CipherState.rotation, CipherState.rotation);
                System.arraycopy(cArr2, CipherState.rotation, cArr, 0, i - CipherState.rotation);
            }
            // Reversal runs after the rotation, so with z true the example bcda becomes adcb.
            if (z) {
                char[] cArr3 = new char[i];
                CipherState.index = 0;
                while (CipherState.index < i) {
                    cArr3[CipherState.index] = cArr[(i - CipherState.index) - 1];
                    CipherState.index++;
                }
                cArr = cArr3;
            }
            result = new String(cArr);
        }
        return result;
    }
}
