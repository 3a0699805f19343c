/*
 * Sends a JSON payload as a broadcast: sendBroadcast wraps the serialized payload in an Intent
 * whose action is the event name and hands it to the BroadcastManager obtained for the given
 * context. Static counter fields are advanced on each send, and key fields are set by resetKeys
 * while the class initializes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
    private static int counterA;
    private static char xorChar;
    private static int mixIndex;
    private static long xorLong;
    private static Map<String, Object> cache;
    private static Map<String, Integer> intCache;
    private static Map<String, Integer> flagCache;
    private static int cursor = 1;

    static {
        // resetKeys runs first in the static initializer, so the key fields hold their fixed
        // values before any other static code in the class reads them.
        resetKeys();

        cache = new HashMap<>();
        intCache = new HashMap<>();
        flagCache = new HashMap<>();
        // counterA is private and never assigned in this class, so it is 0 here and cursor becomes
        // 0 + 7 = 7.
        int next = counterA + 7;
        cursor = next % 128;
        int oddEven = next % 2;
    }

    public static void sendBroadcast(Context context, String eventName, JSONObject payload, Object... sdkInstances) {
        // payload must be non-null because toString is called on it, and receivers get the JSON as
        // a string extra under IntentKeys.EXTRA_PAYLOAD rather than as a JSONObject.
        Intent broadcast = new Intent(eventName).putExtra(IntentKeys.EXTRA_PAYLOAD, payload.toString());
        BroadcastManager.getInstance(context).sendBroadcast(broadcast);

        // With counterA still 0, each send sets cursor to 89.
        int next = counterA + 89;
        cursor = next % 128;
        int oddEven = next % 2;
    }

    private static String mixDecode(String str, char c, String str2, int i, String str3) {
        char[] keySeed = str3 != null ? str3.toCharArray() : null;
        char[] block = str2 != null ? str2.toCharArray() : null;
        char[] challenge = str != null ? str.toCharArray() : null;
        String result;
        synchronized (MixDecodeState.lock) {
            char[] keyCopy = keySeed.clone();
            char[] blockCopy = block.clone();
            keyCopy[0] = (char) (c ^ keyCopy[0]);
            blockCopy[2] += (char) i;
            int length = challenge.length;
            char[] out = new char[length];
            MixDecodeState.index = 0;
            while (MixDecodeState.index < length) {
                int index = (MixDecodeState.index + 2) % 4;
                int target = (MixDecodeState.index + 3) % 4;
                MixDecodeState.value = (char) ((keyCopy[MixDecodeState.index % 4] * 32718 + blockCopy[index]) % 65535);
                blockCopy[target] = (char) ((keyCopy[target] * 32718 + blockCopy[index]) / 65535);
                keyCopy[target] = MixDecodeState.value;
                int position = MixDecodeState.index;
                char source = challenge[MixDecodeState.index];
                out[position] = (char) (int) (keyCopy[target] ^ source ^ xorLong ^ mixIndex ^ xorChar);
                MixDecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    static void resetKeys() {
        xorLong = 0L;
        mixIndex = 0;
        xorChar = '\ub39f';
    }
}
