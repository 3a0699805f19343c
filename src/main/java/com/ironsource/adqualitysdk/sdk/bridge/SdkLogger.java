/*
 * Sends info lines through Logger and error reports through ErrorReporter, putting a decoded
 * prefix in front of the section name in both cases. decode() turns pairs of 32-bit words into
 * four chars each with a 16-round Feistel network keyed by a copy of the static key table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class SdkLogger {
   private static int[] cipherKeys = {};

   public static void info(String section, String message) {
      // getJumpTapTimeout() >> 16 is 0 for any timeout below 65536 ms, so the length is 4, exactly
      // the chars that the two input words produce.
      Logger.infoUnfiltered(decode(new int[]{788138401, -1801015166}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 4).intern() + section, message);
   }

   public static void error(String section, String message, Throwable throwable) {
      // Error reporting is routed through report(), which builds the tagged section.
      report(section, message, throwable);
   }

   private static void report(String section, String message, Throwable throwable) {
      // message must be non-null, because its hashCode, in hex, serves as the report id, so equal
      // messages share one id.
      ErrorReporter.report(decode(new int[]{-439434160, -382290117}, (ViewConfiguration.getTapTimeout() >> 16) + 4).intern() + section, message, Integer.toHexString(message.hashCode()), throwable, null, false);
   }

   // Decrypts packed 32-bit words with a 16-round Feistel cipher and keeps the first length chars.
   private static String decode(int[] data, int length) {
      String result;
      synchronized (BlockCipher.lock) {
         char[] block = new char[4];
         // Each int yields two chars, so two words fill one four-char block.
         char[] out = new char[data.length << 1];
         // Works on a copy so that flipKeys() never changes the static table.
         int[] keys = (int[]) cipherKeys.clone();
         BlockCipher.index = 0;
         // Reads ints two at a time, so data must have an even length.
         while (BlockCipher.index < data.length) {
            block[0] = (char) (data[BlockCipher.index] >> 16);
            block[1] = (char) data[BlockCipher.index];
            block[2] = (char) (data[BlockCipher.index + 1] >> 16);
            block[3] = (char) data[BlockCipher.index + 1];
            BlockCipher.left = (block[0] << 16) + block[1];
            BlockCipher.right = (block[2] << 16) + block[3];
            BlockCipher.flipKeys(keys);
            for (int round = 0; round < 16; round++) {
               // Each round XORs left with the round key, XORs feistel(left) into right, then
               // swaps the halves.
               BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
               int swap = BlockCipher.left;
               BlockCipher.left = BlockCipher.right;
               BlockCipher.right = swap;
            }
            // Undoes the last round's swap before the final whitening with keys[16] and keys[17].
            int swap = BlockCipher.left;
            BlockCipher.left = BlockCipher.right;
            BlockCipher.right = swap;
            BlockCipher.right = swap ^ keys[16];
            BlockCipher.left ^= keys[17];
            block[0] = (char) (BlockCipher.left >>> 16);
            block[1] = (char) BlockCipher.left;
            block[2] = (char) (BlockCipher.right >>> 16);
            block[3] = (char) BlockCipher.right;
            BlockCipher.flipKeys(keys);
            out[BlockCipher.index << 1] = block[0];
            out[(BlockCipher.index << 1) + 1] = block[1];
            out[(BlockCipher.index << 1) + 2] = block[2];
            out[(BlockCipher.index << 1) + 3] = block[3];
            BlockCipher.index += 2;
         }
         // Keeps only the first length chars; a length larger than the output throws.
         result = new String(out, 0, length);
      }
      return result;
   }
}
