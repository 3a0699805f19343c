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
    private static int flowState;
    private static char[] encodedChars = {};
    private static long decodeKey = -7004983622510535312L;

    private static ISAdQualityLogLevel getLogLevel() {
        int i = flowState + 53;
        flowIndex = i % 128;
        if (!(i % 2 == 0)) {
            return SdkState.getInstance().getLogLevel();
        }
        SdkState.getInstance().getLogLevel();
        throw null;
    }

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

    public static void error(String str, String str2) {
        int i = flowIndex + 15;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        errorWithThrowable(str, str2, null);
        if (z) {
            int i2 = flowIndex + 83;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }

    public static void errorWithThrowable(String str, String str2, Throwable th) {
        int i = flowState + 89;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        emitError(str, str, str2, th, true);
        int i2 = flowIndex + 9;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void errorNoCause(String str, String str2) {
        int i = flowState + 99;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        errorWithCause(str, str2, null);
        int i2 = flowState + 121;
        flowIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        int i3 = 57 / 0;
    }

    public static void errorWithCause(String str, String str2, Throwable th) {
        int i = flowState + 113;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        emitError(str, str, str2, th, false);
        int i2 = flowState + 113;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void errorOptional(String str, String str2, boolean z) {
        int i = flowState + 121;
        flowIndex = i % 128;
        boolean z2 = i % 2 == 0;
        errorTagged(str, str, str2, z);
        int i2 = flowState + 61;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 6 / 0;
    }

    public static void errorTagged(String str, String str2, String str3, boolean z) {
        int i = flowIndex + 9;
        flowState = i % 128;
        boolean z2 = i % 2 == 0;
        emitError(str, str2, str3, null, z);
        int i2 = flowIndex + 19;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    public static void errorWithCauseOptional(String str, String str2, Throwable th, boolean z) {
        int i = flowState + 97;
        flowIndex = i % 128;
        boolean z2 = i % 2 == 0;
        emitError(str, str, str2, th, z);
        int i2 = flowIndex + 57;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    private static void emitError(String str, String str2, String str3, Throwable th, boolean z) {
        boolean z2 = !printsAllLogs();
        if (!z2) {
            Log.e(tagOf(str), str3, th);
            return;
        }
        if (z2 && (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR))) {
            int i = flowState + 45;
            flowIndex = i % 128;
            boolean z3 = i % 2 == 0;
            Log.e(tagOf(str2), str3, th);
        }
        int i2 = flowIndex + 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void info(String str, String str2) {
        int i = flowState + 45;
        flowIndex = i % 128;
        boolean z = i % 2 == 0;
        emitInfo(str, str, str2, true);
    }

    public static void infoUnfiltered(String str, String str2) {
        int i = flowIndex + 31;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        emitInfo(str, str, str2, false);
        int i2 = flowState + 37;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((Logger) null).parentHashCode();
        throw null;
    }

    private static void emitInfo(String str, String str2, String str3, boolean z) {
        boolean printsAll = printsAllLogs();
        if (printsAll) {
            int i = flowIndex + 75;
            flowState = i % 128;
            boolean z2 = i % 2 != 0;
            Log.i(tagOf(str), str3);
            if (!z2) {
                return;
            }
            ((Logger) null).parentHashCode();
            throw null;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            int i3 = flowIndex + 57;
            flowState = i3 % 128;
            if (!(i3 % 2 == 0)) {
                Log.i(tagOf(str2), str3);
                ((Logger) null).parentHashCode();
                throw null;
            }
            Log.i(tagOf(str2), str3);
        }
    }

    public static void debug(String str, String str2) {
        int i = flowState + 29;
        flowIndex = i % 128;
        boolean z = i % 2 != 0;
        emitDebugValue(str, str, str2, null);
        if (z) {
            return;
        }
        throw null;
    }

    public static void debugWithValue(String str, String str2, Object obj) {
        int i = flowIndex + 5;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        emitDebugValue(str, str, str2, obj);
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

    private static void emitDebugValue(String str, String str2, String str3, Object obj) {
        int i = flowIndex + 125;
        flowState = i % 128;
        int i3 = i % 2;
        emitDebug(str, str2, str3, obj, true);
    }

    public static void debugPlain(String str, String str2) {
        int i = flowState + 19;
        flowIndex = i % 128;
        boolean z = i % 2 != 0;
        debugValue(str, str2, null);
        if (z) {
            return;
        }
        throw null;
    }

    public static void debugValue(String str, String str2, Object obj) {
        int i = flowIndex + 109;
        flowState = i % 128;
        boolean z = i % 2 != 0;
        emitDebug(str, str, str2, obj, true);
        int i2 = flowState + 75;
        flowIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        throw null;
    }

    public static void emitDebug(String str, String str2, String str3, Object obj, boolean z) {
        int i2 = flowIndex + 45;
        flowState = i2 % 128;
        boolean z3 = i2 % 2 != 0;
        if (obj != null) {
            str3 = str3 + decode((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0, 0) + 1,
                    -TextUtils.lastIndexOf("", '0', 0, 0)).intern() + obj.toString();
        }
        boolean z4 = !printsAllLogs();
        if (z4) {
            if (z4 && (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG))) {
                int i3 = flowIndex + 25;
                flowState = i3 % 128;
                if (!(i3 % 2 == 0)) {
                    Log.d(tagOf(str2), str3);
                    ((Logger) null).parentHashCode();
                    throw null;
                }
                Log.d(tagOf(str2), str3);
                return;
            }
            return;
        }
        Log.d(tagOf(str), str3);
        int i4 = flowState + 25;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    public static void verbose(String str, String str2) {
        int i = flowIndex + 69;
        flowState = i % 128;
        boolean z = i % 2 == 0;
        emitVerbose(str, str, str2);
        int i2 = flowState + 19;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 44 / 0;
    }

    private static void emitVerbose(String str, String str2, String str3) {
        boolean z2 = !printsAllLogs();
        if (!z2) {
            int i2 = flowIndex + 59;
            flowState = i2 % 128;
            boolean z = i2 % 2 == 0;
            Log.v(tagOf(str), str3);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            int i4 = flowIndex + 93;
            flowState = i4 % 128;
            boolean z3 = i4 % 2 == 0;
            Log.v(tagOf(str2), str3);
        }
    }

    private static String tagOf(String str) {
        String str2 = decode((char) (56993 - View.resolveSize(0, 0)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1,
                22 - ExpandableListView.getPackedPositionGroup(0L)).intern() + str;
        int i = flowState + 7;
        flowIndex = i % 128;
        boolean z = !(i % 2 == 0);
        if (z) {
            return str2;
        }
        int i1 = 59 / 0;
        return str2;
    }

    // Decodes a run of encodedChars starting at offset into a string
    private static String decode(char c, int offset, int length) {
        String result;
        synchronized (DecodeState.lock) {
            char[] cArr = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                cArr[DecodeState.index] = (char) (int) (encodedChars[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ c);
                DecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }

    private int parentHashCode() {
        return super.hashCode();
    }
}
