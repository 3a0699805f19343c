/*
 * Task that holds a RevenueListener and reaches the owning reporter through listener.owner. When
 * that reporter's reported flag is set, it sends a decoded message through the reporter's client
 * and then clears the flag, so each setting of the flag yields one send. The flag is read and
 * written without a lock. decryptTextC decodes pairs of ints with round keys under
 * DecodeStateC.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class RevenueTask extends SafeTask {
    /**
     * stateIndexB and stateCounterB are this class's own counters, separate from the reporter's.
     */
    private static int stateIndexB = 1;
    /**
     * Round keys for decryptTextC. Each call clones them, and indexes 0 through 17 are read, so at
     * least 18 entries are needed.
     */
    private static int[] keyArray = {};
    private static int stateCounterB;


    private RevenueListener listener;

    RevenueTask(RevenueListener listener) {
        this.listener = listener;
    }

    /**
     * Sends and clears only while reported is true; with the flag false this path changes only the
     * counters.
     */
    @Override
    public final void execute() throws Exception {
        int step = stateIndexB + 75;
        stateCounterB = step % 128;
        if (step % 2 == 0) {
            if (listener.owner.reported) {
                listener.owner.client.send(decryptTextC(new int[]{},
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24).intern());
                // The flag is cleared after the send, so a send that throws leaves it set for a
                // later run.
                listener.owner.reported = false;
            }
            int next = stateCounterB + 123;
            stateIndexB = next % 128;
            if (next % 2 == 0) {
                int unused = 88 / 0;
            }
            return;
        }
        throw null;
    }

    // Decodes a string with a 16-round Feistel cipher over pairs of ints.
    private static String decryptTextC(int[] encoded, int length) {
        String result = "";
        synchronized(DecodeStateC.lock) {
            char[] chars = new char[4];
            // Each int yields two chars, so the output is twice encoded.length; ints are read in
            // pairs, so encoded must have even length.
            char[] decoded = new char[encoded.length << 1];
            int[] keys = (int[])keyArray.clone();
            DecodeStateC.index = 0;

            while(DecodeStateC.index < encoded.length) {
                chars[0] = (char)(encoded[DecodeStateC.index] >> 16);
                chars[1] = (char)encoded[DecodeStateC.index];
                chars[2] = (char)(encoded[DecodeStateC.index + 1] >> 16);
                chars[3] = (char)encoded[DecodeStateC.index + 1];
                DecodeStateC.left = (chars[0] << 16) + chars[1];
                DecodeStateC.right = (chars[2] << 16) + chars[3];
                // keySchedule runs on the clone before and after each block's rounds, which leaves
                // keyArray unchanged by these calls.
                DecodeStateC.keySchedule(keys);

                for(int round = 0; round < 16; ++round) {
                    DecodeStateC.left ^= keys[round];
                    DecodeStateC.right = DecodeStateC.transform(DecodeStateC.left) ^ DecodeStateC.right;
                    int swap = DecodeStateC.left;
                    DecodeStateC.left = DecodeStateC.right;
                    DecodeStateC.right = swap;
                }

                // This swap cancels the last round's swap, and keys 16 and 17 are then applied to
                // the two halves.
                int swap = DecodeStateC.left;
                DecodeStateC.left = DecodeStateC.right;
                DecodeStateC.right = swap;
                DecodeStateC.right ^= keys[16];
                DecodeStateC.left ^= keys[17];
                int leftCopy = DecodeStateC.left;
                int rightCopy = DecodeStateC.right;
                chars[0] = (char)(DecodeStateC.left >>> 16);
                chars[1] = (char)DecodeStateC.left;
                chars[2] = (char)(DecodeStateC.right >>> 16);
                chars[3] = (char)DecodeStateC.right;
                DecodeStateC.keySchedule(keys);
                decoded[DecodeStateC.index << 1] = chars[0];
                decoded[(DecodeStateC.index << 1) + 1] = chars[1];
                decoded[(DecodeStateC.index << 1) + 2] = chars[2];
                decoded[(DecodeStateC.index << 1) + 3] = chars[3];
                DecodeStateC.index += 2;
            }

            // Returns only the first length chars, so length must not exceed twice encoded.length.
            result = new String(decoded, 0, length);
            return result;
        }
    }
}
