/*
 * Provides one shared expression with no source position that evaluates to an EvalResult holding
 * null. A character table and an offset are set once by initStatics. Two static counters are
 * advanced by getInstance, evaluate and toString on each call, and their parity picks the path
 * each method takes. decode maps each input value, taken back to front, through the table and then
 * subtracts the offset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class EmptyExpression extends Expression {
    private static boolean flagB;
    private static EmptyExpression instance;
    private static boolean flagA;
    private static int counter = 1;
    private static int state = 0;
    private static int offset;
    private static char[] table;

    static {
        // initStatics must run first, since decode reads the table, the offset and the flags that
        // it sets.
        initStatics();
        instance = new EmptyExpression();
        int i = counter + 39;
        state = i % 128;
        int i2 = i % 2;
    }
    
    public EmptyExpression() {
        super(SourcePosition.of("", -1));
    }

    static void initStatics() {
        // With flagA true, decode takes its byte path; the char and int paths are reached only
        // while flagA is false.
        flagB = true;
        flagA = true;
        offset = 49;
        table = new char[] {};
    }

    /**
     * Returns the instance the static block built: the same object on every call.
     */
    public static synchronized EmptyExpression getInstance() {
        int i = counter + 101;
        state = i % 128;
        int i2 = i % 2;
        EmptyExpression empty = instance;

        int i3 = state + 53;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return empty;
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
        // The result carries no value and neither a break nor a return flag.
        EvalResult result = new EvalResult(null);

        int i2 = state + 27;
        counter = i2 % 128;
        int i3 = i2 % 2;
        if (!(i3 == 0)) {
            return result;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int i = counter + 49;
        state = i % 128;
        int i2 = i % 2;
        // The number passed to decode depends on the counter's parity: 6 or 127, since
        // TextUtils.indexOf of an empty string in an empty string is 0.
        String str = decode(null, !(i2 != 0) ? TextUtils.indexOf("", "") + 6 : TextUtils.indexOf("", "") + 127, null, "").intern();
        
        return str;
    }

    // Looks up each source value, read back to front, in the character table.
    private static String decode(String str, int i, int[] iArr, String str2) {
        try {
            // Text is turned into ISO-8859-1 bytes, one byte per char. Bytes are signed, so the
            // value added to the table index runs from -128 to 127.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (TableCipherState.lock) {
                char[] cArr = table;
                int i2 = offset;
                if (flagA) {
                    TableCipherState.length = bytes.length;
                    char[] cArr2 = new char[TableCipherState.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // Example: for two bytes b0 and b1, out[0] is table[b1 + i] - offset and
                        // out[1] is table[b0 + i] - offset.
                        cArr2[TableCipherState.index] = (char) (cArr[bytes[(TableCipherState.length - 1) - TableCipherState.index] + i] - i2);
                        TableCipherState.index++;
                    }
                    return new String(cArr2);
                } else if (flagB) {
                    TableCipherState.length = charArray.length;
                    char[] cArr3 = new char[TableCipherState.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // The char and int paths subtract i from each value before the lookup,
                        // where the byte path adds it.
                        cArr3[TableCipherState.index] = (char) (cArr[charArray[(TableCipherState.length - 1) - TableCipherState.index] - i] - i2);
                        TableCipherState.index++;
                    }
                    return new String(cArr3);
                } else {
                    TableCipherState.length = iArr.length;
                    char[] cArr4 = new char[TableCipherState.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        cArr4[TableCipherState.index] = (char) (cArr[iArr[(TableCipherState.length - 1) - TableCipherState.index] - i] - i2);
                        TableCipherState.index++;
                    }
                    return new String(cArr4);
                }
            }
        } catch (Throwable th) {
            // Any failure, including the checked UnsupportedEncodingException that getBytes
            // declares, is rethrown unwrapped through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
