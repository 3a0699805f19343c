/*
 * Describes an ad SDK adapter: getSdkClass points at DTBAdRequest, and createBridge builds an
 * AmazonBridge keyed by getBridgeKey. Both getName and getBridgeKey rebuild their text through
 * decode. decode copies a slice of encodedChars and then applies up to four transforms in a fixed
 * order: pairwise unfolding driven by str's bytes, left rotation, reversal, and a subtracted
 * shift.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonInfoProvider extends AdapterInfo {
    /**
     * Packed table that decode copies slices from, always while holding DecodeState2.lock.
     */
    private static char[] encodedChars = {};

    @Override
    public final String getName() {
        // intern returns one shared instance for equal text, so repeated calls can be compared by
        // reference.
        return decode(new int[]{}, "", true).intern();
    }

    @Override
    public final Class getSdkClass() {
        return DTBAdRequest.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        // The bridge gets the same key getBridgeKey returns, keeping the bridge and this provider
        // in agreement.
        return new AmazonBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return decode(new int[]{}, "", true).intern();
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decode(int[] iArr, String str, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            // DecodeState2.position is a static counter also used by WhileStatement.decode, so
            // every pass must hold the shared lock.
            synchronized (DecodeState2.lock) {
                // iArr layout is offset into encodedChars, length, shift and rotation, in that
                // order.
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decodedChars = new char[length];
                    DecodeState2.position = 0;
                    char prev = 0;
                    while (DecodeState2.position < length) {
                        if (bytes[DecodeState2.position] == 1) {
                            // Each output char is the table char doubled plus the byte flag, minus
                            // the previous output; for example 50 with flag 1 after 60 gives 101 -
                            // 60 = 41.
                            decodedChars[DecodeState2.position] = (char) ((chars[DecodeState2.position] << 1) + 1 - prev);
                        } else {
                            decodedChars[DecodeState2.position] = (char) ((chars[DecodeState2.position] << 1) - prev);
                        }
                        prev = decodedChars[DecodeState2.position];
                        DecodeState2.position++;
                    }
                    chars = decodedChars;
                }
                if (rotation > 0) {
                    char[] decodedChars2 = new char[length];
                    System.arraycopy(chars, 0, decodedChars2, 0, length);
                    // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                    System.arraycopy(decodedChars2, 0, chars, length - rotation, rotation);
                    System.arraycopy(decodedChars2, rotation, chars, 0, length - rotation);
                }
                // Reversal happens after rotation, so swapping these two steps would change the
                // result.
                if (reverse) {
                    char[] decodedChars3 = new char[length];
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        decodedChars3[DecodeState2.position] = chars[length - DecodeState2.position - 1];
                        DecodeState2.position++;
                    }
                    chars = decodedChars3;
                }
                if (shift > 0) {
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        // The shift is subtracted last, from every char of the already rotated and
                        // reversed text.
                        chars[DecodeState2.position] = (char) (chars[DecodeState2.position] - iArr[2]);
                        DecodeState2.position++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // rethrow lets checked exceptions such as an unsupported charset escape without being
            // wrapped or declared.
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
