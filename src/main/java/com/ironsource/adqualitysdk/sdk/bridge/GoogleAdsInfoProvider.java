/*
 * Describes the Google Mobile Ads network to the SDK: its name, the SDK class whose presence marks
 * it, its bridge key, and which bridge to build. createBridge asks isAvailable whether the SDK
 * class can be loaded by name, then builds a MobileAdsBridge.Variant when it can and a plain
 * MobileAdsBridge when it cannot, both keyed by getBridgeKey. Every method steps the shared static
 * counters index and lastIndex, which the modulo keeps below 128, and the parity of the stepped
 * value picks the branch that runs. Strings come from decode, which uses StringDecoder2's shared
 * static fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import com.google.android.gms.ads.MobileAds;

public final class GoogleAdsInfoProvider extends AdapterInfo {
    private static int index = 1;
    /**
     * XOR key that decode mixes into every char after the four-char header.
     */
    private static long key = 6392249388275632696L;
    private static int lastIndex;

    @Override
    public final String getName() {
        // Example: with index at its initial 1, i is 74, so lastIndex becomes 74 and the even
        // parity selects getScrollBarSize() >> 8 as decode's second argument.
        int i = index + 73;
        lastIndex = i % 128;
        return decode("",
                (i % 2 != 0 ? 90 : 57) != 57 ? ViewConfiguration.getScrollBarSize() >>> 52
                : ViewConfiguration.getScrollBarSize() >> 8).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = index + 35;
        lastIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return MobileAds.class;
        }
        Class<MobileAds> mobileAdsClass = MobileAds.class;
        try {
            ((GoogleAdsInfoProvider) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdBridgeBase createBridge() {
        int i = lastIndex + 39;
        index = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            // When isAvailable reports the SDK present, the Variant bridge is built instead of the
            // plain one.
            if (isAvailable()) {
                return new MobileAdsBridge.Variant(getBridgeKey());
            }
            MobileAdsBridge bridge = new MobileAdsBridge(getBridgeKey());
            int i1 = index + 21;
            lastIndex = i1 % 128;
            int i2 = i1 % 2;
            return bridge;
        }
        isAvailable();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Reports whether the ads SDK class can be loaded, unless SkipSdkProbe says to skip the lookup.
    private static boolean isAvailable() {
        int i = index + 25;
        lastIndex = i % 128;
        int i1 = i % 2;
        try {
            if ((i1 != 0 ? 0 : 1) == 0) {
                SkipSdkProbe.isEnabled();
                throw null;
            }
            // When SkipSdkProbe is enabled, the class lookup is skipped and control falls to the
            // parity check below, which returns true on its even path; otherwise a successful
            // Class.forName returns true.
            if ((SkipSdkProbe.isEnabled() ? 1 : 0) == 0) {
                Class.forName(decode("",
                        Drawable.resolveOpacity(0, 0)).intern());
                return true;
            }
        } catch (Throwable th) {
            // Any throwable from the lookup, such as ClassNotFoundException, counts as the SDK
            // being absent.
            return false;
        }
        int i2 = index + 75;
        lastIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return true;
        }
        try {
            ((GoogleAdsInfoProvider) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getBridgeKey() {
        int i = lastIndex + 47;
        index = i % 128;
        String versionName = decode("",
                (i % 2 == 0 ? 61 : 52) != 61 ? ViewConfiguration.getFadingEdgeLength() >> 16
                : ViewConfiguration.getFadingEdgeLength() * 36).intern();
        int i1 = index + 89;
        lastIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i2 = 78 / 0;
                return versionName;
            } catch (Throwable e) {
                throw e;
            }
        }
        return versionName;
    }

    // Decodes an obfuscated string constant with this class's key.
    private static String decode(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards StringDecoder2's static position and offset, which are shared by every
        // call to this decoder.
        synchronized (StringDecoder2.LOCK) {
            char[] decoded = StringDecoder2.prepare(key, chars, i);
            // The first four chars are a header: each char from index 4 on is XORed with header
            // char position % 4 and with (position - 4) times key, and the header is dropped from
            // the result.
            StringDecoder2.position = 4;
            while (StringDecoder2.position < decoded.length) {
                StringDecoder2.offset = StringDecoder2.position - 4;
                decoded[StringDecoder2.position] = (char) (decoded[StringDecoder2.position] ^ decoded[StringDecoder2.position % 4] ^ StringDecoder2.offset * key);
                StringDecoder2.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
