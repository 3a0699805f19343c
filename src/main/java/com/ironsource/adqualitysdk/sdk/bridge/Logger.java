/*
 * Routes SDK log messages to android.util.Log at error, info, debug and verbose levels. Public
 * wrappers feed a private emit method for each level; each emit method asks SdkState whether every
 * log should print, and if so logs at once under the plain tag. Otherwise it logs under the level
 * tag only when the call allows level filtering and the configured ISAdQualityLogLevel accepts
 * that level. Every tag gets a decoded prefix from tagOf, and debug messages may get a value
 * appended. The two static counters are updated on every call; their parity picks which branch
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {

    // Counters driving the parity checks in every method
    private static int flowIndex = 1;
    /**
     * Each update is a small sum taken modulo 128, so it holds values in 0..127 and can't
     * overflow.
     */
    private static int flowState;
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character position in decode, so each position is XORed with a different
     * mask.
     */
    private static long decodeKey = -7004983622510535312L;

    /**
     * Only an odd sum reaches the return; with flowState 0, 0+53 gives 53, so flowIndex becomes 53
     * and the configured level is returned.
     */
    private static ISAdQualityLogLevel getLogLevel() {
        int i = flowState + 53;
        flowIndex = i % 128;
        if (!(i % 2 == 0)) {
            return SdkState.getInstance().getLogLevel();
        }
        SdkState.getInstance().getLogLevel();
        throw null;
    }

    /**
     * Only an even sum reaches the return; with flowIndex 1, 1+43 gives 44, so the print-all flag
     * from SdkState is returned.
     */
    private static boolean printsAllLogs() {
        int i = flowIndex + 43;
        flowState = i % 128;
        if (i % 2 != 0) {
            SdkState.getInstance().printsAllLogs();
            ((Logger) null).parentHashCode();
            throw null;
        }
        return SdkState.getInstance().printsAllLogs();
    }

    /**
     * Passes a null throwable, so only the message is logged.
     */
    public static void error(String tag, String message) {
        int i = flowIndex + 15;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        errorWithThrowable(tag, message, null);
        if (z) {
            int i2 = flowIndex + 83;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }

    /**
     * Passes true for level filtering, so this error can print through the level check as well as
     * in print-all mode.
     */
    public static void errorWithThrowable(String tag, String message, Throwable th) {
        int i = flowState + 89;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        emitError(tag, tag, message, th, true);
        int i2 = flowIndex + 9;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Goes through errorWithCause with no throwable, so it prints only in print-all mode.
     */
    public static void errorNoCause(String tag, String message) {
        int i = flowState + 99;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        errorWithCause(tag, message, null);
        int i2 = flowState + 121;
        flowIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        int i3 = 57 / 0;
    }

    /**
     * Passes false for level filtering, so outside print-all mode nothing is logged whatever the
     * configured level.
     */
    public static void errorWithCause(String tag, String message, Throwable th) {
        int i = flowState + 113;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        emitError(tag, tag, message, th, false);
        int i2 = flowState + 113;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Lets the caller choose level filtering; the tag is reused as the level tag.
     */
    public static void errorOptional(String tag, String message, boolean printByLevel) {
        int i = flowState + 121;
        flowIndex = i % 128;
        boolean z2 = i % 2 == 0;
        errorTagged(tag, tag, message, printByLevel);
        int i2 = flowState + 61;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 6 / 0;
    }

    /**
     * Only this error wrapper lets the tag used under level filtering differ from the print-all
     * tag.
     */
    public static void errorTagged(String tag, String levelTag, String message, boolean printByLevel) {
        int i = flowIndex + 9;
        flowState = i % 128;
        boolean z2 = i % 2 == 0;
        emitError(tag, levelTag, message, null, printByLevel);
        int i2 = flowIndex + 19;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    public static void errorWithCauseOptional(String tag, String message, Throwable th, boolean printByLevel) {
        int i = flowState + 97;
        flowIndex = i % 128;
        boolean z2 = i % 2 == 0;
        emitError(tag, tag, message, th, printByLevel);
        int i2 = flowIndex + 57;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    /**
     * Print-all mode wins and uses tag; otherwise levelTag is used, and only when printByLevel is
     * true and the level accepts ERROR.
     */
    private static void emitError(String tag, String levelTag, String message, Throwable th, boolean printByLevel) {
        boolean z2 = !printsAllLogs();
        if (!z2) {
            Log.e(tagOf(tag), message, th);
            return;
        }
        // z2 is already true on this path, so the test rests on printByLevel and the configured
        // level.
        if (z2 && (printByLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR))) {
            int i = flowState + 45;
            flowIndex = i % 128;
            boolean z3 = i % 2 == 0;
            Log.e(tagOf(levelTag), message, th);
        }
        int i2 = flowIndex + 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Level filtering is on, so INFO must pass the configured level unless print-all mode is set.
     */
    public static void info(String tag, String message) {
        int i = flowState + 45;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        emitInfo(tag, tag, message, true);
    }

    /**
     * Passes false, so outside print-all mode this message is never logged.
     */
    public static void infoUnfiltered(String tag, String message) {
        int i = flowIndex + 31;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        emitInfo(tag, tag, message, false);
        int i2 = flowState + 37;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    /**
     * The same routing as emitError, applied to Log.i at the INFO level.
     */
    private static void emitInfo(String tag, String levelTag, String message, boolean printByLevel) {
        boolean printsAll = printsAllLogs();
        if (printsAll) {
            int i = flowIndex + 75;
            flowState = i % 128;
            boolean z2 = i % 2 != 0;
            Log.i(tagOf(tag), message);
            if (!z2) {
                return;
            }
            ((Logger) null).parentHashCode();
            throw null;
        }
        if (printByLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            int i3 = flowIndex + 57;
            flowState = i3 % 128;
            if (!(i3 % 2 == 0)) {
                Log.i(tagOf(levelTag), message);
                ((Logger) null).parentHashCode();
                throw null;
            }
            Log.i(tagOf(levelTag), message);
        }
    }

    /**
     * A null value means emitDebug appends nothing.
     */
    public static void debug(String tag, String message) {
        int i = flowState + 29;
        flowIndex = i % 128;
        boolean z = i % 2 != 0;
        emitDebugValue(tag, tag, message, null);
        if (z) {
            return;
        }
        throw null;
    }

    /**
     * obj is turned into text with toString and appended after a decoded separator.
     */
    public static void debugWithValue(String tag, String message, Object obj) {
        int i = flowIndex + 5;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        emitDebugValue(tag, tag, message, obj);
        if (z) {
            int i2 = flowState + 11;
            flowIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 32 / 0;
                return;
            }
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    /**
     * Always turns level filtering on, so debug and debugWithValue never skip the level check.
     */
    private static void emitDebugValue(String tag, String levelTag, String message, Object obj) {
        int i = flowIndex + 125;
        flowState = i % 128;
        int i3 = i % 2;
        emitDebug(tag, levelTag, message, obj, true);
    }

    /**
     * Same as debugValue with no value, so the message is logged unchanged.
     */
    public static void debugPlain(String tag, String message) {
        int i = flowState + 19;
        flowIndex = i % 128;
        boolean z = i % 2 != 0;
        debugValue(tag, message, null);
        if (z) {
            return;
        }
        throw null;
    }

    /**
     * Calls emitDebug directly with level filtering on, skipping emitDebugValue.
     */
    public static void debugValue(String tag, String message, Object obj) {
        int i = flowIndex + 109;
        flowState = i % 128;
        boolean z = i % 2 != 0;
        emitDebug(tag, tag, message, obj, true);
        int i2 = flowState + 75;
        flowIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        throw null;
    }

    /**
     * Public entry for debug logging; printByLevel false restricts output to print-all mode.
     */
    public static void emitDebug(String tag, String levelTag, String message, Object obj, boolean printByLevel) {
        int i2 = flowIndex + 45;
        flowState = i2 % 128;
        boolean z3 = i2 % 2 != 0;
        // The suffix is built before the mode check, so both branches log the same extended
        // message.
        if (obj != null) {
            message = message + decode((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1,
                    -TextUtils.lastIndexOf("", '0', 0, 0)).intern() + obj.toString();
        }
        // Not print-all mode: log under levelTag only when printByLevel holds and DEBUG passes the
        // level; the print-all path at the end uses tag.
        boolean z4 = !printsAllLogs();
        if (z4) {
            if (z4 && (printByLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG))) {
                int i3 = flowIndex + 25;
                flowState = i3 % 128;
                if (!(i3 % 2 == 0)) {
                    Log.d(tagOf(levelTag), message);
                    ((Logger) null).parentHashCode();
                    throw null;
                }
                Log.d(tagOf(levelTag), message);
                return;
            }
            return;
        }
        Log.d(tagOf(tag), message);
        int i4 = flowState + 25;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Verbose has no filtering flag; emitVerbose always checks the level outside print-all mode.
     */
    public static void verbose(String tag, String message) {
        int i = flowIndex + 69;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        emitVerbose(tag, tag, message);
        int i2 = flowState + 19;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 44 / 0;
    }

    /**
     * Unlike the other levels, no printByLevel argument exists, so the level alone decides outside
     * print-all mode.
     */
    private static void emitVerbose(String tag, String levelTag, String message) {
        boolean z2 = !printsAllLogs();
        if (!z2) {
            int i2 = flowIndex + 59;
            flowState = i2 % 128;
            boolean z = i2 % 2 == 0;
            Log.v(tagOf(tag), message);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int i4 = flowIndex + 93;
            flowState = i4 % 128;
            boolean z3 = i4 % 2 == 0;
            Log.v(tagOf(levelTag), message);
        }
    }

    /**
     * Prepends a decoded prefix to name, so every line this class logs shares that prefix.
     */
    private static String tagOf(String name) {
        String tag = decode((char) (56993 - View.resolveSize(0, 0)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1,
                22 - ExpandableListView.getPackedPositionGroup(0L)).intern() + name;
        int i = flowState + 7;
        flowIndex = i % 128;
        boolean z = !(i % 2 == 0);
        if (z) {
            return tag;
        }
        int i1 = 59 / 0;
        return tag;
    }

    // Decodes a run of encodedChars starting at offset into a string
    private static String decode(char c, int offset, int length) {
        String result;
        // DecodeState.index is shared static state used as the loop counter; the lock keeps
        // concurrent decodes from advancing each other's index.
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The character at position k is encodedChars[offset+k] XOR k*decodeKey XOR c; the
                // long result is narrowed to int and then to char, keeping its low 16 bits.
                cArr[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ c);
                DecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    /**
     * Returns Object's identity hash code rather than any override.
     */
    private int parentHashCode() {
        return super.hashCode();
    }
}
