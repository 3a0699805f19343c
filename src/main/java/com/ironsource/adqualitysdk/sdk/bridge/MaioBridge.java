/*
 * Connects the scripting layer to the Maio ad SDK: it reports the SDK's version, maps class names
 * a script asks for to the SDK's classes, and registers one script handler that installs a
 * MaioAdsListenerInterface through MaioAds.setMaioAdsListener. The names it compares against and
 * the handler key are never stored as plain text; decrypt builds each one at run time from a
 * keystream under CipherState's lock. The static ints cursor and state are rewritten by most
 * methods as a sum modulo 128, and the parity of such a sum decides which branch a method takes,
 * so each call changes the path a later call follows.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

/**
 * Holds no state of its own beyond what AdBridgeBase keeps for the key given to the constructor;
 * every Maio call goes through static methods.
 */
public final class MaioBridge extends AdBridgeBase {
    // Counters driving the branch checks, and values mixed into string decoding
    private static int cursor = 1;
    /**
     * Mixed by XOR into every char that decrypt produces; the result is cast to char, so only the
     * low 16 bits of this long have any effect.
     */
    private static long seed = 2737150361340098310L;
    /**
     * XORed into each decrypted char together with seed and mask.
     */
    private static char salt;
    private static int state;
    private static int mask;

