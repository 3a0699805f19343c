/*
 * Describes the Verve HyBid network: the HyBid class marks its SDK, createBridge builds a
 * HyBidBridge keyed by getBridgeKey, and both the name and the key are deciphered by decode from a
 * seed derived at call time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidInfoProvider extends AdapterInfo {

    private static final long XOR_KEY = -3979038585467776564L;

    @Override
    public final String getName() {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed position for group 0, child 0 is compared with zero, and its sign (-1, 0 or
        // 1) is added to 35492 to form decode's seed.
        return decode("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 35492).intern();
    }

    @Override
    public final Class getSdkClass() {
        return HyBid.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new HyBidBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return decode("", 10399 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
    }

    // Deciphers a string constant by XOR-ing each char with a position-dependent key.
    private static String decode(String encoded, int seed) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The lock guards XorState's static key and idx, which hold the seed and the loop position
        // while a string is deciphered.
        synchronized (XorState.lock) {
            XorState.key = seed;
            char[] chars = new char[source.length];
            XorState.idx = 0;
            while (XorState.idx < source.length) {
                // Each char is XORed with its index times the seed and with XOR_KEY; the cast
                // keeps only the low 16 bits.
                chars[XorState.idx] = (char) ((int) (((source[XorState.idx] ^ (XorState.idx * XorState.key)) ^ XOR_KEY)));
                XorState.idx++;
            }
            return new String(chars);
        }
    }
}
