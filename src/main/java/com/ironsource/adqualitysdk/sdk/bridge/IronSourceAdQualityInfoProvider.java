/*
 * Describes the IronSourceAdQuality adapter, with getSdkClass naming that SDK class and
 * createBridge keying the bridge with getBridgeKey. getName and getBridgeKey each derive an
 * offset, key and length from platform calls. decodeChars then XORs that slice of encodedChars
 * with position times xorKey and the key char.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdQualityInfoProvider extends AdapterInfo {
    private static char[] encodedChars = {};
    /**
     * Multiplied by each char's position inside decodeChars, and only the low 16 bits of the
     * result survive the cast to char.
     */
    private static long xorKey = -2283986241463900965L;

    @Override
    public final String getName() {
        // A tap timeout below 65536 shifts to 0, and Color.red(0) is 0, so the key is 48142.
        int offset = ViewConfiguration.getTapTimeout() >> 16;
        char key = (char) (Color.red(0) + 48142);
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 51;
        return decodeChars(offset, key, length).intern();
    }

    @Override
    public final Class getSdkClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new IronSourceAdQualityBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        // MeasureSpec.getMode(0) is 0 and resolveOpacity(0, 0) returns 0, giving offset 51 and
        // length 15.
        int offset = 51 - View.MeasureSpec.getMode(0);
        char key = (char) (36609 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int length = 15 - Drawable.resolveOpacity(0, 0);
        return decodeChars(offset, key, length).intern();
    }

    // Decodes an obfuscated string from the packed character table.
    private static String decodeChars(int offset, char key, int length) {
        // DecodeStateB.position is a shared static index, so the lock keeps concurrent decodes
        // from interleaving.
        synchronized (DecodeStateB.lock) {
            char[] decodedChars = new char[length];
            DecodeStateB.position = 0;
            while (DecodeStateB.position < length) {
                // At position 0 the product is 0, so the first char is just the table char XOR
                // key.
                decodedChars[DecodeStateB.position] = (char) (int) (encodedChars[DecodeStateB.position + offset] ^ DecodeStateB.position * xorKey ^ key);
                DecodeStateB.position++;
            }
            return new String(decodedChars);
        }
    }
}
