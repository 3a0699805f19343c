/*
 * Reads values from the JSON object supplied by the inherited getSettingsJson: one string field,
 * one nested object, and single values inside that nested object looked up by a key the caller
 * gives. Field names come from decodeString and are interned before lookup. Static counter and
 * cursor, shared across instances, are advanced modulo 128, and their parity chooses between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class JsonSettings extends SettingsSource {

    private static int counter;
    private static int cursor = 1;
    /**
     * Only the low 16 bits matter, because the long XOR result is narrowed to char.
     */
    private static long xorKey = 7516011020472423699L;

    public final String getStringValue() {
        int i = counter + 111;
        cursor = i % 128;
        JSONObject jsonObject;
        String key;
        if (i % 2 != 0) {
            jsonObject = getSettingsJson();
            // The two branches differ only in the int passed to decodeString.
            key = decodeString("", 46877 - Gravity.getAbsoluteGravity(0, 0));
        } else {
            jsonObject = getSettingsJson();
            key = decodeString("", Gravity.getAbsoluteGravity(1, 0) + 46877);
        }
        // By org.json behaviour, a missing field yields an empty string rather than null.
        return jsonObject.optString(key.intern());
    }

    public final Object getValue(String key) {
        int i = counter + 85;
        cursor = i % 128;
        if (i % 2 != 0) {
            // Returns null when the nested object is absent. JSONObject.opt also returns null for
            // a missing key, so the two cases look the same to callers.
            JSONObject jsonObject2 = getJsonObject();
            if (jsonObject2 == null) {
                return null;
            }
            Object opt = jsonObject2.opt(key);
            int i1 = counter + 55;
            cursor = i1 % 128;
            int i2 = i1 % 2;
            return opt;
        }
        getJsonObject();
        throw null;
    }

    public final JSONObject getJsonObject() {
        int i = counter + 69;
        cursor = i % 128;
        JSONObject jsonObject;
        int key;
        if (i % 2 != 0) {
            jsonObject = getSettingsJson();
            key = 31847 - ExpandableListView.getPackedPositionType(0L);
        } else {
            jsonObject = getSettingsJson();
            key = ExpandableListView.getPackedPositionType(0L) * 30373;
        }
        // optJSONObject returns null when the field is missing or is not an object, and getValue
        // relies on that null.
        JSONObject optJSONObject = jsonObject.optJSONObject(decodeString("", key).intern());
        int i2 = cursor + 113;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return optJSONObject;
    }

    /**
     * Each output char is the input char XOR (index * XorState.key) XOR xorKey, so position 0 gets
     * only xorKey. For example, at index 2 with key 10 the char is XORed with 20 and then with
     * xorKey. XorState's key and index are static and shared, so the lock is held across the whole
     * loop.
     */
    private static String decodeString(String str, int i) {
        String str2;
        synchronized (XorState.lock) {
            char[] charArray = str != null ? str.toCharArray() : null;
            XorState.key = i;
            char[] cArr = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                cArr[XorState.index] = (char) (charArray[XorState.index]
                        ^ (XorState.index * XorState.key)
                        ^ xorKey);
                XorState.index++;
            }
            str2 = new String(cArr);
        }
        return str2;
    }
}
