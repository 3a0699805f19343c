/*
 * Wraps a reflective handle (a Field, a Collection or a Map) together with the object it belongs
 * to and a companion accessor, and exposes it both as a ReflectiveAccessor and as a BridgeHandler.
 * invoke receives a contract name, narrows it by hashCode, confirms it by equality against a name
 * rebuilt by decodeTable or decodeShift, and dispatches to one of ten operations such as reading
 * or writing the field. All instances share the static slot and lastSlot counters; every operation
 * except the constructors, the two decoders and baseHashCode advances them by a fixed step modulo
 * 128, and the parity of that sum chooses the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends BaseCommand implements BridgeHandler, ReflectiveAccessor<T> {
    /**
     * lastSlot and slot form one shared step counter: an operation adds its own constant to one of
     * them, stores the result modulo 128 in the other and tests the parity of the sum, so calls on
     * any instance move the same pair.
     */
    private static int lastSlot;
    private static int slot = 1;
    /**
     * seedA is added to the lengthBase argument of decodeTable, seedB to its firstChar argument,
     * and offset to every table index it reads.
     */
    private static int seedA = 111;
    private static int seedB = -1476488569;
    /**
     * Tables read by decodeTable; keyBytes is used whenever it is non-null, keyShorts only when it
     * is null.
     */
    private static short[] keyShorts;
    private static int offset = -756169735;
    private static byte[] keyBytes = {};
    /**
     * Subtracted from every character that decodeShift produces.
     */
    private static int charShift = 0;

    /**
     * Each constructor sets exactly one of field, collection or map and leaves the other two null,
     * which is how hasField, hasCollection and hasMap tell the three forms apart.
     */
    private Field field;
    /**
     * The object the field is read from or written to; for the collection and map forms it is what
     * get returns.
     */
    private Object target;
    /**
     * Handed back unchanged by getDelegate; nothing else in this class calls into it.
     */
    private ReflectiveAccessor delegate;
    private Collection collection;
    private Map map;

    ReflectiveValue(Field field, Object target, ReflectiveAccessor delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectiveValue(Collection collection, Object target, ReflectiveAccessor delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    ReflectiveValue(Map map, Object target, ReflectiveAccessor delegate) {
        this.map = map;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * On the even-parity path a field-backed value is read with Field.get on target, and an
     * exception from that read is swallowed so the method falls through to return null. For the
     * collection and map forms it returns target itself, not the collection or map. Example: with
     * slot at 1, 1 + 65 = 66 is even, so this lookup runs.
     */
    @Override
    public final T get() {
        int nextSlot = slot + 65;
        lastSlot = nextSlot % 128;
        if (nextSlot % 2 == 0) {
            boolean hasField = hasField();
            if (hasField) {
                try {
                    return (T) field.get(target);
                } catch (Exception ignored) {
                    // ignored
                }
            } else if (hasCollection() || hasMap()) {
                Object value = target;
                int nextSlot2 = lastSlot + 1;
                slot = nextSlot2 % 128;
                int oddEven = nextSlot2 % 2;
                return (T) value;
            }
            // Reached when the field read failed or when none of field, collection or map is set.
            int nextSlot3 = lastSlot + 107;
            slot = nextSlot3 % 128;
            int oddEven2 = nextSlot3 % 2;
            return null;
        }
        hasField();
        ((ReflectiveValue<?>) null).baseHashCode();
        throw null;
    }

    /**
     * Writes value into the field on target; any exception such as an access or type mismatch is
     * swallowed, and no write is made for the collection and map forms. Example: with slot at 1, 1
     * + 33 = 34 is even, so the write is attempted.
     */
    private void set(T value) {
        int nextSlot = slot + 33;
        lastSlot = nextSlot % 128;
        int oddEven = nextSlot % 2;
        if (oddEven == 0) {
            if (hasField()) {
                try {
                    field.set(target, value);
                    return;
                } catch (Exception ignored) {
                    // ignored
                }
            }
            // After a failed or skipped write the counter moves on by 67 and an odd sum ends the
            // call quietly.
            int nextSlot2 = lastSlot + 67;
            slot = nextSlot2 % 128;
            if (nextSlot2 % 2 != 0) {
                return;
            }
            ((ReflectiveValue<?>) null).baseHashCode();
            throw null;
        }
        hasField();
        ((ReflectiveValue<?>) null).baseHashCode();
        throw null;
    }

    /**
     * Returns the wrapped Field, which is null for the collection and map forms.
     */
    @Override
    public final Field getField() {
        int nextSlot = slot + 39;
        int modSlot = nextSlot % 128;
        lastSlot = modSlot;
        Field field;
        if (nextSlot % 2 == 0) {
            field = this.field;
        } else {
            field = this.field;
            int failure = 30 / 0;
        }
        modSlot += 111;
        slot = modSlot % 128;
        int oddEven = modSlot % 2;
        return field;
    }

    /**
     * True only when this instance was built around a Field; the test reads slot rather than
     * lastSlot, so its parity depends on slot alone, e.g. 1 + 57 = 58 with slot at 1.
     */
    private boolean hasField() {
        int current = slot;
        int nextSlot = current + 57;
        lastSlot = nextSlot % 128;
        if (nextSlot % 2 == 0) {
            if (this.field != null) {
                return true;
            }
        } else {
            Field field = this.field;
            int failure = 49 / 0;
            if (field != null) {
                return true;
            }
        }
        current += 29;
        lastSlot = current % 128;
        if (current % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * True when this instance was built around a Collection; a null collection also advances slot
     * by 87 before returning false.
     */
    private boolean hasCollection() {
        int nextSlot = slot + 93;
        int modSlot = nextSlot % 128;
        lastSlot = modSlot;
        if (nextSlot % 2 == 0) {
            if (this.collection == null) {
                modSlot += 87;
                slot = modSlot % 128;
                if (modSlot % 2 != 0) {
                    return false;
                }
                int failure = 86 / 0;
                return false;
            }
            return true;
        }
        ((ReflectiveValue<?>) null).baseHashCode();
        throw null;
    }

    /**
     * True when this instance was built around a Map; the even-parity branch is where the null
     * check happens.
     */
    private boolean hasMap() {
        int current = slot;
        int nextSlot = current + 89;
        lastSlot = nextSlot % 128;
        if (nextSlot % 2 == 0) {
            if (this.map != null) {
                return true;
            }
            current += 57;
            lastSlot = current % 128;
            if (current % 2 == 0) {
                return false;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns the wrapped collection with no parity test, advancing slot from lastSlot and then
     * lastSlot from slot.
     */
    private Collection getCollection() {
        int nextSlot = lastSlot + 3;
        int modSlot = slot = nextSlot % 128;
        int oddEven = nextSlot % 2;
        Collection collection = this.collection;
        int nextSlot2 = modSlot + 63;
        lastSlot = nextSlot2 % 128;
        int oddEven2 = nextSlot2 % 2;
        return collection;
    }

    /**
     * Returns the wrapped map on the odd-parity path, counting from lastSlot rather than slot.
     */
    private Map getMap() {
        int nextSlot = lastSlot + 45;
        slot = nextSlot % 128;
        if (nextSlot % 2 != 0) {
            return this.map;
        }
        throw null;
    }

    /**
     * Returns the companion accessor passed to the constructor, which no other method here reads.
     */
    private ReflectiveAccessor getDelegate() {
        int nextSlot = slot + 1;
        int modSlot = nextSlot % 128;
        lastSlot = modSlot;
        if (nextSlot % 2 == 0) {
            ReflectiveAccessor delegate = this.delegate;
            modSlot += 17;
            slot = modSlot % 128;
            int oddEven = modSlot % 2;
            return delegate;
        }
        throw null;
    }

    /**
     * Returns the object the handle belongs to, the same value get yields for the collection and
     * map forms.
     */
    private Object getTarget() {
        int nextSlot = lastSlot + 25;
        slot = nextSlot % 128;
        if (nextSlot % 2 != 0) {
            return this.target;
        }
        throw null;
    }

    /**
     * contract must be non-null because its hashCode is taken first. The hash switch picks one
     * candidate name and equals against the rebuilt name confirms it, so a string that only shares
     * a hash gets index -1 and the call returns null. The second switch then maps 0 to get, 1 to
     * set with the first argument, 2 to hasField, 3 to getField, 4 to hasCollection, 5 to
     * getCollection, 6 to hasMap, 7 to getMap, 8 to getDelegate and 9 to getTarget.
     */
    @Override
    public final Object invoke(String contract, List<Object> arguments, CallContext context) {
        int nextSlot = slot + 31;
        lastSlot = nextSlot % 128;
        if (nextSlot % 2 == 0) {
            int hashCode = contract.hashCode();
            // Starts at 8, which only the 700591008 branch can keep, since every other branch
            // assigns index; that branch therefore reaches getDelegate when its parity test leaves
            // index alone.
            int index = 8;
            switch (hashCode) {
                case -2039060844:
                    // Each comparison rebuilds its name on every call, so the decoders run once
                    // per matching hash, not once per class.
                    if (contract.equals(decodeShift("",
                            13 - KeyEvent.keyCodeFromString(""), false, 4 - View.combineMeasuredStates(0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 104).intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case -1661939189: {
                    int length = ExpandableListView.getPackedPositionType(0L) + 11;
                    int rotation = (android.os.Process.myPid() >> 22) + 10;
                    float minVolume = AudioTrack.getMinVolume();
                    if (contract.equals(decodeShift("", length, false, rotation,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 103).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1249356250: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    long uptime = SystemClock.uptimeMillis();
                    if (contract.equals(decodeShift("",
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5,
                            false, uptime < 0L ? -1 : uptime == 0L ? 0 : 1,
                            ExpandableListView.getPackedPositionChild(0L) + 102).intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 100472786:
                    if (contract.equals(decodeShift("", 5 - KeyEvent.normalizeMetaState(0), false,
                            (android.os.Process.myTid() >> 22) + 1, (ViewConfiguration.getTapTimeout() >> 16) + 101)
                            .intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 429960040:
                    if (contract.equals(decodeTable(AndroidCharacter.getMirror('0') + 756169703,
                            (short) (-15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            ExpandableListView.getPackedPositionChild(0L) + 1476488675, (byte) (Color.alpha(0) + 71),
                            -112 - View.combineMeasuredStates(0, 0)).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 700591008:
                    if (contract.equals(decodeShift("",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 9, false,
                            -TextUtils.lastIndexOf("", '0', 0),
                            104 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        int nextSlot2 = lastSlot + 115;
                        slot = nextSlot2 % 128;
                        // An even sum sets index to 102, which no case handles, so the call
                        // returns null instead of reaching getDelegate.
                        if (nextSlot2 % 2 == 0) {
                            index = 102;
                        }
                        break;
                    }
                    index = -1;
                    break;
                case 1406685743:
                    if (contract.equals(decodeShift("",
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 8, false,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 105).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 1953253188:
                    if (contract.equals(decodeTable(Color.alpha(0) + 756169743, (short) (110 - TextUtils.indexOf("", "")),
                            KeyEvent.keyCodeFromString("") + 1476488672, (byte) (58 - MotionEvent.axisFromString("")),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) - 112).intern())) {
                        int nextSlot2 = lastSlot + 85;
                        slot = nextSlot2 % 128;
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 1967798203: {
                    if (!contract.equals(decodeTable(Color.rgb(0, 0, 0) + 772946951,
                            (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 112),
                            1476488672 - View.resolveSizeAndState(0, 0, 0),
                            (byte) (39 - TextUtils.indexOf("", '0', 0, 0)), TextUtils.indexOf("", "") - 112)
                            .intern())) {
                        index = -1;
                        break;
                    }
                    // For this one name the parity of the counter decides between set (1) and get
                    // (0).
                    int nextSlot2 = slot + 31;
                    lastSlot = nextSlot2 % 128;
                    if (nextSlot2 % 2 != 0) {
                        index = 1;
                        break;
                    }
                    index = 0;
                    break;
                }
                case 2058833392:
                    if (contract.equals(decodeShift("",
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 7, true,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 100).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    return get();
                case 1:
                    set((T) argument(arguments, 0, Object.class));
                    return null;
                case 2:
                    return hasField();
                case 3:
                    return getField();
                case 4: {
                    // hasCollection is boxed into a Boolean so it can be returned as an Object.
                    Boolean result = hasCollection();
                    int nextSlot2 = slot + 97;
                    lastSlot = nextSlot2 % 128;
                    if (nextSlot2 % 2 == 0) {
                        return result;
                    }
                    throw null;
                }
                case 5:
                    return getCollection();
                case 6:
                    return hasMap();
                case 7: {
                    Map map = getMap();
                    int nextSlot2 = lastSlot + 115;
                    slot = nextSlot2 % 128;
                    if (nextSlot2 % 2 == 0) {
                        int failure = 72 / 0;
                        return map;
                    }
                    return map;
                }
                case 8:
                    return getDelegate();
                case 9:
                    return getTarget();
                default:
                    return null;
            }
        }
        contract.hashCode();
        throw null;
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decodeTable(int start, short shift, int firstChar, byte xorKey, int lengthBase) {
        // Builds a string one character at a time from firstChar and a run of table entries.
        String result;
        // The loop index, key and previous character live in static TableDecodeState fields, so
        // the lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (TableDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = seedA;
            // length is lengthBase + seedA, and -1 marks that the real length is stored in the
            // table at offset + start. Example: with seedA at 111, a lengthBase of -110 gives
            // length 1, so only the first character is produced.
            int length = lengthBase + base;
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    length = (byte) (bytes[offset + start] + base);
                } else {
                    length = (short) (keyShorts[offset + start] + base);
                }
            }
            // A length of zero or below leaves the builder empty, so an empty string is returned.
            if (length > 0) {
                // The table is walked backwards from this index, one entry for every character
                // after the first; when the length came from the table, the extra 1 keeps the walk
                // above that length entry.
                TableDecodeState.index = start + length - 2 + offset + (fromTable ? 1 : 0);
                TableDecodeState.xorKey = xorKey;
                // The first character is firstChar + seedB; each later one is the previous
                // character plus the table entry after adding shift and XOR with xorKey, so every
                // character depends on all the ones before it.
                TableDecodeState.current = (char) (firstChar + seedB);
                builder.append(TableDecodeState.current);
                TableDecodeState.previous = TableDecodeState.current;
                TableDecodeState.count = 1;
                while (TableDecodeState.count < length) {
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        byte value = bytes[TableDecodeState.index--];
                        // The sum is cast back to byte before the XOR, so it wraps within -128 to
                        // 127.
                        TableDecodeState.current = (char) (TableDecodeState.previous
                                + ((byte) (value + shift) ^ TableDecodeState.xorKey));
                    } else {
                        short value = keyShorts[TableDecodeState.index--];
                        TableDecodeState.current = (char) (TableDecodeState.previous
                                + ((short) (value + shift) ^ TableDecodeState.xorKey));
                    }
                    builder.append(TableDecodeState.current);
                    TableDecodeState.previous = TableDecodeState.current;
                    TableDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeShift(String str, int length, boolean reverse, int rotation, int shift) {
        // Only the first length characters of str are read; rotation must lie between 0 and
        // length, since a larger value sends the array copies out of bounds.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards the static ShiftDecodeState index and rotation shared by every call.
        synchronized (ShiftDecodeState.lock) {
            char[] buffer = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                ShiftDecodeState.current = chars[ShiftDecodeState.index];
                // Each character is moved up by shift and then down by charShift.
                buffer[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + shift);
                buffer[ShiftDecodeState.index] -= charShift;
                ShiftDecodeState.index++;
            }
            // Rotates left by rotation places: characters from index rotation onward move to the
            // front and the first rotation characters move to the end. Reversal happens
            // afterwards, so the order matters; for example "abcd" with rotation 1 becomes "bcda",
            // and with reverse set then "adcb".
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                System.arraycopy(copy, 0, buffer, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(copy, ShiftDecodeState.rotation, buffer, 0, length - ShiftDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    reversed[ShiftDecodeState.index] = buffer[length - ShiftDecodeState.index - 1];
                    ShiftDecodeState.index++;
                }
                buffer = reversed;
            }
            result = new String(buffer);
        }
        return result;
    }

    /**
     * Calls the superclass hashCode directly.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