    /**
     * Entry point for the handler built in createHandlers: forwards the script's listener to
     * setListener. It first stores (cursor + 45) % 128 in state, which setListener then reads to
     * choose its branch.
     */
    static void applyListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = cursor + 45;
        state = i % 128;
        boolean odd = i % 2 != 0;
        // setListener rewrites cursor, so the check below reads the value setListener left rather
        // than the one read above; moving this call changes which branch runs.
        setListener(maioAdsListenerInterface);
        if (odd) {
            int i2 = 17 / 0;
        }
        int i3 = cursor + 55;
        state = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        throw null;
    }

    public MaioBridge(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        // The version comes straight from MaioAds.getSdkVersion; the parity of cursor + 3 only
        // picks the way out, e.g. cursor 1 gives 4, which is even, so the version is returned at
        // once.
        int i = cursor + 3;
        state = i % 128;
        boolean even = i % 2 == 0;
        String version = MaioAds.getSdkVersion();
        if (even) {
            return version;
        }
        // Deliberately fails with a NullPointerException
        Object[] none = null;
        int length = none.length;
        return version;
    }

    @Override
    final Class resolveClass(String str) {
        // Looks a class up in two steps: the first switch turns the name into an index, the second
        // turns the index into a class. The lookup runs only when cursor + 37 is even, e.g. cursor
        // 1 gives 38.
        int i = cursor + 37;
        state = i % 128;
        // The starting value 2 is what the -1455130644 case leaves on a match, since that case
        // assigns nothing, so a match there resolves to AdFullscreenActivity.
        int match = 2;
        if (i % 2 == 0) {
            // Each case pairs a String.hashCode value with an equals test against a name decrypted
            // at run time, so a name that only shares the hash still falls to -1; an unknown hash
            // goes to default and also gives -1.
            switch (str.hashCode()) {
                case -1799290762:
                    // The decrypt arguments come from platform calls, some with fixed results for
                    // these inputs, e.g. View.combineMeasuredStates(0, 0) is 0.
                    if (str.equals(decrypt("", (char) View.combineMeasuredStates(0, 0), "", (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1996938545, "").intern())) {
                        int i4 = state + 119;
                        cursor = i4 % 128;
                        match = 0;
                        break;
                    }
                    match = -1;
                    break;
                case -1455130644:
                    if (str.equals(decrypt("", (char) (ImageFormat.getBitsPerPixel(0) + 29531), "", View.MeasureSpec.getMode(0), "").intern())) {
                        int i4 = state + 19;
                        cursor = i4 % 128;
                        break;
                    }
                    match = -1;
                    break;
                case -1303622385: {
                    char c = (char) (AndroidCharacter.getMirror('0') - 48);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decrypt("", c, "", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, "").intern())) {
                        int i4 = state + 97;
                        cursor = i4 % 128;
                        match = i4 % 2 == 0 ? 122 : 7;
                        break;
                    }
                    match = -1;
                    break;
                }
                case -1069735125:
                    if (str.equals(decrypt("", (char) (KeyEvent.normalizeMetaState(0) + 5172), "", -485324351 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                        match = 5;
                        break;
                    }
                    match = -1;
                    break;
                case -278703286:
                    if (!str.equals(decrypt("", (char) (KeyEvent.normalizeMetaState(0) + 13708), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 883629837, "").intern())) {
                        match = -1;
                        break;
                    }
                    int i4 = state + 43;
                    cursor = i4 % 128;
                    match = 6;
                    break;
                case 357386522: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decrypt("", (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16046), "", (ViewConfiguration.getWindowTouchSlop() >> 8) - 1199606495, "").intern())) {
                        match = 3;
                        break;
                    }
                    match = -1;
                    break;
                }
                case 1819361677:
                    if (str.equals(decrypt("", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern())) {
                        int i5 = cursor + 37;
                        state = i5 % 128;
                        match = 1;
                        break;
                    }
                    match = -1;
                    break;
                case 1914325723:
                    if (str.equals(decrypt("", (char) (6731 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", 1851612817 - Color.argb(0, 0, 0, 0), "").intern())) {
                        int i5 = cursor + 115;
                        state = i5 % 128;
                        match = 4;
                        break;
                    }
                    match = -1;
                    break;
                default:
                    match = -1;
                    break;
            }
            // Several indexes share a class: 1 and 2 give AdFullscreenActivity, 3 and 4 give
            // HtmlBasedAdActivity; -1 and any index without a case return null.
            switch (match) {
                case 0:
                    return MaioAds.class;
                case 1:
                case 2:
                    return AdFullscreenActivity.class;
                case 3:
                case 4:
                    return HtmlBasedAdActivity.class;
                case 5:
                    return MaioAdsInstance.class;
                case 6:
                    return MaioAdsListener.class;
                case 7:
                    return MaioAdsListenerInterface.class;
                default:
                    return null;
            }
        }
        str.hashCode();
        throw null;
    }

    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> hashMap = new HashMap<>();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The single handler is stored under a decrypted key; its invoke casts the first script
        // argument to MaioAdsListenerInterface and returns null, as setting a listener has no
        // result for the script. A first element of another type throws ClassCastException at the
        // cast.
        hashMap.put(decrypt("", (char) (8492 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "", ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                applyListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        int i = state + 13;
        cursor = i % 128;
        if (i % 2 != 0) {
            return hashMap;
        }
        int i2 = 84 / 0;
        return hashMap;
    }

    /**
     * Both branches pass the listener to MaioAds.setMaioAdsListener; the branch comes from the
     * parity of state + 125, which is also stored into cursor.
     */
    private static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = state + 125;
        cursor = i % 128;
        // An even sum yields 25, which differs from '\f', so the first branch runs; an odd sum
        // yields '\f' and the second branch runs.
        if ((i % 2 == 0 ? 25 : '\f') != '\f') {
            MaioAds.setMaioAdsListener(maioAdsListenerInterface);
            int i2 = 9 / 0;
            return;
        }
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
    }

    /**
     * Produces one char per input char from a keystream: key is str3 with its first char XORed
     * with c, mix is str2 with i added to its third char, and each step feeds both arrays forward.
     * A null str, str2 or str3 throws NullPointerException before any output is built.
     */
    private static String decrypt(String str, char c, String str2, int i, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] stateChars = str2 != null ? str2.toCharArray() : null;
        char[] input = str != null ? str.toCharArray() : null;
        // CipherState.index and CipherState.current are static and shared, so the loop runs under
        // CipherState.lock to keep two threads from stepping each other's index.
        synchronized (CipherState.lock) {
            char[] key = (char[]) keyChars.clone();
            char[] mix = (char[]) stateChars.clone();
            key[0] = (char) (c ^ key[0]);
            // The cast keeps only the low 16 bits of i, and the sum wraps modulo 65536 when stored
            // back as a char.
            mix[2] = (char) (mix[2] + ((char) i));
            int length = input.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int i1 = (CipherState.index + 2) % 4;
                int i2 = (CipherState.index + 3) % 4;
                // Next keystream value: with key[0] = 2 and mix[2] = 5 at index 0, (2 * 32718 + 5)
                // % 65535 = 65441.
                CipherState.current = (char) (((key[CipherState.index % 4] * 32718) + mix[i1]) % 65535);
                // The carry reads key[i2] before the next line overwrites it, so these two lines
                // must stay in this order.
                mix[i2] = (char) (((key[i2] * 32718) + mix[i1]) / 65535);
                key[i2] = CipherState.current;
                // The new key char, the input char, seed, mask and salt are XORed and cast to
                // char, so each output char depends on all earlier steps through key and mix.
                output[CipherState.index] = (char) (key[i2] ^ input[CipherState.index] ^ seed ^ mask ^ salt);
                CipherState.index++;
            }
            String str4 = new String(output);
            return str4;
        }
    }
}
