/*
 * Describes the Tapjoy network for SdkRegistry. getSdkClass references the Tapjoy SDK class, which
 * fails to resolve when that SDK is absent, and createBridge wraps getBridgeKey in a TapjoyBridge.
 * decode turns each pair of ints into four chars through a 16-round Feistel network, with round
 * keys from keyTable passed through DecodeStateC.scheduleKeys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.tapjoy.Tapjoy;

public final class TapjoyInfoProvider extends AdapterInfo {

    /**
     * Cloned on each decode, so scheduleKeys never changes the table itself.
     */
    private static int[] keyTable = {};

    @Override
    public final String getName() {
        return (decode(new int[]{}, Color.rgb(0, 0, 0) + 16777233)).intern();
    }

    @Override
    public final Class getSdkClass() {
        return Tapjoy.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new TapjoyBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return (decode(new int[]{}, 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
    }

    // Deciphers a string constant stored as 16-round Feistel blocks.
    private static String decode(int[] block, int charCount) {
        // DecodeStateC's index and halves are shared static fields, so decoding holds its lock.
        synchronized (DecodeStateC.lockObj) {
            char[] halves = new char[4];
            // Two chars per int: one pair of ints fills four slots.
            char[] out = new char[(block.length << 1)];
            int[] keys = (int[]) keyTable.clone();
            int block_index_mult2 = 0;
            DecodeStateC.block_index = 0;
            while (DecodeStateC.block_index < block.length) {
                // Splits each of the two ints into its high and low 16 bits, and then joins them
                // back into the left and right words.
                halves[0] = (char) (block[DecodeStateC.block_index] >> 16);
                halves[1] = (char) block[DecodeStateC.block_index];
                halves[2] = (char) (block[DecodeStateC.block_index + 1] >> 16);
                halves[3] = (char) block[DecodeStateC.block_index + 1];

                DecodeStateC.left = (halves[0] << 16) + halves[1];
                DecodeStateC.right = (halves[2] << 16) + halves[3];

                DecodeStateC.scheduleKeys(keys);

                // Each round XORs left with that round's key and right with roundFunc(left), then
                // swaps the two words.
                for (int roundCount = 0; roundCount < 16; roundCount++) {
                    DecodeStateC.left ^= keys[roundCount];
                    DecodeStateC.right ^= DecodeStateC.roundFunc(DecodeStateC.left);
                    int temp = DecodeStateC.left;
                    DecodeStateC.left = DecodeStateC.right;
                    DecodeStateC.right = temp;
                }

                // Undoes the last round's swap, then XORs the words with the final two keys, 16
                // and 17.
                int temp = DecodeStateC.left;
                DecodeStateC.left = DecodeStateC.right;
                DecodeStateC.right = temp;
                DecodeStateC.right ^= keys[16];
                DecodeStateC.left ^= keys[17];

                int left = DecodeStateC.left;
                int right = DecodeStateC.right;

                halves[0] = (char) (DecodeStateC.left >>> 16);
                halves[1] = (char) DecodeStateC.left;
                halves[2] = (char) (DecodeStateC.right >>> 16);
                halves[3] = (char) DecodeStateC.right;

                DecodeStateC.scheduleKeys(keys);

                out[block_index_mult2] = halves[0];
                out[block_index_mult2 + 1] = halves[1];
                out[block_index_mult2 + 2] = halves[2];
                out[block_index_mult2 + 3] = halves[3];
                // Steps by two ints and four chars, because each pass consumes one pair.
                DecodeStateC.block_index += 2;
                block_index_mult2 += 4;
            }
            // charCount trims the padding: one pair yields four chars, and a charCount of 3 keeps
            // only the first three.
            return new String(out, 0, charCount);
        }
    }
}
