/*
 * Exposes reflection to script calls: each public static method reads typed values from a script
 * argument list with argument and returns a new instance, a char, an array class or whether a
 * method exists. newInstance passes the class, the constructor arguments and an optional type list
 * to ReflectionUtils. It logs any failure through SdkLogger with a message built by decodeString.
 * Every method steps the shared static counters index and lastIndex modulo 128, and their parity
 * chooses between branches, so the path a call takes depends on the calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionBridge
        extends BaseCommand {

    private static int index = 1;
    private static int lastIndex;
    private static char[] charTable = {};
    private static boolean useByteTable = true;
    private static boolean useCharTable = true;
    private static int offset = 294;

    public static Object newInstance(ScriptInstance tracker, List<Object> args)
            throws UnsupportedEncodingException {
        // Argument 0 must be the class to build. Argument 1, when present, replaces the empty
        // parameter list.
        Class<?> clazz = argument(args, 0, Class.class);
        List<Object> parameters = new ArrayList<Object>();
        List<Class<?>> types = null;
        if (args.size() > 1) {
            parameters = argument(args, 1, List.class);
        }
        // A third argument means explicit parameter types. The counter's parity picks the list
        // slot; for example, lastIndex 0 gives 17, which is odd, so slot 2 is read.
        if (args.size() > 2) {
            int counter = lastIndex + 17;
            index = counter % 128;
            types = (List<Class<?>>) (counter % 2 == 0
                    ? argument(args, 4, List.class)
                    : argument(args, 2, List.class));
        }
        try {
            // The type list is copied into a Class array so ReflectionUtils can match a
            // constructor by signature. Without types, the overload that takes only the parameters
            // is used.
            if (types != null) {
                Class<?>[] typesArray = new Class<?>[types.size()];
                types.toArray(typesArray);
                return ReflectionUtils.newInstanceWithTypes(clazz, parameters, typesArray);
            } else {
                return ReflectionUtils.newInstance(clazz, parameters);
            }
        } catch (Exception ex) {
            // The log message carries the class name, the parameters and, only when given, the
            // types. The exception is not rethrown, and the method falls through to return null.
            SdkLogger.error(tracker.getTag(),
                    decodeString(null, 126 - TextUtils.indexOf("", '0'), null, "").intern()
                    + clazz.getName()
                    + decodeString(null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, "").intern()
                    + parameters
                    + (types != null
                    ? decodeString(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null,
                            "").intern() + types
                    : ""),
                    ex);
            int counter = index + 99;
            lastIndex = counter % 128;
        }
        return null;
    }

    public static char toChar(List<Object> args) {
        int counter = index + 103;
        lastIndex = counter % 128;
        // Any Number is accepted, and its int value is narrowed to a char, so only the low 16 bits
        // survive; for example, 65601 (0x10041) becomes 'A'.
        char value = (char) argument(args, 0, Number.class).intValue();
        int nextCounter = lastIndex + 99;
        index = nextCounter % 128;
        return value;
    }

    public static Class<?> arrayClass(List<Object> args) {
        int counter = lastIndex + 69;
        index = counter % 128;
        // A zero-length array of the component type is built only to read its class; for example,
        // String.class yields the String[] class.
        Class<?> arrayClass = Array.newInstance(argument(args, 0, Class.class), 0).getClass();
        int nextCounter = index + 75;
        lastIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            return arrayClass;
        }
        // Odd counter: fails with an ArithmeticException
        int fault = 4 / 0;
        return arrayClass;
    }

    public static boolean methodExists(List<Object> args) {
        int counter = index + 35;
        lastIndex = counter % 128;
        boolean found;
        // Counter parity decides which argument slots supply the target object, the method name
        // and the parameter-type list.
        if (counter % 2 == 0) {
            found = ReflectionUtils.findMethod(argument(args, 0, Object.class),
                    argument(args, 1, String.class),
                    argument(args, 2, List.class)) != null;
        } else {
            found = ReflectionUtils.findMethod(argument(args, 1, Object.class),
                    argument(args, 0, String.class),
                    argument(args, 4, List.class)) != null;
        }
        // A null from findMethod means no matching method, and that is reported as false.
        if (!found) {
            return false;
        }
        int nextCounter = index + 39;
        lastIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            return true;
        }
        throw null;
    }

    // Decodes an obfuscated string constant from the byte, char or int source, read back to front
    private static String decodeString(String charSource, int shift, int[] codes, String byteSource)
            throws UnsupportedEncodingException {
        // Exactly one source is decoded per call: useByteTable takes precedence, then
        // useCharTable, and the int array is the fallback.
        byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
        char[] chars = charSource != null ? charSource.toCharArray() : null;
        String result;
        // DecodeState3's position and length are static and shared, so the lock keeps two threads
        // from overwriting each other's progress.
        synchronized (DecodeState3.lock) {
            char[] table = ReflectionBridge.charTable;
            int base = ReflectionBridge.offset;
            if (ReflectionBridge.useByteTable) {
                char[] decoded = new char[DecodeState3.length = bytes.length];
                DecodeState3.position = 0;
                while (DecodeState3.position < DecodeState3.length) {
                    // The source is read back to front, so for a three-element source, output 0
                    // comes from element 2. Each element, moved by shift, indexes charTable, and
                    // offset is subtracted from the entry. The byte branch adds shift, while the
                    // other two branches subtract it.
                    decoded[DecodeState3.position] = (char) (table[bytes[DecodeState3.length - 1
                            - DecodeState3.position] + shift] - base);
                    DecodeState3.position++;
                }
                return new String(decoded);
            }
            if (ReflectionBridge.useCharTable) {
                char[] decoded = new char[DecodeState3.length = chars.length];
                DecodeState3.position = 0;
                while (DecodeState3.position < DecodeState3.length) {
                    decoded[DecodeState3.position] = (char) (table[chars[DecodeState3.length - 1
                            - DecodeState3.position] - shift] - base);
                    DecodeState3.position++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[DecodeState3.length = codes.length];
            DecodeState3.position = 0;
            while (DecodeState3.position < DecodeState3.length) {
                decoded[DecodeState3.position] = (char) (table[codes[DecodeState3.length - 1
                        - DecodeState3.position] - shift] - base);
                DecodeState3.position++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
