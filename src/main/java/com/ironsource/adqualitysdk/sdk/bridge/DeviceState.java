/*
 * Keeps one device's primary, secondary and advertising ids, its id type, enabled and flagged
 * booleans, a string map of extra parameters and a one-way initialized flag, all read and written
 * through getters and setters. Two static ints, counter and cursor, are shared by every instance.
 * The accessors add fixed steps to them, reduce the sums modulo 128, and some pick a branch by the
 * parity of a sum. Only the advertising id accessors are synchronized. The constructor fills the
 * advertising id from decodeString and starts with an empty HashMap of extras.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds device identifiers, flags, extra parameters and initialization status.
 */
public final class DeviceState {

    /**
     * Counter and cursor start at 0 and 1 and are only ever assigned sums modulo 128, so they stay
     * in 0..127.
     */
    private static int counter;
    private static int cursor = 1;
    /**
     * The XOR in decodeString runs in long arithmetic and is then narrowed to char, so only the
     * low 16 bits of this multiplier affect the output.
     */
    private static long decodeKey = 8906481465441162910L;
    private ISAdQualityDeviceIdType deviceIdType;

    /**
     * This field is read and written only inside the synchronized accessors, which lock on this
     * instance.
     */
    private String advertisingId;
    /**
     * The setter stores the caller's map reference and the getter returns that same live map, so
     * changes made through either reference show up in both.
     */
    private Map<String, String> extras;
    private boolean enabled = true;
    private boolean flagged = false;

    /**
     * Only markInitialized writes this field, and it only sets it to true, so once set it never
     * goes back to false.
     */
    private boolean initialized = false;

    /**
     * Both ids start as empty strings rather than null, and their setters store any value without
     * checking it.
     */
    private String primaryId = "";

    private String secondaryId = "";

    public DeviceState() {
        // The result is interned, so equal decoded strings share one instance.
        advertisingId = decodeString("",
                View.MeasureSpec.makeMeasureSpec(0, 0))
            .intern();
        extras = new HashMap<>();
    }

    public final String getPrimaryId() {
        // Example: with counter at 0, i is 107, so cursor becomes 107 and the odd branch reads
        // primaryId. Then i1 is 146, counter becomes 18, and because that sum is even the id is
        // returned.
        int i = counter + 107;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 != 0) {
            String s = primaryId;
            i1 += 39;
            counter = i1 % 128;
            if (i1 % 2 == 0) {
                return s;
            }
            int i2 = 56 / 0;
            return s;
        }
        throw null;
    }

    public final void setPrimaryId(String primaryId) {
        int i = cursor + 35;
        counter = i % 128;
        int i1 = i % 2;
        this.primaryId = primaryId;
        if (i1 != 0) {
            throw null;
        }
    }

    public final synchronized String getAdvertisingId() {
        int i = counter + 89;
        cursor = i % 128;
        if (i % 2 != 0) {
            return advertisingId;
        }
        throw null;
    }

    public final synchronized void setAdvertisingId(String advertisingId) {
        int i = counter + 69;
        int i1 = cursor = i % 128;
        int i2 = i % 2;
        this.advertisingId = advertisingId;
        int i3 = i1 + 117;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public final boolean isEnabled() {
        int i = cursor;
        int i1 = i + 117;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // The result does not depend on either parity. Counter is assigned twice, and the second
        // value overwrites the first.
        boolean z = this.enabled;
        int i3 = i + 71;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final void setEnabled(boolean enabled) {
        int i = counter;
        int i1 = i + 13;
        cursor = i1 % 128;
        boolean even = i1 % 2 == 0;
        // The field is stored before any parity check, so the new value is kept whichever branch
        // follows.
        this.enabled = enabled;
        if (even) {
            int i4 = 21 / 0;
        }
        i += 91;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final String getSecondaryId() {
        int i = counter + 85;
        cursor = i % 128;
        if (i % 2 != 0) {
            return secondaryId;
        }
        throw null;
    }

    public final void setSecondaryId(String secondaryId) {
        int i = counter + 123;
        int i1 = cursor = i % 128;
        int i2 = i % 2;
        this.secondaryId = secondaryId;
        int i3 = i1 + 111;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public final boolean isFlagged() {
        int i = counter + 53;
        int i1 = cursor = i % 128;
        int i2 = i % 2;
        // Flagged starts false. The value is read between two counter updates and returned as it
        // is.
        boolean z = this.flagged;
        int i3 = i1 + 87;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    public final void setFlagged(boolean flagged) {
        int i = cursor;
        int i1 = i + 125;
        counter = i1 % 128;
        int i2 = i1 % 2;
        this.flagged = flagged;
        int i3 = i + 117;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = cursor + 29;
        counter = i % 128;
        // The constructor never assigns deviceIdType, so this stays null until setDeviceIdType
        // runs.
        ISAdQualityDeviceIdType iSAdQualityDeviceIdType = this.deviceIdType;
        if (i % 2 != 0) {
            int i1 = 39 / 0;
        }
        return iSAdQualityDeviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType iSAdQualityDeviceIdType) {
        int i = cursor;
        int i1 = i + 113;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // Unlike most setters here, this one has no parity-dependent branch after the store.
        this.deviceIdType = iSAdQualityDeviceIdType;
        int i3 = i + 81;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    public final Map<String, String> getExtras() {
        int i = counter + 27;
        int i1 = cursor = i % 128;
        int i2 = i % 2;
        Map<String, String> map = this.extras;
        int i3 = i1 + 125;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }

    public final void setExtras(Map<String, String> extras) {
        int i = counter + 5;
        cursor = i % 128;
        boolean even = i % 2 == 0;
        // This replaces the held reference, so a map obtained earlier from getExtras is no longer
        // the one this object holds.
        this.extras = extras;
        if (even) {
            int i2 = 94 / 0;
        }
    }

    public final boolean isInitialized() {
        int i = counter;
        int i1 = i + 29;
        cursor = i1 % 128;
        if (i1 % 2 != 0) {
            // The field is returned only when both sums are odd. Example: with counter at 0, i1 is
            // 29 (odd) and cursor becomes 29. Then i is 11 (odd), cursor becomes 11, and
            // initialized is returned.
            boolean z = this.initialized;
            i += 11;
            cursor = i % 128;
            if (i % 2 != 0) {
                return z;
            }
            throw null;
        }
        throw null;
    }

    public final void markInitialized() {
        int i = cursor + 69;
        int i1 = i % 128;
        counter = i1;
        this.initialized = true;
        i1 += 109;
        cursor = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Holds StringDecoder2.lock for the whole decode because index and temp are static fields that
     * every caller shares. prepare builds the working array from decodeKey, the chars and i. Each
     * char from position 4 on is then XORed with one of the first four chars, picked by index % 4,
     * and with (index - 4) * decodeKey, and the first four chars are left out of the result.
     */
    private static String decodeString(String str, int i) {
        String str2;
        synchronized (StringDecoder2.lock) {
            char[] cArr = str != null ? str.toCharArray() : null;
            char[] prepare = StringDecoder2.prepare(decodeKey, cArr, i);
            StringDecoder2.index = 4;
            while (StringDecoder2.index < prepare.length) {
                StringDecoder2.temp = StringDecoder2.index - 4;
                prepare[StringDecoder2.index] = (char) (prepare[StringDecoder2.index]
                        ^ prepare[StringDecoder2.index % 4] ^ (StringDecoder2.temp * decodeKey));
                StringDecoder2.index++;
            }
            str2 = new String(prepare, 4, prepare.length - 4);
        }
        return str2;
    }
}
