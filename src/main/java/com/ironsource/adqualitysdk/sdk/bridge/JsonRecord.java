/*
 * Wraps a RecordSource and exposes its JSON data as a record that can be read, updated, reset,
 * compared and hashed. Every accessor goes through getJson, which returns the source's current
 * JSON object. Field keys are produced at run time by decode. Equality and hashCode use the source
 * key. Ordering compares the long read by getTimestamp first and the count read by getCount
 * second. Almost every method advances the static counters flowCounter and flowState, which are
 * shared by all instances, and their parity chooses which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecord implements Comparable {

    /**
     * The backing source; getJson, reset, getSourceKey and equals all read through it.
     */
    private RecordSource source;
    /**
     * Static counters kept in 0..127 by the "% 128" after each update. Their even or odd value
     * selects the branch taken in most methods.
     */
    private static int flowCounter = 1;
    private static int flowState;
    private static long xorKey;

    static {
        xorKey = 664373121947795781L;
    }

    public JsonRecord(RecordSource source) {
        this.source = source;
    }

    // XOR-decodes an obfuscated string using a position-dependent key
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        char[] cArr;
        synchronized (XorState.lock) {
            XorState.step = i;
            cArr = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                cArr[XorState.index] = (char) (int) (charArray[XorState.index] ^ XorState.index * XorState.step ^ xorKey);
                XorState.index++;
            }
        }
        return new String(cArr);
    }

    public final synchronized JSONObject getJson() {
        int i = flowCounter + 27;
        flowState = i % 128;
        if (i % 2 == 0) {
            JSONObject json = this.source.getData();
            int i2 = flowState + 93;
            flowCounter = i2 % 128;
            return json;
        }
        this.source.getData();
        throw null;
    }

    /**
     * Does nothing to the data when the source returns null. Otherwise it hands the data, i and
     * the ignored-key list to JsonUtils.reset.
     */
    public final synchronized void reset(int i) {
        if (this.source.getData() != null) {
            int i1 = flowCounter + 13;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                JsonUtils.reset(this.source.getData(), i, getIgnoredKeys());
                throw null;
            }
            JsonUtils.reset(this.source.getData(), i, getIgnoredKeys());
        }
        int i2 = flowState + 117;
        flowCounter = i2 % 128;
    }

    /**
     * Builds a new fixed-size single-element list on each call, so callers cannot add to it.
     */
    private static List<String> getIgnoredKeys() {
        int i = flowCounter + 31;
        flowState = i % 128;
        List<String> asList = Arrays.asList(new String[]{BridgeKeys.IGNORED_KEY});
        int i2 = flowState + 117;
        flowCounter = i2 % 128;
        return asList;
    }

    public final RecordSource getSource() {
        int i = (flowState + 29) % 128;
        flowCounter = i;
        RecordSource recordSource = this.source;
        int i2 = i + 105;
        flowState = i2 % 128;
        return recordSource;
    }

    private long getTimestamp() {
        int i = flowState + 81;
        flowCounter = i % 128;
        // TextUtils.indexOf("", "") is 0, so the decode step here is 47303. optLong yields 0 when
        // the key is missing.
        long optLong = getJson().optLong(decode("\u0131\ub9f1", TextUtils.indexOf("", "") + 47303).intern());
        int i2 = flowCounter + 95;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return optLong;
    }

    private long getCount() {
        int i = flowState + 41;
        flowCounter = i % 128;
        // optInt returns 0 for a missing key, and the result is widened to long for compareCounts.
        return getJson().optInt(i % 2 != 0 ? decode("\u0120\u6dc0", 27883 + (KeyEvent.getMaxKeyCode() >> 16)).intern() : decode("\u0120\u6dc0", 6699 - (KeyEvent.getMaxKeyCode() / 74)).intern());
    }

    private String getSourceKey() {
        int i = flowCounter + 69;
        flowState = i % 128;
        if (i % 2 == 0) {
            return this.source.getKey();
        }
        this.source.getKey();
        throw null;
    }

    public final String getName() {
        int i = flowCounter + 123;
        flowState = i % 128;
        return getJson().optString(i % 2 != 0 ? decode("\u0135\u0a7e\u178c\u232e", 1702 >> (KeyEvent.getMaxKeyCode() >>> 87)).intern() : decode("\u0135\u0a7e\u178c\u232e", 2903 + (KeyEvent.getMaxKeyCode() >> 16)).intern());
    }

    public final String getStoredString() {
        int i = flowCounter + 3;
        flowState = i % 128;
        // Passing null as the fallback makes a missing key return null rather than an empty
        // string.
        String optString = getJson().optString(decode("\u0130\u68bb\ud20f", 27032 + MotionEvent.axisFromString("")).intern(), null);
        int i2 = flowState + 103;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return optString;
        }
        throw null;
    }

    public final void setStoredString(String str) {
        int i = flowState + 99;
        flowCounter = i % 128;
        try {
            // TextUtils.indexOf("", '0') is -1, so the step is 27031. In getStoredString,
            // axisFromString("") is -1, giving 27032 - 1 = 27031, so both methods decode the same
            // key.
            getJson().put(decode("\u0130\u68bb\ud20f", 27030 - TextUtils.indexOf("", '0')).intern(), str);
        } catch (JSONException unused) {
            return;
        }
        int i2 = flowCounter + 81;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int i = flowState + 119;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            String str = getJson().toString();
            int i2 = flowState + 31;
            flowCounter = i2 % 128;
            return str;
        }
        getJson().toString();
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = flowState + 69;
            flowCounter = i % 128;
            return true;
        }
        if (obj != null) {
            int i2 = flowCounter + 89;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                obj.getClass();
                throw null;
            }
            // Two records are equal only when they are the same class and their source keys are
            // equal. Their JSON contents are not compared.
            if (getClass() == obj.getClass()) {
                JsonRecord jsonRecord = (JsonRecord) obj;
                return getSourceKey().equals(jsonRecord.getSourceKey());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = flowState + 61;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            // Hashes only the source key, matching equals, and falls back to 0 when the key is
            // null.
            if (getSourceKey() != null) {
                return getSourceKey().hashCode();
            }
            int i2 = flowState + 9;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                return 0;
            }
            int i3 = 28 / 0;
            return 0;
        }
        getJson();
        throw null;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        int i = flowCounter + 121;
        flowState = i % 128;
        // Any argument that is not a JsonRecord fails here with ClassCastException.
        JsonRecord jsonRecord = (JsonRecord) obj;
        if (i % 2 != 0) {
            compareTimestamps(jsonRecord);
            throw null;
        }
        int compareTimestamps = compareTimestamps(jsonRecord);
        int i2 = flowState + 35;
        flowCounter = i2 % 128;
        return compareTimestamps;
    }

    private int compareTimestamps(JsonRecord jsonRecord) {
        int i = flowState + 39;
        flowCounter = i % 128;
        long timestamp = getTimestamp();
        long otherTimestamp = jsonRecord.getTimestamp();
        if (i % 2 == 0) {
            int i4 = 65 / 0;
        }
        // A smaller timestamp sorts first. A missing timestamp counts as 0, so such a record sorts
        // before any record with a positive value.
        if (timestamp < otherTimestamp) {
            int i2 = flowCounter + 117;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                int i4 = 71 / 0;
            }
            return -1;
        } else if (timestamp == otherTimestamp) {
            // Equal timestamps are settled by count. For example, timestamps 5 and 5 with counts 2
            // and 3 give -1.
            int compareCounts = compareCounts(jsonRecord);
            int i3 = flowState + 53;
            flowCounter = i3 % 128;
            return compareCounts;
        } else {
            int i4 = flowCounter + 73;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                return 1;
            }
            throw null;
        }
    }

    /**
     * Returns -1, 0 or 1, so records with equal timestamps and equal counts compare as 0 even when
     * their source keys differ.
     */
    private int compareCounts(JsonRecord jsonRecord) {
        long count = getCount();
        long count2 = jsonRecord.getCount();
        if (count < count2) {
            int i = flowState + 65;
            flowCounter = i % 128;
            return -1;
        } else if (!(count == count2)) {
            int i2 = flowCounter + 55;
            flowState = i2 % 128;
            return 1;
        } else {
            int i3 = flowCounter + 107;
            flowState = i3 % 128;
            return 0;
        }
    }
}
