/*
 * Holds three settings read once from a JSON object at construction: two booleans and an endpoint
 * string that is first passed through StringDecoder.decode. The JSON key names come from
 * decodeString, which works over the static keyTable. The getters return the stored fields while
 * stepping the shared static counters stateIndex and lastIndex modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class SdkSettings {

    private boolean enabled;
    private boolean tracking;
    private String endpoint;
    private static int stateIndex = 1;
    private static int lastIndex;
    private static int[] keyTable = {};

    public SdkSettings(JSONObject json) {
        // optBoolean yields false when a key is absent, so a JSON object without these keys leaves
        // both flags false.
        enabled = json.optBoolean(decodeString(new int[]{},
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10).intern());
        tracking = json.optBoolean(decodeString(new int[]{},
                9 - TextUtils.indexOf("", "", 0, 0)).intern());
        // optString yields an empty string for a missing key. The value is stored only after
        // StringDecoder.decode has been applied.
        endpoint = StringDecoder.decode(json.optString(decodeString(new int[]{},
                5 - TextUtils.lastIndexOf("", '0', 0)).intern()));
    }

    public final boolean isEnabled() {
        int base = lastIndex;
        int counter = base + 121;
        stateIndex = counter % 128;
        boolean tempEnabled = enabled;
        int nextCounter = base + 125;
        stateIndex = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            return tempEnabled;
        }
        throw null;
    }

    public final boolean isTracking() {
        int counter = lastIndex + 123;
        int next = stateIndex = counter % 128;
        boolean tempTracking = tracking;
        int nextCounter = next + 53;
        lastIndex = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            return tempTracking;
        }
        // Odd counter: fails with an ArithmeticException
        int fault = 76 / 0;
        return tempTracking;
    }

    public final String getEndpoint() {
        int counter = stateIndex + 19;
        int next = lastIndex = counter % 128;
        String tempEndpoint = endpoint;
        // No branch depends on parity here, so the endpoint is returned whichever way the counter
        // lands.
        int nextCounter = next + 1;
        stateIndex = nextCounter % 128;
        return tempEndpoint;
    }

    // Decodes an obfuscated string constant with a 16-round Feistel cipher over pairs of ints
    private static String decodeString(int[] number, int length) {
        String decoded;
        synchronized (CipherState3.lock) {
            char[] data = new char[4];
            // Input ints are consumed in pairs, and each pair gives four chars, so n ints produce
            // 2n chars before the output is cut to length.
            char[] result = new char[number.length << 1];
            // The static keyTable is cloned so that expandKey works on a copy and the shared array
            // stays unchanged.
            int[] vCharTable = SdkSettings.keyTable.clone();
            CipherState3.index = 0;
            while (CipherState3.index < number.length) {
                data[0] = (char) (number[CipherState3.index] >> 16);
                data[1] = (char) number[CipherState3.index];
                data[2] = (char) (number[CipherState3.index + 1] >> 16);
                data[3] = (char) number[CipherState3.index + 1];
                CipherState3.left = (data[0] << 16) + data[1];
                CipherState3.right = (data[2] << 16) + data[3];
                CipherState3.expandKey(vCharTable);
                // Each of the 16 rounds xors the left half with a round key, mixes it into the
                // right half, then swaps the two halves.
                for (int round = 0; round < 16; round++) {
                    CipherState3.right = CipherState3.mix(CipherState3.left ^= vCharTable[round]) ^ CipherState3.right;
                    int vThird = CipherState3.left;
                    CipherState3.left = CipherState3.right;
                    CipherState3.right = vThird;
                }
                // The final swap is undone, and key entries 16 and 17 are xored into the right and
                // left halves.
                int intermediateTemp = CipherState3.left;
                CipherState3.left = CipherState3.right;
                CipherState3.right = intermediateTemp;
                CipherState3.right = intermediateTemp ^ vCharTable[16];
                CipherState3.left ^= vCharTable[17];
                data[0] = (char) (CipherState3.left >>> 16);
                data[1] = (char) CipherState3.left;
                data[2] = (char) (CipherState3.right >>> 16);
                data[3] = (char) CipherState3.right;
                CipherState3.expandKey(vCharTable);
                result[CipherState3.index << 1] = data[0];
                result[(CipherState3.index << 1) + 1] = data[1];
                result[(CipherState3.index << 1) + 2] = data[2];
                result[(CipherState3.index << 1) + 3] = data[3];
                CipherState3.index += 2;
            }
            // Only the first length chars are kept, which drops any extra chars produced by the
            // last pair.
            decoded = new String(result, 0, length);
        }
        return decoded;
    }
}
