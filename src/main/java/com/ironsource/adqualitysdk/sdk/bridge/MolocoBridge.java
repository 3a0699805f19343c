/*
 * Connects scripts to the Moloco SDK: getSdkVersion reads a static String field of the SDK's
 * BuildConfig through ModuleRegistry, resolveClass maps names a script asks for to SDK classes,
 * and createHandlers registers three handlers that return Moloco.INSTANCE, read a Banner's show
 * listener or set it. Each handler calls a static call* method, which forwards to a private method
 * that makes the SDK call. Every name is built at run time by decodeChars, which XORs a run of
 * encodedTable, or by decodePairs, which substitutes char pairs through the square grid; each
 * decoder holds its own state class's lock. The static ints callCounter and callSeed are rewritten
 * as sums modulo 128, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own beyond what AdBridgeBase holds for the key; all SDK access is static.
 */
public final class MolocoBridge extends AdBridgeBase {


    /**
     * Together with callSeed, holds the last sum modulo 128 written by the methods below; each
     * method reads one and writes the other, so call order changes later branches.
     */
    private static int callCounter = 1;

    private static int callSeed;
    /**
     * Source chars for decodeChars, read from offset i up to i plus the requested length, so it
     * must hold that many chars for every offset used.
     */
    private static char[] encodedTable = {};
    /**
     * decodeChars XORs index times this value into each char; the cast to char keeps only the low
     * 16 bits of the product.
     */
    private static long keyMultiplier = 581432207710898875L;
    /**
     * Grid read row-major by decodePairs, squareSize chars per row, so cell (row, col) sits at row
     * * squareSize + col.
     */
    private static char[] square = {};

    /**
     * Side length of the grid: with 6, char code 14 sits at row 14 / 6 = 2, col 14 % 6 = 2.
     */
    private static char squareSize = 6;


    /**
     * Backs the first handler; returns the SDK singleton from getMolocoInstance as an untyped
     * Object. The parity of callSeed + 11 only decides the exit path.
     */
    static Object callGetMolocoInstance() {
        int i = callSeed + 11;
        callCounter = i % 128;
        Object instance = getMolocoInstance();
        if (i % 2 == 0) {
            int i2 = 87 / 0;
        }
        return instance;
    }

