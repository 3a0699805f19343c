/*
 * Bridges a host SDK to the Presage/Ogury ad library by turning name strings into library classes,
 * exposing three named call handlers, and reporting the library's version. resolveClass and
 * createHandlers never hold plain key strings: each key is rebuilt at runtime by decryptInts or
 * decryptString, and both decoders share static scratch state guarded by a lock. The handlers
 * delegate through package-level static helpers to private ones that call the library.
 * getMajorVersion builds on getSdkVersion, which tries a reflective lookup first and the library's
 * static version call second. Two static counters are updated along almost every path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends AdBridgeBase {

    // Counters driving the obfuscator's opaque branch predicates.
    private static int opaqueCounter = 1;
    /**
     * Each update of either counter takes a sum modulo 128, so both stay in 0..127 as long as they
     * start non-negative.
     */
    private static int opaqueState;
    /**
     * Base key array for decryptInts, which works on a clone so this array keeps its initial
     * contents.
     */
    private static int[] keySchedule = {};
    /**
     * Shared by decryptString, both to seed the buffer and as the per-position multiplier in its
     * xor loop.
     */
    private static long xorKey = 6292434231876908563L;

    /**
     * Static entry used by the first handler in createHandlers, returning the library singleton
     * obtained through getPresageInstance.
     */
    static Presage getPresage() {
        int i = opaqueState + 63;
        opaqueCounter = i % 128;
        Presage presage = getPresageInstance();
        int i2 = opaqueCounter + 69;
        opaqueState = i2 % 128;
        if (i2 % 2 == 0) {
            return presage;
        }
        throw null;
    }

    /**
     * Package-level entry for the second handler, delegating to bindInterstitialCallback.
     */
    static void setInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int i = opaqueState + 35;
        opaqueCounter = i % 128;
        boolean odd = i % 2 != 0;
        bindInterstitialCallback(presageInterstitial, presageInterstitialCallback);
        if (odd) {
            return;
        }
        ((PresageBridge) null).superHashCode();
        throw null;
    }

    /**
     * Package-level entry for the third handler, delegating to bindOptinVideoCallback, with
     * counter updates before and after.
     */
    static void setOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int i = opaqueState + 5;
        opaqueCounter = i % 128;
        bindOptinVideoCallback(presageOptinVideo, presageOptinVideoCallback);
        int i2 = opaqueState + 49;
        opaqueCounter = i2 % 128;
    }

    public PresageBridge(String str) {
        super(str);
    }

    /**
     * Maps a name to a library class in two stages: the first switch narrows by hashCode and
     * confirms with equals against a decoded name, producing an index; the second switch maps that
     * index to a class. Any unmatched name, or any index without a case, yields null. The name
     * must be non-null, since hashCode is called on it.
     */
    @Override
    final Class resolveClass(String str) {
        int i;
        int i2 = opaqueState + 21;
        opaqueCounter = i2 % 128;
        int hashCode = str.hashCode();
        if (i2 % 2 == 0) {
            int zero = 13 / 0;
        }
        switch (hashCode) {
            case -2101347995:
                if (str.equals(decryptInts(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8).intern())) {
                    opaqueState = (opaqueCounter + 53) % 128;
                    i = 12;
                } else {
                    i = -1;
                }
                break;
            case -1907784110:
                i = str.equals(decryptString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 9 : -1;
                break;
            case -1704786309:
                if (str.equals(decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern())) {
                    opaqueCounter = (opaqueState + 29) % 128;
                    i = 1;
                } else {
                    i = -1;
                }
                break;
            case -938422005:
                // Color.argb(0, 0, 0, 0) is 0, so the decoded name keeps 1 char; the chosen index
                // depends on counter parity, e.g. opaqueState 0 gives 47, which is odd, so index 6
                // (PresageSdk).
                if (str.equals(decryptString("", Color.argb(0, 0, 0, 0) + 1).intern())) {
                    int i3 = opaqueState + 47;
                    opaqueCounter = i3 % 128;
                    i = i3 % 2 != 0 ? 6 : 4;
                } else {
                    i = -1;
                }
                break;
            case -610604286:
                i = str.equals(decryptInts(new int[]{}, 9 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 11 : -1;
                break;
            case -126768170:
                // Drawable.resolveOpacity(0, 0) returns 0 because both opacities are equal, so 44
                // chars are kept.
                if (str.equals(decryptInts(new int[]{}, Drawable.resolveOpacity(0, 0) + 44).intern())) {
                    opaqueState = (opaqueCounter + 71) % 128;
                    i = 0;
                } else {
                    i = -1;
                }
                break;
            case 76142724:
                i = str.equals(decryptInts(new int[]{}, KeyEvent.keyCodeFromString("") + 5).intern()) ? 4 : -1;
                break;
            case 698887547:
                i = str.equals(decryptInts(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19).intern()) ? 7 : -1;
                break;
            case 1067648736:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                i = str.equals(decryptInts(new int[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26).intern()) ? 8 : -1;
                break;
            case 1346371759:
                if (str.equals(decryptInts(new int[]{}, TextUtils.getOffsetAfter("", 0) + 7).intern())) {
                    int i3 = opaqueState + 109;
                    int i4 = i3 % 128;
                    opaqueCounter = i4;
                    // Parity picks the class here: an even sum selects index 3 (the ui
                    // InterstitialActivity), an odd one index 5 (Presage).
                    i = i3 % 2 == 0 ? 3 : 5;
                    opaqueState = (i4 + 79) % 128;
                } else {
                    i = -1;
                }
                break;
            case 1871097647:
                if (str.equals(decryptInts(new int[]{}, 22 - (android.os.Process.myTid() >> 22)).intern())) {
                    opaqueCounter = (opaqueState + 59) % 128;
                    i = 3;
                } else {
                    i = -1;
                }
                break;
            case 2109755994:
                i = str.equals(decryptInts(new int[]{}, 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()) ? 2 : -1;
                break;
            case 2128976055:
                // Color.green(0) is 0, so 25 chars are kept; an even sum gives index 52, which has
                // no case below and so returns null, while an odd sum gives 10.
                if (str.equals(decryptInts(new int[]{}, Color.green(0) + 25).intern())) {
                    int i3 = opaqueState + 117;
                    opaqueCounter = i3 % 128;
                    i = i3 % 2 == 0 ? 52 : 10;
                } else {
                    i = -1;
                }
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            // Two different names resolve to the same activity class, and cases 2 and 3 do
            // likewise for the activity in the ui package.
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Builds a fresh map of three handlers keyed by decoded names; each call creates new handler
     * instances.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> hashMap = new HashMap<>();
        // Color.red(0) is 0, so this key is decoded with length 1.
        hashMap.put(decryptString("", 1 - Color.red(0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return PresageBridge.getPresage();
            }
        });
        hashMap.put(decryptString("", 1 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Expects the ad object at position 0 and its callback at position 1; a shorter
                // list or other types make the get or cast throw. The call context is not used,
                // and null is returned because the setter has no result.
                PresageBridge.setInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        hashMap.put(decryptInts(new int[]{}, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                PresageBridge.setOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int i = opaqueState + 33;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            return hashMap;
        }
        ((PresageBridge) null).superHashCode();
        throw null;
    }

    /**
     * Returns null when no version is available; otherwise it splits on a decoded separator,
     * treated as a regex, and keeps the first piece, so a version with no separator comes back
     * whole.
     */
    @Override
    public final String getMajorVersion() {
        String version = getSdkVersion();
        if (version == null) {
            return null;
        }
        int i = opaqueCounter + 65;
        opaqueState = i % 128;
        String shortVersion = version.split(decryptString("", 1 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())[0];
        int i2 = opaqueState + 17;
        opaqueCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return shortVersion;
        }
        throw null;
    }

    /**
     * First calls a no-argument static method, found by reflection on a decoded class name, and
     * casts its result to String. Any Exception there, including a failed cast, falls back to
     * PresageSdk.getAdsSdkVersion. Any Throwable from that fallback yields null.
     */
    @Override
    public final String getSdkVersion() {
        int i = opaqueState + 97;
        opaqueCounter = i % 128;
        String str;
        try {
            int[] data = new int[]{1463536278, 1754050146, -363958385, 672874965, -1385746581, -1649958967,
                    908047553, -1741139150, -342364206, -1808774396, 1336637721, 598206075, -2057136216,
                    133618145, 844777239, 4285628, -910669428, -736922927, -569061318, 1557761510,
                    -1264521642, 1365256711, -1388126266, 1275819611};
            // MotionEvent.axisFromString returns -1 for an unknown name, so this decodes 47 chars
            // from the 24 ints above, which hold at most 48.
            str = (String) Class.forName(decryptInts(data, MotionEvent.axisFromString("") + 48).intern())
                    .getMethod(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern())
                    .invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable th) {
                return null;
            }
        }
        int i3 = opaqueCounter + 83;
        opaqueState = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        ((PresageBridge) null).superHashCode();
        throw null;
    }

    /**
     * Fetches the library singleton through Presage.getInstance, with the counters updated around
     * the call.
     */
    private static Presage getPresageInstance() {
        int i = opaqueCounter + 59;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            Presage instance = Presage.getInstance();
            int i2 = opaqueCounter + 29;
            opaqueState = i2 % 128;
            if (i2 % 2 == 0) {
                return instance;
            }
            int zero = 57 / 0;
            return instance;
        }
        Presage.getInstance();
        throw null;
    }

    private static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int i = opaqueState + 93;
        opaqueCounter = i % 128;
        // Attaches the callback to the given interstitial; a null interstitial throws here.
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        int i2 = opaqueState + 1;
        opaqueCounter = i2 % 128;
    }

    private static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int i = opaqueCounter + 7;
        opaqueState = i % 128;
        // Attaches the callback to the given opt-in video ad; a null ad throws here.
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        int i2 = opaqueState + 35;
        opaqueCounter = i2 % 128;
    }

    // Decodes an obfuscated string packed as pairs of int blocks.
    private static String decryptInts(int[] data, int length) {
        String str;
        // Locked because the block index and both halves are static fields of CipherState3 shared
        // by every caller.
        synchronized (CipherState3.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the result has room for twice as many chars as there
            // are ints. data must have an even length, since each step reads two ints.
            char[] out = new char[data.length << 1];
            // Cloned because permuteKeys rewrites the keys in place before and after every block.
            int[] keys = keySchedule.clone();
            CipherState3.index = 0;
            while (CipherState3.index < data.length) {
                block[0] = (char) (data[CipherState3.index] >> 16);
                block[1] = (char) data[CipherState3.index];
                block[2] = (char) (data[CipherState3.index + 1] >> 16);
                block[3] = (char) data[CipherState3.index + 1];
                // The chars are unsigned 16-bit values, so shifting the high one and adding the
                // low one rebuilds the original int bit for bit.
                CipherState3.left = (block[0] << 16) + block[1];
                CipherState3.right = (block[2] << 16) + block[3];
                CipherState3.permuteKeys(keys);
                // Sixteen rounds: the left half is xored with the round key, passed through
                // roundFunction and mixed into the right half, and then the halves swap.
                for (int i2 = 0; i2 < 16; i2++) {
                    CipherState3.right = CipherState3.roundFunction(CipherState3.left ^= keys[i2]) ^ CipherState3.right;
                    int i3 = CipherState3.left;
                    CipherState3.left = CipherState3.right;
                    CipherState3.right = i3;
                }
                // Undoes the last round's swap, then xors in the two extra keys at indexes 16 and
                // 17, so keySchedule must supply at least 18 entries.
                int i4 = CipherState3.left;
                CipherState3.left = CipherState3.right;
                CipherState3.right = i4;
                CipherState3.right = i4 ^ keys[16];
                CipherState3.left ^= keys[17];
                block[0] = (char) (CipherState3.left >>> 16);
                block[1] = (char) CipherState3.left;
                block[2] = (char) (CipherState3.right >>> 16);
                block[3] = (char) CipherState3.right;
                CipherState3.permuteKeys(keys);
                out[CipherState3.index << 1] = block[0];
                out[(CipherState3.index << 1) + 1] = block[1];
                out[(CipherState3.index << 1) + 2] = block[2];
                out[(CipherState3.index << 1) + 3] = block[3];
                CipherState3.index += 2;
            }
            // length picks how many decoded chars form the string; it must not exceed twice
            // data.length, or the String constructor throws IndexOutOfBoundsException.
            str = new String(out, 0, length);
        }
        return str;
    }

    // Decodes an obfuscated string with the class's xor key.
    private static String decryptString(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // Locked because position and offset are static fields of CharCipherState shared with
        // other callers.
        synchronized (CharCipherState.lock) {
            char[] buffer = CharCipherState.prepare(xorKey, chars, length);
            // The first four chars of the prepared buffer act as a rolling key and are skipped in
            // the result.
            CharCipherState.position = 4;
            while (CharCipherState.position < buffer.length) {
                CharCipherState.offset = CharCipherState.position - 4;
                // Each char is xored with one of the four leading chars, chosen by position mod 4,
                // and with its zero-based offset times xorKey, truncated to 16 bits. For example,
                // position 5 uses buffer[1] and offset 1.
                buffer[CharCipherState.position] = (char) (buffer[CharCipherState.position] ^ buffer[CharCipherState.position % 4] ^ CharCipherState.offset * xorKey);
                CharCipherState.position++;
            }
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    /**
     * Calls the superclass's hashCode, skipping any override that a subclass might add.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
