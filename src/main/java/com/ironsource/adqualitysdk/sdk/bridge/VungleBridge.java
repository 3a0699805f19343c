/*
 * Adapts the Vungle ads SDK to the AdBridgeBase contract. resolveClass maps SDK-side class names
 * to Vungle classes, and createHandlers registers named handlers that read fields from Vungle
 * payloads, ad units and placements. getSdkVersion and getMajorVersion report the version read
 * from Vungle's BuildConfig. Every name these methods compare against or register under is
 * produced at run time by decodeBlocks or decodeChars. Each path runs through small static
 * accessors that step two shared counters, opaqueCounter and opaqueSeed, before and after the
 * Vungle call. The parity of those sums decides whether the value comes back or an exception is
 * thrown, so the outcome depends on every earlier call in the process.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VungleBridge extends AdBridgeBase {
    // Counters driving opaque branch predicates.
    private static int opaqueCounter;
    /**
     * Starts at 1 while opaqueCounter starts at 0. Every later write stores a non-negative sum
     * modulo 128, so both stay within 0..127. Neither field is synchronized, so concurrent callers
     * can interleave their updates.
     */
    private static int opaqueSeed = 1;
    // Key words for the block string decoder.
    private static char teaKey2 = '\ub6c3';
    /**
     * decodeBlocks is the only reader of the four key chars. teaKey0 and teaKey1 enter the update
     * of the second char of each pair, and teaKey2 and teaKey3 enter the update of the first.
     */
    private static char teaKey1 = '\u1e0c';
    private static char teaKey0 = '\u471c';
    private static char teaKey3 = '\u16dd';
    /**
     * Source table for decodeChars, which copies a slice of it by offset and length, so offset +
     * length must not exceed its length or System.arraycopy throws.
     */
    private static char[] encodedChars = {};

    /**
     * Returns readCampaign's value. From the initial state (counter 0, seed 1): next = 8 sets
     * opaqueCounter to 8. readCampaign then sets it to 1 + 109 = 110 and returns, because 110 is
     * even. check = 110 + 97 = 207 is odd, so the campaign is returned and opaqueSeed becomes 79.
     * An even check instead reaches the division by zero, and the catch rethrows its
     * ArithmeticException.
     */
    static String campaignOf(AdPayload.AdUnit unit) {
        int next = opaqueSeed + 7;
        opaqueCounter = next % 128;
        int parity = next % 2;
        String campaign = readCampaign(unit);
        int check = opaqueCounter + 97;
        opaqueSeed = check % 128;
        if ((check % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 17 / 0;
                return campaign;
            } catch (Throwable e) {
                throw e;
            }
        }
        return campaign;
    }

    /**
     * Always returns readUrl's result; the two counter writes only change the state that later
     * parity checks see.
     */
    static String urlOf(AdPayload.CacheableReplacement replacement) {
        int next = opaqueCounter + 121;
        opaqueSeed = next % 128;
        int parity = next % 2;
        String url = readUrl(replacement);
        int check = opaqueCounter + 125;
        opaqueSeed = check % 128;
        int checkParity = check % 2;
        return url;
    }

    /**
     * The result is readReferenceId's, which can itself throw depending on the counters; the
     * parities computed here do not change the outcome.
     */
    static String referenceIdOf(Placement placement) {
        int next = opaqueSeed + 97;
        opaqueCounter = next % 128;
        int parity = next % 2;
        String referenceId = readReferenceId(placement);
        int check = opaqueCounter + 89;
        opaqueSeed = check % 128;
        int checkParity = check % 2;
        return referenceId;
    }

    /**
     * From the initial state: next = 111 makes opaqueSeed 111 and parity 1. readAdUnit sees 0 + 13
     * = 13, which is odd, so it returns the unit and sets opaqueSeed to 117. check = 117 + 31 =
     * 148 is even, so opaqueCounter becomes 20 and the unit is returned.
     */
    static AdPayload.AdUnit adUnitOf(AdPayload payload) {
        int next = opaqueCounter + 111;
        opaqueSeed = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        AdPayload.AdUnit unit = readAdUnit(payload);
        // An even first sum reaches the division by zero only after the payload has already been
        // read.
        if (parity == 0) {
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int check = opaqueSeed + 31;
        opaqueCounter = check % 128;
        // Returns only when check is even (96 differs from 52). An odd check calls superHashCode
        // on null, which throws NullPointerException.
        if ((check % 2 != 0 ? 52 : 96) != 52) {
            return unit;
        }
        try {
            ((VungleBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only an odd first sum can return: readTemplateSettings runs, and then check = opaqueSeed +
     * 31 must be even. An even first sum still calls readTemplateSettings, which steps the
     * counters, and then throws NullPointerException from the null receiver.
     */
    static AdPayload.TemplateSettings templateSettingsOf(AdPayload.AdUnit unit) {
        int next = opaqueCounter + 87;
        opaqueSeed = next % 128;
        if ((next % 2 == 0 ? 40 : 59) == 59) {
            AdPayload.TemplateSettings settings = readTemplateSettings(unit);
            int check = opaqueSeed + 31;
            opaqueCounter = check % 128;
            if ((check % 2 != 0 ? 0 : 1) == 1) {
                return settings;
            }
            try {
                ((VungleBridge) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        readTemplateSettings(unit);
        try {
            ((VungleBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static String appIdOf(AppNode node) {
        int next = opaqueCounter + 21;
        opaqueSeed = next % 128;
        int marker = next % 2 == 0 ? 37 : 20;
        String appId = readAppId(node);
        // An even first sum gives marker 37 and throws ArithmeticException after readAppId has
        // run; an odd sum gives 20 and goes on.
        if (marker != 20) {
            try {
                int trap = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int check = opaqueSeed + 45;
        opaqueCounter = check % 128;
        // The id is returned only when check is even (78). opaqueSeed was changed by readAppId
        // between the two checks, so check cannot be predicted from the first sum alone.
        if ((check % 2 != 0 ? 35 : 78) != 35) {
            return appId;
        }
        try {
            int trap = 57 / 0;
            return appId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Whether this throws depends only on readIsRewardedVideo, which throws when its own sum is
     * odd.
     */
    static boolean isRewardedVideoOf(Placement placement) {
        int next = opaqueCounter + 19;
        opaqueSeed = next % 128;
        int parity = next % 2;
        boolean rewardedVideo = readIsRewardedVideo(placement);
        int check = opaqueCounter + 15;
        opaqueSeed = check % 128;
        int checkParity = check % 2;
        return rewardedVideo;
    }

    public VungleBridge(String string) {
        super(string);
    }

    @Override
    final String getMajorVersion() {
        int next = opaqueCounter + 37;
        opaqueSeed = next % 128;
        int parity = next % 2;
        int flag;
        String major;
        try {
            String version = getSdkVersion();
            // The touch slop, shifted right by 8, is folded into the length passed to
            // decodeBlocks, so the decoded separator's length depends on it.
            int slop = ViewConfiguration.getWindowTouchSlop() >> 8;
            flag = 1;
            // String.split treats the decoded separator as a regular expression, and element 0 is
            // the text before its first match. A null version makes split throw
            // NullPointerException, which the catch turns into a null result, as it does for any
            // failure in this block.
            major = version.split(decodeBlocks("", 1 - slop).intern())[0];
        } catch (Throwable e) {
            return null;
        }
        int check = opaqueSeed + 89;
        opaqueCounter = check % 128;
        // flag is always 1 when this line is reached, so the major part is returned only when
        // check is even; an odd check throws NullPointerException from throw null.
        if ((check % 2 == 0 ? 0 : flag) == 0) {
            return major;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSdkVersion() {
        int next = opaqueCounter + 75;
        opaqueSeed = next % 128;
        int parity = next % 2;
        String version;
        try {
            // Reads a static field of Vungle's BuildConfig, named by a decoded string, through the
            // module registry. Any Throwable from the decoding or from the lookup yields null.
            version = SdkRegistry.getInstance().getModuleRegistry()
                    .readStaticField(BuildConfig.class,
                    decodeChars(new int[]{}, "", true).intern());
        } catch (Throwable e) {
            return null;
        }
        int check = opaqueCounter + 9;
        opaqueSeed = check % 128;
        // After a successful read the version is returned only when check is odd (83); an even
        // check reaches the division by zero.
        if ((check % 2 == 0 ? 95 : 83) != 83) {
            try {
                int trap = 33 / 0;
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    // Maps an SDK class name to the matching Vungle class.
    @Override
    final Class resolveClass(String string) {
        // Works in two stages. The first switch narrows by String.hashCode and then confirms with
        // equals against a decoded name, so a different string with a colliding hash gets -1. The
        // second switch maps the branch number to a Vungle class, and -1 or any number it does not
        // list returns null.
        int hashCode = string.hashCode();
        // 5 is the AppNode branch. The 870529955 case leaves it unchanged on a match, and every
        // other case overwrites it.
        int branch = 5;
        // markerValue, trueFlag and falseFlag serve only as alternatives in the ternary tests
        // below.
        int markerValue = 33;
        int trueFlag = 1;
        int falseFlag = 0;
        switch (hashCode) {
            case -1836618638:
                // A match gives 25, which differs from 11, so the branch is 0 (AdActivity).
                if ((string.equals(decodeChars(new int[]{}, "",
                        false).intern()) ? 25 : 11) != 11) {
                    branch = 0;
                    break;
                }
                branch = -1;
                break;
            case -1791176561:
                if (string.equals(decodeChars(new int[]{}, null, true).intern())) {
                    branch = 6;
                    break;
                }
                branch = -1;
                break;
            case -1560947009:
                if (string.equals(decodeBlocks("",
                        25 - Color.argb(0, 0, 0, 0)).intern())) {
                    branch = 10;
                    break;
                }
                branch = -1;
                break;
            case -1494265129:
                if (string.equals(decodeChars(new int[]{}, null, true).intern())) {
                    branch = 24;
                    break;
                }
                branch = -1;
                break;
            case -1435839138:
                if (string.equals(decodeBlocks("",
                        12 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    branch = 15;
                    break;
                }
                branch = -1;
                break;
            case -1179107681:
                if (string.equals(decodeBlocks("",
                        TextUtils.lastIndexOf("", '0') + 10).intern())) {
                    int next = opaqueCounter + 95;
                    opaqueSeed = next % 128;
                    // The branch depends on the counter. An odd next picks markerValue 33, which
                    // gives 25 (VungleAds). An even next picks 99, which gives 85, and the second
                    // switch maps 85 to null.
                    branch = (next % 2 == 0 ? 99 : markerValue) != 99 ? 25 : 85;
                    break;
                }
                branch = -1;
                break;
            case -609786639:
                // branch is set before the test and reset to -1 when equals fails (86 differs from
                // 6).
                branch = 21;
                if ((string.equals(decodeBlocks("",
                        TextUtils.indexOf("", "", 0) + 10).intern()) ? 6 : 86) != 6) {
                    branch = -1;
                }
                break;
            case -498709917:
                if (string.equals(decodeBlocks("",
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 22).intern())) {
                    branch = 18;
                    break;
                }
                branch = -1;
                break;
            case -498060603:
                if (string.equals(decodeChars(new int[]{}, "", true).intern())) {
                    int next = opaqueCounter + 69;
                    opaqueSeed = next % 128;
                    int parity = next % 2;
                    branch = 20;
                    break;
                }
                branch = -1;
                break;
            case -486531311:
                if (string.equals(decodeBlocks("",
                        14 - KeyEvent.normalizeMetaState(0)).intern())) {
                    branch = 19;
                    break;
                }
                branch = -1;
                break;
            case -393802555:
                if (string.equals(decodeBlocks("",
                        17 - TextUtils.indexOf("", '0', 0)).intern())) {
                    branch = 22;
                    break;
                }
                branch = -1;
                break;
            case -43797322:
                {
                    // The sign of elapsedRealtime is folded into the decoded length.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if ((string.equals(decodeBlocks("",
                            21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()) ? 78 : 53) != 78) {
                        branch = -1;
                        break;
                    }
                    branch = 14;
                    break;
                }
            case 307971376:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (string.equals(decodeBlocks("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12).intern())) {
                        branch = 8;
                        break;
                    }
                    branch = -1;
                    break;
                }
            case 320151695:
                if (string.equals(decodeBlocks("",
                        Gravity.getAbsoluteGravity(0, 0) + 14).intern())) {
                    int next = opaqueCounter + 93;
                    opaqueSeed = next % 128;
                    int parity = next % 2;
                    branch = 17;
                    break;
                }
                branch = -1;
                break;
            case 324239304:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (string.equals(decodeBlocks("",
                            14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        branch = 12;
                        break;
                    }
                    branch = -1;
                    break;
                }
            case 389759008:
                if (string.equals(decodeChars(new int[]{}, "", true)
                        .intern())) {
                    int next = opaqueSeed + 87;
                    opaqueCounter = next % 128;
                    // Both outcomes set branch 3; only the counter update differs.
                    if (next % 2 != 0) {
                        branch = 3;
                        break;
                    }
                    branch = 3;
                    break;
                }
                branch = -1;
                break;
            case 484680813:
                // The test is inverted: a match yields falseFlag 0, which differs from 1, so the
                // branch is 2 (AdAsset).
                if ((!string.equals(decodeBlocks("",
                        6 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 1 : falseFlag) != 1) {
                    branch = 2;
                    break;
                }
                branch = -1;
                break;
            case 870529955:
                if (string.equals(decodeBlocks("", 6 - ImageFormat.getBitsPerPixel(0))
                        .intern())) {
                    // On a match branch keeps its initial 5, so the result is AppNode.
                    break;
                }
                branch = -1;
                break;
            case 961844241:
                if (string.equals(decodeBlocks("",
                        10 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    branch = 9;
                    break;
                }
                branch = -1;
                break;
            case 989853769:
                if (string.equals(decodeChars(new int[]{},
                        "",
                        true).intern())) {
                    branch = 1;
                    break;
                }
                branch = -1;
                break;
            case 1205766784:
                // A match gives 0 and leads to branch 23; a mismatch gives trueFlag 1 and leads to
                // -1.
                if ((string.equals(decodeChars(new int[]{},
                        "", true).intern())
                        ? 0 : trueFlag) != 0) {
                    branch = -1;
                    break;
                }
                branch = 23;
                break;
            case 1208038126:
                if ((string.equals(decodeBlocks("",
                        14 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 0 : trueFlag) != 0) {
                    branch = -1;
                    break;
                }
                branch = 27;
                break;
            case 1442693170:
                if ((string.equals(decodeChars(new int[]{},
                        "",
                        false).intern()) ? 0 : trueFlag) != 0) {
                    branch = -1;
                    break;
                }
                branch = 16;
                break;
            case 1505622627:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (string.equals(decodeBlocks("",
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16).intern())) {
                        branch = 7;
                        break;
                    }
                    branch = -1;
                    break;
                }
            case 1839869899:
                if ((string.equals(decodeChars(new int[]{}, "", false).intern())
                        ? 60 : 64) != 64) {
                    int next = opaqueCounter + 79;
                    opaqueSeed = next % 128;
                    int parity = next % 2;
                    branch = 4;
                    break;
                }
                branch = -1;
                break;
            case 1853648591:
                if (string.equals(decodeChars(new int[]{},
                        "", true).intern())) {
                    int next = opaqueSeed + 33;
                    opaqueCounter = next % 128;
                    // An odd next gives 37, which has no case in the second switch and so returns
                    // null; an even next gives 13 (BaseFullscreenAd).
                    branch = next % 2 != 0 ? 37 : 13;
                    break;
                }
                branch = -1;
                break;
            case 1930966324:
                if (string.equals(decodeChars(new int[]{},
                        "", true).intern())) {
                    branch = 26;
                    break;
                }
                branch = -1;
                break;
            case 1982630644:
                // A match gives 91; a mismatch gives markerValue 33, which differs from 91, so -1.
                if ((string.equals(decodeBlocks("", 5 - TextUtils.indexOf("", '0')).intern()) ? 91
                        : markerValue) != 91) {
                    branch = -1;
                    break;
                }
                branch = 11;
                break;
            default:
                branch = -1;
                break;
        }
        switch (branch) {
            case 0:
            // Branches 0 and 1 come from two different names and share AdActivity; branches 9 and
            // 10, and 23 and 24, are paired the same way.
            case 1:
                return AdActivity.class;
            case 2:
                return AdAsset.class;
            case 3:
                {
                    int next = opaqueCounter + 97;
                    opaqueSeed = next % 128;
                    int parity = next % 2;
                    return AdInternal.class;
                }
            case 4:
                return AdPayload.class;
            case 5:
                return AppNode.class;
            case 6:
                return BannerAd.class;
            case 7:
                return BannerAdListener.class;
            case 8:
                return BannerAdSize.class;
            case 9:
            case 10:
                return BannerView.class;
            case 11:
                return BaseAd.class;
            case 12:
                return BaseAdListener.class;
            case 13:
                return BaseFullscreenAd.class;
            case 14:
                return AdPayload.CacheableReplacement.class;
            case 15:
                return FullscreenAd.class;
            case 16:
                return FullscreenAdListener.class;
            case 17:
                return InterstitialAd.class;
            case 18:
                return InterstitialAdListener.class;
            case 19:
                return MRAIDPresenter.class;
            case 20:
                return Placement.class;
            case 21:
                return RewardedAd.class;
            case 22:
                return RewardedAdListener.class;
            case 23:
            case 24:
                return VungleActivity.class;
            case 25:
                return VungleAds.class;
            case 26:
                return VungleApiClient.class;
            case 27:
                return VungleWebClient.class;
            // Covers -1 and every branch number without a class here, such as 37 or 85.
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdBridgeBase.Handler> createHandlers() {
        // Each key is a decoded handler name. Each handler casts the first list element to the
        // expected Vungle type, so an argument of the wrong type throws ClassCastException and an
        // empty list throws IndexOutOfBoundsException. The CallContext is not read. If two decoded
        // keys were equal, the later put would replace the earlier handler.
        Map<String, AdBridgeBase.Handler> hashMap = new HashMap<>();
        hashMap.put(decodeBlocks("",
                (byte) KeyEvent.getModifierMetaStateMask() + 10).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The value passes through the counter-driven static accessors, so whether this
                // call returns or throws depends on the counters at call time.
                return VungleBridge.adUnitOf((AdPayload) list.get(0));
            }
        });
        hashMap.put(decodeBlocks("", TextUtils.indexOf("", "", 0, 0) + 8).intern(),
                new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.appIdOf((AppNode) list.get(0));
            }
        });
        hashMap.put(decodeBlocks("",
                View.resolveSize(0, 0) + 26).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.urlOf((AdPayload.CacheableReplacement) list.get(0));
            }
        });
        hashMap.put(decodeChars(new int[]{}, "", true).intern(),
                new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.campaignOf((AdPayload.AdUnit) list.get(0));
            }
        });
        hashMap.put(decodeBlocks("",
                14 - KeyEvent.getDeadChar(0, 0)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.referenceIdOf((Placement) list.get(0));
            }
        });
        hashMap.put(decodeChars(new int[]{},
                "", false).intern(),
                new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.templateSettingsOf((AdPayload.AdUnit) list.get(0));
            }
        });
        hashMap.put(decodeChars(new int[]{}, "", false)
                .intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleBridge.isRewardedVideoOf((Placement) list.get(0));
            }
        });
        // This counter step runs after every handler is registered and has no effect on the
        // returned map.
        int next = opaqueSeed + 37;
        opaqueCounter = next % 128;
        int parity = next % 2;
        return hashMap;
    }

    /**
     * Returns adPayload.adUnit() when counter + 13 is odd. When the sum is even, adUnit() is still
     * called and then a NullPointerException comes from the null superHashCode call.
     */
    private static AdPayload.AdUnit readAdUnit(AdPayload adPayload) {
        int next = opaqueCounter + 13;
        opaqueSeed = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            AdPayload.AdUnit unit = adPayload.adUnit();
            int check = opaqueCounter + 117;
            opaqueSeed = check % 128;
            int parity = check % 2;
            return unit;
        }
        adPayload.adUnit();
        try {
            ((VungleBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An even sum sets marker 91 and throws ArithmeticException after getAppId has run; an odd sum
     * sets 66 and returns the id.
     */
    private static String readAppId(AppNode appNode) {
        int next = opaqueCounter + 89;
        opaqueSeed = next % 128;
        int marker = next % 2 == 0 ? 91 : 66;
        String string = appNode.getAppId();
        if (marker == 91) {
            try {
                int trap = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return string;
    }

    /**
     * Always returns getUrl(); both counter writes only feed later parity checks.
     */
    private static String readUrl(AdPayload.CacheableReplacement cacheableReplacement) {
        int next = opaqueSeed + 59;
        opaqueCounter = next % 128;
        int parity = next % 2;
        String string = cacheableReplacement.getUrl();
        int check = opaqueSeed + 99;
        opaqueCounter = check % 128;
        int checkParity = check % 2;
        return string;
    }

    /**
     * Returns getCampaign() when seed + 109 is even (43). An odd sum calls it and then throws
     * NullPointerException from throw null. For example, seed 1 gives 110, which is even, so the
     * campaign is returned.
     */
    private static String readCampaign(AdPayload.AdUnit adUnit) {
        int next = opaqueSeed + 109;
        opaqueCounter = next % 128;
        if ((next % 2 != 0 ? 69 : 43) == 43) {
            return adUnit.getCampaign();
        }
        adUnit.getCampaign();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns getReferenceId() when check = opaqueSeed + 63 is even, the seed having just been set
     * from counter + 115. Otherwise throw null raises NullPointerException.
     */
    private static String readReferenceId(Placement placement) {
        int next = opaqueCounter + 115;
        opaqueSeed = next % 128;
        int parity = next % 2;
        String string = placement.getReferenceId();
        int check = opaqueSeed + 63;
        opaqueCounter = check % 128;
        if ((check % 2 != 0 ? 1 : 0) == 0) {
            return string;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns getTemplateSettings() when seed + 21 is even (97 differs from 77); an odd sum calls
     * it and then throws.
     */
    private static AdPayload.TemplateSettings readTemplateSettings(AdPayload.AdUnit adUnit) {
        int next = opaqueSeed + 21;
        opaqueCounter = next % 128;
        if ((next % 2 != 0 ? 77 : 97) != 77) {
            AdPayload.TemplateSettings templateSettings = adUnit.getTemplateSettings();
            int check = opaqueSeed + 117;
            opaqueCounter = check % 128;
            int parity = check % 2;
            return templateSettings;
        }
        adUnit.getTemplateSettings();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An odd seed + 119 sets flag 1 and throws ArithmeticException after isRewardedVideo() has
     * run; an even sum returns the value.
     */
    private static boolean readIsRewardedVideo(Placement placement) {
        int next = opaqueSeed + 119;
        opaqueCounter = next % 128;
        int flag = next % 2 != 0 ? 1 : 0;
        boolean bl2 = placement.isRewardedVideo();
        if (flag == 1) {
            try {
                int trap = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int check = opaqueSeed + 29;
        opaqueCounter = check % 128;
        int parity = check % 2;
        return bl2;
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher.
    private static String decodeBlocks(String encoded, int length) {
        // A null input leaves chars null, so reading chars.length below throws
        // NullPointerException.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String string;
        // The loop index is a shared static field, so the whole decode holds
        // BlockDecodeState.lock; without it, two threads would overwrite each other's position.
        synchronized (BlockDecodeState.lock) {
            char[] decoded = new char[chars.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (BlockDecodeState.index < chars.length) {
                block[0] = chars[BlockDecodeState.index];
                // Chars are read in pairs, so the input length must be even; an odd length makes
                // the index + 1 read throw ArrayIndexOutOfBoundsException.
                block[1] = chars[BlockDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 each round: 17721 after round one and
                // -22782 after round two. It goes negative as an int, but once results are cast to
                // char only its low 16 bits matter.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Java binds + tighter than ^, so this is (left + sum) ^ ((left << 4) +
                    // teaKey0) ^ ((left >>> 5) + teaKey1), subtracted from the right half and
                    // truncated to 16 bits.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey0 ^ (left >>> 5) + teaKey1));
                    block[1] = newRight;
                    // The first half is updated from the freshly computed second half, so within a
                    // round the two updates must stay in this order.
                    int mixed = newRight + sum ^ (newRight << 4) + teaKey2;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey3 ^ mixed));
                    sum -= 40503;
                }
                decoded[BlockDecodeState.index] = block[0];
                decoded[BlockDecodeState.index + 1] = block[1];
                BlockDecodeState.index += 2;
            }
            // Only the first length decoded chars are kept, dropping any trailing chars of the
            // last pair. A length greater than the input throws StringIndexOutOfBoundsException.
            string = new String(decoded, 0, length);
        }
        return string;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeChars(int[] spec, String mask, boolean reverse) {
        // spec holds offset, length, shift and rotation in that order. The steps run unmask,
        // rotate, reverse and then shift, and changing that order changes the output.
        try {
            // getBytes with a charset name can throw UnsupportedEncodingException, and the outer
            // catch rethrows it unchanged. A null mask skips the unmask step.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String string;
            // DecodeState2.index is a shared static loop counter, so every use of it stays inside
            // this lock.
            synchronized (DecodeState2.lock) {
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    DecodeState2.index = 0;
                    char previous = '\0';
                    while (DecodeState2.index < length) {
                        if (maskBytes[DecodeState2.index] == 1) {
                            // Each output char is twice the input char plus the mask bit, minus
                            // the previous output char, so each char depends on the one before it.
                            // Mask bytes other than 1 count as 0. For example, inputs 50 and 60
                            // with mask bits 1 and 0 give 101, then 120 - 101 = 19.
                            unmasked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            unmasked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = unmasked[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation: copy[rotation..] moves to the front and
                // copy[0..rotation) to the end, so abcde with rotation 2 becomes cdeab. A rotation
                // above length makes arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = chars[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char as the last step; the char cast wraps results
                // modulo 65536.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - spec[2]);
                        DecodeState2.index++;
                    }
                }
                string = new String(chars);
            }
            return string;
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable itself, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
     * return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Callers invoke this on a null VungleBridge, so there the NullPointerException arises at the
     * call and the body never runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