    /**
     * Backs the third handler: hands the banner and listener to setBannerListener, which makes the
     * SDK call, then updates callSeed from callCounter + 7.
     */
    static void callSetBannerListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int i = callSeed + 69;
        callCounter = i % 128;
        setBannerListener(banner, bannerAdShowListener);
        int i2 = callCounter + 7;
        callSeed = i2 % 128;
        if (i2 % 2 != 0) {
            ((MolocoBridge) null).hashCode();
            throw null;
        }
    }

    /**
     * Backs the second handler; the result is whatever the banner holds as its show listener at
     * the moment getBannerListener reads it.
     */
    static BannerAdShowListener callGetBannerListener(Banner banner) {
        int i = callCounter + 51;
        callSeed = i % 128;
        // 83 marks an odd sum and 79 an even one; the same choice is tested after the getter runs.
        int i2 = i % 2 != 0 ? 83 : 79;
        BannerAdShowListener listener = getBannerListener(banner);
        if (i2 == 83) {
            int i3 = 66 / 0;
        }
        int i4 = callCounter + 43;
        callSeed = i4 % 128;
        return listener;
    }

    public MolocoBridge(String str) {
        super(str);
    }

    /**
     * Reads the SDK version reflectively, so the value comes from the BuildConfig class on the
     * classpath at run time instead of a constant inlined at build time. Any Throwable on the way,
     * such as a missing field or a value that is not a String, yields null.
     */
    @Override
    public final String getSdkVersion() {
        int i = callSeed + 31;
        callCounter = i % 128;
        int i2 = i % 2;
        try {
            // The parity of callSeed + 31 only chooses between two ways of building the same field
            // lookup; with callSeed 0 the sum is 31, odd, so the second form runs.
            if (i2 == 0) {
                ModuleRegistry moduleRegistry = SdkRegistry.getInstance().getModuleRegistry();
                Class<BuildConfig> cls = BuildConfig.class;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(1);
                // decodeChars takes an offset into encodedTable, a char XORed into every output
                // char and a result length; the platform calls here supply those three values.
                return moduleRegistry.readStaticField(cls, decodeChars(0 >> ((byte) KeyEvent.getModifierMetaStateMask()), (char) (TextUtils.indexOf("", "", 1, 1) * 2144), 71 / (packedPosition < 0 ? -1 : packedPosition == 0 ? 0 : 1)).intern());
            }
            ModuleRegistry moduleRegistry2 = SdkRegistry.getInstance().getModuleRegistry();
            Class<BuildConfig> cls2 = BuildConfig.class;
            long packedPosition2 = ExpandableListView.getPackedPositionForGroup(0);
            return moduleRegistry2.readStaticField(cls2, decodeChars(((byte) KeyEvent.getModifierMetaStateMask()) + 1, (char) (TextUtils.indexOf("", "", 0, 0) + 5037), (packedPosition2 < 0 ? -1 : packedPosition2 == 0 ? 0 : 1) + 11).intern());
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Each name is matched by hash and then confirmed with equals against a name decoded at run
     * time, so a hash collision alone never resolves a class. classIndex starts at 9, so a
     * matching case that breaks without assigning resolves to InterstitialAd.
     */
    @Override
    final Class resolveClass(String str) {
        // Maps the requested name to an index first, then the index to the class
        int classIndex = 9;
        // Cases use either decoder: decodeChars(offset, xor char, length) or decodePairs(text,
        // length, shift); a failed equals and an unknown hash both set -1.
        switch (str.hashCode()) {
            case -1984684559:
                if (str.equals(decodeChars(27 + View.MeasureSpec.getSize(0), (char) View.resolveSize(0, 0), 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            case -1940439161: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeChars(11 - TextUtils.indexOf("", "", 0), (char) (55730 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1)), 16 + View.MeasureSpec.getMode(0)).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1921270373:
                if (str.equals(decodePairs("", 12 + TextUtils.getTrimmedLength(""), (byte) (28 - android.os.Process.getGidForName(""))).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case -1483746188:
                if (str.equals(decodePairs("", 12 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) (28 - Color.green(0))).intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            case -1473265726:
                if (str.equals(decodeChars(54 - MotionEvent.axisFromString(""), (char) (26966 + View.MeasureSpec.getSize(0)), 31 - Drawable.resolveOpacity(0, 0)).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case -1435839138:
                if (str.equals(decodeChars(-16777130 - Color.rgb(0, 0, 0), (char) (37689 + View.resolveSize(0, 0)), 12 + Color.alpha(0)).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case -1413560652:
                if (str.equals(decodeChars(41 + View.getDefaultSize(0, 0), (char) (880 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 14 + Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int i = callSeed + 79;
                    callCounter = i % 128;
                    // Here the index depends on the parity of callSeed + 79: even picks 3
                    // (AdFormatType), odd picks 4 (AdShowListener); with callSeed 1 the sum 80
                    // picks 3.
                    classIndex = i % 2 == 0 ? 3 : 4;
                    int i2 = callCounter + 33;
                    callSeed = i2 % 128;
                    int i3 = i2 % 2;
                    break;
                }
                classIndex = -1;
                break;
            case -1323289850: {
                float length = PointF.length(0.0f, 0.0f);
                if (str.equals(decodePairs("", 91 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), (byte) (108 + Color.green(0))).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -789262976: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeChars(204 - (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1), (char) (21428 + View.MeasureSpec.getSize(0)), 16 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -671875674: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (!str.equals(decodeChars(98 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 14 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)).intern())) {
                    classIndex = -1;
                    break;
                }
                int i4 = callCounter + 1;
                callSeed = i4 % 128;
                int i5 = i4 % 2;
                classIndex = 11;
                break;
            }
            case -556413696:
                if (str.equals(decodePairs("", 26 + (ViewConfiguration.getTapTimeout() >> 16), (byte) (37 + (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())) {
                    // '9' adds 57; an even sum picks 2 (MolocoAd) and an odd one 10
                    // (InterstitialAdShowListener).
                    int i6 = callSeed + '9';
                    callCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        classIndex = 2;
                        break;
                    }
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case -543102915:
                // The 'W' and ' ' chars only carry the equals result: 'W' means the name matched.
                if ((str.equals(decodePairs("", 22 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (80 - TextUtils.getTrimmedLength(""))).intern()) ? 'W' : ' ') != ' ') {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -517600968: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeChars(View.getDefaultSize(0, 0) + 124, (char) (48 - AndroidCharacter.getMirror('0')), (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1) + 78).intern())) {
                    int i7 = callCounter + 87;
                    callSeed = i7 % 128;
                    int i8 = i7 % 2;
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -316379660:
                if (str.equals(decodeChars(33 - (android.os.Process.myPid() >> 22), (char) (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.lastIndexOf("", '0') + 9).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case 320151695:
                if (str.equals(decodePairs("", 14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (byte) (67 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                    int i9 = callSeed + 79;
                    callCounter = i9 % 128;
                    // An odd sum breaks with classIndex still 9, giving InterstitialAd; an even
                    // sum sets 106, which the second switch does not list, so null is returned.
                    if (i9 % 2 != 0) {
                        break;
                    }
                    classIndex = 106;
                    break;
                }
                classIndex = -1;
                break;
            case 664452134:
                if (str.equals(decodePairs("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 77, (byte) (82 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 704479150:
                if (str.equals(decodePairs("", Color.rgb(0, 0, 0) + 16777250, (byte) (32 - KeyEvent.keyCodeFromString(""))).intern())) {
                    int i10 = callSeed + 31;
                    callCounter = i10 % 128;
                    int i11 = i10 % 2;
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case 1395486086:
                // Inverted test: 'T' stands for no match, so -1 is set only when equals is false.
                if ((str.equals(decodeChars(111 + KeyEvent.normalizeMetaState(0), (char) (AndroidCharacter.getMirror('0') - '0'), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13).intern()) ? '.' : 'T') == 'T') {
                    classIndex = -1;
                    break;
                }
                int i12 = callSeed + 77;
                callCounter = i12 % 128;
                int i13 = i12 % 2;
                classIndex = 14;
                break;
            case 1928690944:
                if (str.equals(decodePairs("", 20 - Drawable.resolveOpacity(0, 0), (byte) (42 + TextUtils.indexOf("", ""))).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            case 1982491468: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodePairs("", 7 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), (byte) (53 + (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            }
            default:
                classIndex = -1;
                break;
        }
        // Several indexes share a class: 5 and 6 give Banner, 14 and 15 MraidActivity, 16 and 17
        // StaticAdActivity, 18 and 19 VastActivity; -1 and any unlisted index give null.
        switch (classIndex) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler> createHandlers() {
        // The map is keyed by names decoded at run time; each handler reads its arguments by
        // position from the script's list and casts them, so a wrong type throws
        // ClassCastException and a short list IndexOutOfBoundsException.
        HashMap hashMap = new HashMap();
        hashMap.put(decodeChars(219 - View.MeasureSpec.getSize(0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 20 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return MolocoBridge.callGetMolocoInstance();
            }
        });
        hashMap.put(decodeChars(239 + Color.green(0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The first argument must be the Banner whose show listener is wanted.
                return MolocoBridge.callGetBannerListener((Banner) list.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decodeChars(262 - Color.green(0), (char) TextUtils.getCapsMode("", 0, 0), (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 22).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Argument 0 is the Banner and argument 1 the BannerAdShowListener to install on
                // it; the handler returns null since there is no result.
                MolocoBridge.callSetBannerListener((Banner) list.get(0), (BannerAdShowListener) list.get(1));
                return null;
            }
        });
        int i = callSeed + 25;
        callCounter = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    /**
     * Returns Moloco.INSTANCE, the SDK's singleton; the counters only steer the exit path.
     */
    private static Object getMolocoInstance() {
        int i = callCounter + 5;
        callSeed = i % 128;
        int i2 = i % 2;
        Moloco moloco = Moloco.INSTANCE;
        int i3 = callSeed + 99;
        callCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 73 / 0;
            return moloco;
        }
        return moloco;
    }

    private static BannerAdShowListener getBannerListener(Banner banner) {
        int i = callCounter + 39;
        callSeed = i % 128;
        // The nested chars carry parity: an odd sum gives '3', which differs from '9', so i2
        // becomes 'P'; an even sum gives '\b'.
        int i2 = (i % 2 != 0 ? '3' : '9') != '9' ? 'P' : '\b';
        // Reads the listener straight from the banner; a null banner throws NullPointerException
        // here.
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        if (i2 == 'P') {
            int i3 = 69 / 0;
        }
        return adShowListener;
    }

    /**
     * Both branches install the listener with banner.setAdShowListener first, so the SDK call
     * happens whatever the parity of callSeed + 21.
     */
    private static void setBannerListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int i = callSeed + 21;
        callCounter = i % 128;
        if ((i % 2 != 0 ? ' ' : '4') != '4') {
            banner.setAdShowListener(bannerAdShowListener);
            return;
        }
        banner.setAdShowListener(bannerAdShowListener);
        ((MolocoBridge) null).hashCode();
        throw null;
    }

    // XOR-decodes a run of the encoded table starting at the given offset
    private static String decodeChars(int i, char c, int i2) {
        // TableXorState.index is static and shared, so the loop holds TableXorState.lock; the
        // result has exactly i2 chars.
        synchronized (TableXorState.lock) {
            char[] cArr = new char[i2];
            TableXorState.index = 0;
            while (true) {
                int i3 = TableXorState.index;
                if (i3 >= i2) {
                    return new String(cArr);
                }

                // Output char t is encodedTable[i + t] XOR t * keyMultiplier XOR c, cast to char;
                // at t = 0 the product is 0, so the first char is encodedTable[i] XOR c.
                cArr[i3] = (char) (encodedTable[i3 + i] ^ (((long) i3) * keyMultiplier) ^ c);
                TableXorState.index = i3 + 1;
            }
        }
    }

    // Decodes the string two characters at a time using the lookup table as a square grid
    private static String decodePairs(String str, int length, byte b) {
        // Only the first length chars of str are read, so str must have at least that many; a null
        // str gives a null array and the first read throws NullPointerException.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);

        // DecodeState's fields are static and shared, so the whole decode holds DecodeState.lock.
        synchronized (DecodeState.lock) {
            char[] table = MolocoBridge.square;
            char modulus = MolocoBridge.squareSize;

            char[] output = new char[length];

            // An odd length decodes its last char alone by subtracting b, then drops it so pairs
            // cover the rest; length 5 gives output[4] = input[4] - b and pairs (0,1) and (2,3).
            if (length % 2 != 0) {
                output[length - 1] = (char) (charArray[length - 1] - b);
                length--;
            }

            // A length of 0 or 1 skips the pair loop, leaving only the single char handled above.
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = charArray[DecodeState.index];
                    DecodeState.second = charArray[DecodeState.index + 1];

                    // A pair of equal chars skips the grid: both are shifted down by b, like the
                    // odd last char.
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - b);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        // Locates each char in the grid by its code: code 14 with modulus 6 is row
                        // 2, col 2.
                        DecodeState.row1 = DecodeState.first / modulus;
                        DecodeState.col1 = DecodeState.first % modulus;
                        DecodeState.row2 = DecodeState.second / modulus;
                        DecodeState.col2 = DecodeState.second % modulus;

                        if (DecodeState.col1 == DecodeState.col2) {
                            // Same column: both move up one row, with row 0 wrapping to modulus -
                            // 1; codes 2 and 14 (rows 0 and 2, col 2) become rows 5 and 1, cells
                            // 32 and 8.
                            DecodeState.row1 = (DecodeState.row1 + modulus - 1) % modulus;
                            DecodeState.row2 = (DecodeState.row2 + modulus - 1) % modulus;

                            int idx1 = DecodeState.row1 * modulus + DecodeState.col1;
                            int idx2 = DecodeState.row2 * modulus + DecodeState.col2;

                            output[DecodeState.index] = table[idx1];
                            output[DecodeState.index + 1] = table[idx2];

                        } else if (DecodeState.row1 == DecodeState.row2) {
                            // Same row: both move left one column, with col 0 wrapping to modulus
                            // - 1; codes 12 and 15 (row 2, cols 0 and 3) become cols 5 and 2,
                            // cells 17 and 14.
                            DecodeState.col1 = (DecodeState.col1 + modulus - 1) % modulus;
                            DecodeState.col2 = (DecodeState.col2 + modulus - 1) % modulus;

                            int idx1 = DecodeState.row1 * modulus + DecodeState.col1;
                            int idx2 = DecodeState.row2 * modulus + DecodeState.col2;

                            output[DecodeState.index] = table[idx1];
                            output[DecodeState.index + 1] = table[idx2];

                        } else {
                            // Otherwise the two chars swap columns: codes 7 (row 1, col 1) and 14
                            // (row 2, col 2) give cells 1 * 6 + 2 = 8 and 2 * 6 + 1 = 13.
                            int idx1 = DecodeState.row1 * modulus + DecodeState.col2;
                            int idx2 = DecodeState.row2 * modulus + DecodeState.col1;

                            output[DecodeState.index] = table[idx1];
                            output[DecodeState.index + 1] = table[idx2];
                        }
                    }

                    // Steps by two because each pass fills one pair; length is even here after the
                    // odd-length step.
                    DecodeState.index += 2;
                }
            }

            // The result keeps the requested length, including the odd last char if there was one.
            return new String(output);
        }
    }
}
