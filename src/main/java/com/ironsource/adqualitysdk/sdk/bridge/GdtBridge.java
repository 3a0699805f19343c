/*
 * Connects the bridge layer to the GDT ad SDK: it reports the SDK's integration version, maps
 * requested class names to SDK classes and registers named handlers that read values from SDK ad
 * objects. Every name it compares or registers is computed at runtime, either by decryptWithKey, a
 * keystream routine, or by decryptBlocks, a 16-round routine over two-char blocks. Each of these
 * runs under the lock of its own state class. resolveClass works in two switches: the requested
 * name's hash picks one decoded candidate, an exact match gives an index, and the index picks the
 * class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtBridge extends AdBridgeBase {

    /**
     * The string is passed unchanged to AdBridgeBase.
     */
    public GdtBridge(final String sdkPatcherVersion) {
        super(sdkPatcherVersion);
    }

    @Override
    public final String getSdkVersion() {
        // The version is read from SDKStatus on each call rather than stored.
        return SDKStatus.getIntegrationSDKVersion();
    }

    // Class keys are decrypted at runtime and matched against the requested name.
    @Override
    final Class resolveClass(final String className) {
        // index stays -1 unless the requested name equals the candidate decoded for its hash, and
        // -1 ends in a null result.
        int index;
        // The hash only narrows the search. equals is still needed because different strings can
        // share a hash code, and a hash hit whose text differs yields -1.
        switch (className.hashCode()) {
            // MotionEvent.axisFromString("") finds no axis and returns -1, so decryptBlocks keeps
            // 19 chars; a name with this hash that matches gives index 5, which selects
            // LandscapeADActivity.
            case -1950656211:
                index = className.equals(decryptBlocks("",
                        MotionEvent.axisFromString("") + 20).intern()) ? 5 : -1;
                break;
            case -1537668511:
                // decryptWithKey receives a salt seed, a four-char key text and a key offset.
                // TextUtils.indexOf("", "", 0) returns its start of 0 and Color.argb(0, 0, 0, 0)
                // is 0, so the seed here is 0 and the offset is 684025010.
                index = className.equals(decryptWithKey("",
                        (char) TextUtils.indexOf("", "", 0), "\0\0\0\0", Color.argb(0, 0, 0, 0) + 684025010,
                        "").intern()) ? 13 : -1;
                break;
            case -1192770783:
                index = className.equals(decryptWithKey("",
                        (char) (View.MeasureSpec.getSize(0) + 5168), "\0\0\0\0", KeyEvent.getMaxKeyCode() >> 16,
                        "").intern()) ? 9 : -1;
                break;
            case -1125491209:
                index = className.equals(decryptWithKey("", (char) Color.red(0),
                        "\0\0\0\0", ViewConfiguration.getScrollBarSize() >> 8, "").intern()) ? 25 : -1;
                break;
            case -1040623465:
                index = className.equals(decryptWithKey("",
                        (char) (17794 - ExpandableListView.getPackedPositionGroup(0L)), "\0\0\0\0",
                        TextUtils.indexOf("", '0') + 1, "").intern()) ? 3 : -1;
                break;
            case -839956733:
                index = className.equals(decryptBlocks("",
                        -16777199 - Color.rgb(0, 0, 0)).intern()) ? 18 : -1;
                break;
            case -570955421:
                index = className.equals(decryptBlocks("",
                        21 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 16 : -1;
                break;
            case -427681737:
                index = className.equals(decryptBlocks("",
                        TextUtils.getOffsetAfter("", 0) + 7).intern()) ? 20 : -1;
                break;
            case -358530385: {
                // TextUtils.indexOf over an empty range returns -1, so the seed is -1 - (-1) = 0;
                // AudioTrack.getMaxVolume() is positive, so the key offset is 1 - 1 = 0.
                char seed = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                float maxVolume = AudioTrack.getMaxVolume();
                index = className.equals(decryptWithKey("", seed,
                        "\0\0\0\0", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        "").intern()) ? 17 : -1;
                break;
            }
            case -311779863:
                index = className.equals(decryptWithKey("",
                        (char) (TextUtils.indexOf("", "") + 64888), "\0\0\0\0",
                        -1665729365 - ExpandableListView.getPackedPositionGroup(0L), "")
                        .intern()) ? 10 : -1;
                break;
            case -301299368:
                index = className.equals(decryptBlocks("",
                        KeyEvent.getDeadChar(0, 0) + 17).intern()) ? 22 : -1;
                break;
            case -287046183:
                index = className.equals(decryptBlocks("",
                        TextUtils.getOffsetBefore("", 0) + 29).intern()) ? 11 : -1;
                break;
            case -207731435:
                index = className.equals(decryptBlocks("",
                        30 - MotionEvent.axisFromString("")).intern()) ? 8 : -1;
                break;
            case 2003474:
                index = className.equals(decryptWithKey("", (char) (TextUtils.lastIndexOf("", '0', 0) + 37948),
                        "\0\0\0\0", ViewConfiguration.getPressedStateDuration() >> 16, "")
                        .intern()) ? 23 : -1;
                break;
            case 167349330:
                // Thread time is never below 0, so Long.compare against -1 gives 1 and the seed
                // char is 1 - 1 = 0.
                index = className.equals(decryptWithKey("",
                        (char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)),
                        "\0\0\0\0", -1 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern()) ? 1 : -1;
                break;
            case 555831221:
                index = className.equals(decryptWithKey("",
                        (char) (KeyEvent.getMaxKeyCode() >> 16), "\0\0\0\0",
                        -107089689 - TextUtils.lastIndexOf("", '0', 0), "").intern()) ? 19 : -1;
                break;
            case 796884557:
                index = className.equals(decryptBlocks("",
                        Gravity.getAbsoluteGravity(0, 0) + 18).intern()) ? 7 : -1;
                break;
            case 814717722:
                index = className.equals(decryptBlocks("",
                        22 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 2 : -1;
                break;
            case 937653587:
                index = className.equals(decryptBlocks("",
                        9 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()) ? 21 : -1;
                break;
            case 1265986405:
                index = className.equals(decryptBlocks("",
                        Drawable.resolveOpacity(0, 0) + 32).intern()) ? 6 : -1;
                break;
            case 1305853839:
                index = className.equals(decryptWithKey("",
                        (char) (50850 - TextUtils.indexOf("", '0')), "\0\0\0\0",
                        Drawable.resolveOpacity(0, 0) + 92314927, "").intern()) ? 15 : -1;
                break;
            case 1336889139:
                index = className.equals(decryptWithKey("",
                        (char) (Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 29671),
                        "\0\0\0\0", TextUtils.getTrimmedLength(""), "").intern()) ? 24 : -1;
                break;
            case 1773421109:
                index = className.equals(decryptWithKey("",
                        (char) (Color.green(0) + 41688), "\0\0\0\0", (android.os.Process.myTid() >> 22) + 1676721702,
                        "").intern()) ? 14 : -1;
                break;
            case 1874129984:
                index = className.equals(decryptWithKey("",
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16), "\0\0\0\0", Color.rgb(0, 0, 0) + 16777216,
                        "").intern()) ? 0 : -1;
                break;
            case 1958130193:
                index = className.equals(decryptBlocks("",
                        41 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 12 : -1;
                break;
            case 2111488863:
                index = className.equals(decryptWithKey("",
                        (char) (Long.signum(SystemClock.elapsedRealtime()) + 3715), "\0\0\0\0",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1972489133, "")
                        .intern()) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Some classes have two indices, so two different decoded names resolve to the same class;
        // for example, 1 and 2 both give ADActivity.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Any name without a match, including one whose hash has no case, gives null.
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdBridgeBase.Handler> createHandlers() {
        // Apart from the first, each handler reads its SDK object from args position 0 and casts
        // it, so an empty list or an object of another type throws. None of the handlers uses
        // callContext.
        Map<String, AdBridgeBase.Handler> handlers = new HashMap<>();
        handlers.put(decryptWithKey("",
                (char) (ExpandableListView.getPackedPositionChild(0L) + 34917), "\0\0\0\0",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // This handler ignores its arguments and returns the SDK's ad manager.
                return getAdManager();
            }
        });
        handlers.put(decryptBlocks("", 8 - KeyEvent.keyCodeFromString("")).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return getAppId(
                        (APPStatus) args.get(0));
            }
        });
        handlers.put(decryptBlocks("",
                13 - Long.signum(SystemClock.uptimeMillis())).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return getExtraInfo(
                        (LiteAbstractAD) args.get(0));
            }
        });
        handlers.put(decryptBlocks("",
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return getRewardAdType(
                        (RewardVideoAD) args.get(0));
            }
        });
        handlers.put(decryptBlocks("",
                View.resolveSize(0, 0) + 15).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return getExts(
                        (RewardVideoAD) args.get(0));
            }
        });
        handlers.put(decryptBlocks("",
                TextUtils.indexOf("", "") + 18).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return getExt(
                        (UnifiedInterstitialAD) args.get(0));
            }
        });
        return handlers;
    }

    /**
     * Each helper below makes one SDK call and returns its value unchanged.
     */
    private static IGDTAdManager getAdManager() {
        return GDTAdSdk.getGDTAdManger();
    }

    private static String getAppId(final APPStatus appStatus) {
        return appStatus.getAPPID();
    }

    private static Map<String, Object> getExtraInfo(final LiteAbstractAD liteAbstractAD) {
        return liteAbstractAD.getExtraInfo();
    }

    private static int getRewardAdType(final RewardVideoAD rewardVideoAD) {
        return rewardVideoAD.getRewardAdType();
    }

    private static Map<String, String> getExts(final RewardVideoAD rewardVideoAD) {
        return rewardVideoAD.getExts();
    }

    private static Map getExt(final UnifiedInterstitialAD unifiedInterstitialAD) {
        return unifiedInterstitialAD.getExt();
    }

    /**
     * keyCharA to keyCharD are the four 16-bit key words that decryptBlocks' round function adds
     * in.
     */
    private static char keyCharA = '\u7ab1';
    private static char keyCharC = '\u78fb';
    private static char keyCharD = '\u1d68';
    private static char keyCharB = '\u818d';
    /**
     * cipherCharState, cipherIndex and keySeed are XORed into every char that decryptWithKey
     * produces; cipherIndex is a long, and the char cast keeps the low 16 bits of the combined
     * value.
     */
    private static char cipherCharState;
    private static long cipherIndex;
    private static int keySeed = -2023420847;

    // Keystream cipher over a 4-char state seeded from the salt and key strings.
    private static String decryptWithKey(String encrypted, char saltSeed, String keyText, int keyOffset, String saltText) {
        // A null text gives a null array, which fails at clone or at length below, so all three
        // texts must be non-null; salt and key also need at least four chars because positions 0
        // to 3 are read and written.
        char[] salt = saltText != null ? saltText.toCharArray() : null;
        char[] keys = keyText != null ? keyText.toCharArray() : null;
        char[] data = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        synchronized (CharCipherState.lock) {
            // Cloning keeps the caller's arrays unchanged while the generator rewrites its copies;
            // the lock is held because CharCipherState.index and state are static.
            char[] saltClone = salt.clone();
            char[] keysClone = keys.clone();
            // The seed and the offset alter one salt char and one key char, so the same four-char
            // key text gives a different stream at each call site.
            saltClone[0] = (char) (saltClone[0] ^ saltSeed);
            keysClone[2] = (char) (keysClone[2] + keyOffset);
            int dataLength = data.length;
            char[] decrypted = new char[dataLength];
            for (CharCipherState.index = 0; CharCipherState.index < dataLength; CharCipherState.index++) {
                // For position n the update reads slot (n + 2) % 4 and writes slot (n + 3) % 4: n
                // = 0 gives 2 and 3 and n = 1 gives 3 and 0, so the four slots rotate.
                int xorIndex1 = (CharCipherState.index + 2) % 4;
                int xorIndex2 = (CharCipherState.index + 3) % 4;
                // The new state is (key + salt × 32718) mod 65535, and the written key slot takes
                // a quotient as a carry, computed with the salt slot about to be replaced. The int
                // arithmetic cannot overflow, since 65535 + 65535 × 32718 = 2,144,239,665 is below
                // 2^31 − 1.
                CharCipherState.state = (char) ((keysClone[xorIndex1] + saltClone[CharCipherState.index
                        % 4] * 32718) % 65535);
                keysClone[xorIndex2] = (char) ((keysClone[xorIndex1] + saltClone[xorIndex2]
                        * 32718) / 65535);
                saltClone[xorIndex2] = (CharCipherState.state);
                // The freshly written salt char is the keystream char that is XORed with the
                // input.
                decrypted[CharCipherState.index] = (char) (data[CharCipherState.index] ^ saltClone[xorIndex2] ^ cipherIndex ^ keySeed ^ cipherCharState);
            }
            result = new String(decrypted);
        }
        return result;
    }

    // Decrypts two-char blocks in 16 rounds and keeps the first length chars.
    private static String decryptBlocks(String encrypted, int length) {
        // Input is read in pairs, so it needs an even length, and length must not exceed it; the
        // lock guards BlockCipherState.index, which is static.
        char[] cipherText = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            char[] plainText = new char[cipherText.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (BlockCipherState.index < cipherText.length) {
                block[0] = (cipherText[BlockCipherState.index]);
                block[1] = (cipherText[BlockCipherState.index + 1]);
                // 58224 equals 16 × 40503 mod 65536, so sum steps down by 40503 each round and
                // ends at -589824 = -9 × 65536, which is 0 in 16 bits.
                int sum = (58224);
                int i = 0;
                while (i < 16) {
                    // Precedence groups each step as ((x << 4) + k1) ^ (x + sum) ^ ((x >>> 5) +
                    // k2) for the other half x, and the cast back to char wraps the subtraction
                    // modulo 65536. The second half is updated first, with keys B and A, then the
                    // first with D and C.
                    block[1] = (char) (block[1] - ((block[0] << 4) + keyCharB ^ block[0] + sum ^ (block[0] >>> 5) + keyCharA));
                    block[0] = (char) (block[0] - ((block[1] << 4) + keyCharD ^ block[1] + sum ^ (block[1] >>> 5) + keyCharC));
                    sum = (sum - 40503);
                    i++;
                }
                plainText[BlockCipherState.index] = (block[0]);
                plainText[BlockCipherState.index + 1] = (block[1]);
                BlockCipherState.index += 2;
            }
            // Only the first length chars are kept, so trailing chars of the last pair can be
            // dropped; length comes from the platform expression at each call site, e.g. 19 in the
            // first resolveClass case.
            return new String(plainText, 0, length);
        }
    }

}
