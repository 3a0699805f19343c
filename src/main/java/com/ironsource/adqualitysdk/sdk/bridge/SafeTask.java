/*
 * Runnable base that runs a subclass's execute and keeps any Throwable from escaping run. A
 * failure goes to reportFailure, which passes it to ErrorReporter.report and writes two lines
 * through Logger, with texts built by decode and joined with the subclass's class name. Any
 * exception thrown while reporting is swallowed too. slot and lastSlot are static counters shared
 * by every subclass and advanced on each run and each report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public abstract class SafeTask implements Runnable {
    private static int slot = 1;
    private static int lastSlot;
    /**
     * The four round keys that decode mixes into every pair of characters.
     */
    private static char keyA = '\u0ce7';
    private static char keyB = '\uc233';
    private static char keyC = '\ue9ab';
    private static char keyD = '\u206b';

    /**
     * Subclasses put their work here; whatever it throws, checked or not, is caught by run.
     */
    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        int nextSlot = lastSlot + 63;
        slot = nextSlot % 128;
        int oddEven = nextSlot % 2;
        try {
            // Catching Throwable rather than Exception also stops Errors, so the thread running
            // this task never receives a failure from execute or from reporting.
            execute();
        } catch (Throwable t) {
            try {
                reportFailure(t);
            } catch (Throwable t2) {
                // reporting failure is best-effort
            }
            return;
        }
        int nextSlot2 = lastSlot + 73;
        slot = nextSlot2 % 128;
        if (nextSlot2 % 2 == 0) {
            return;
        }
    }

    /**
     * Public and not final, so a subclass can replace the reporting; run calls it only after
     * execute has thrown.
     */
    public void reportFailure(Throwable throwable) {
        ErrorReporter.report(decode("", 13 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                decode("", 15 - Color.green(0)).intern() + getClass().getName(),
                decode("", 5 - (byte) KeyEvent.getModifierMetaStateMask()).intern() + getClass().getName()
                        + decode("", 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                throwable);
        Logger.errorNoCause(decode("", 14 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 15).intern()
                        + getClass().getName());
        Logger.errorWithCause(decode("", 14 - (android.os.Process.myTid() >> 22)).intern(),
                decode("", 8 - Color.argb(0, 0, 0, 0)).intern(),
                throwable);
        int nextSlot = slot + 117;
        lastSlot = nextSlot % 128;
        int oddEven = nextSlot % 2;
    }

    // Decodes an obfuscated string two characters at a time with a 16-round block cipher.
    private static String decode(String str, int length) {
        // Characters are consumed two at a time, so str needs an even length, and the result is
        // cut to its first length characters, which must not exceed that count.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock protects the static BlockDecodeState index shared by concurrent decodes.
        synchronized (BlockDecodeState.lock) {
            char[] buffer = new char[chars.length];
            BlockDecodeState.index = 0;
            char[] pair = new char[2];
            while (BlockDecodeState.index < chars.length) {
                pair[0] = chars[BlockDecodeState.index];
                pair[1] = chars[BlockDecodeState.index + 1];
                // The round sum starts at a fixed value and falls by a fixed step after each of
                // the 16 rounds; each round updates the second character from the first and then
                // the first from the new second, so the two steps cannot be swapped.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyA ^ (first >>> 5) + keyB));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyC;
                    pair[0] = (char) (first - ((newSecond >>> 5) + keyD ^ mixed));
                    sum -= 40503;
                }
                buffer[BlockDecodeState.index] = pair[0];
                buffer[BlockDecodeState.index + 1] = pair[1];
                BlockDecodeState.index += 2;
            }
            result = new String(buffer, 0, length);
        }
        return result;
    }
}
