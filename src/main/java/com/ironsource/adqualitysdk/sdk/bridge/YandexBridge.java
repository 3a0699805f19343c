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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexBridge extends AdBridgeBase {
    private static int[] blockKeys = {};
    private static char squareSize = '\u0006';
    private static char[] square = {};

    public YandexBridge(String name) {
        super(name);
    }

    @Override
    final Map<String, AdBridgeBase.Handler> createHandlers() {
        Map<String, AdBridgeBase.Handler> handlers = new HashMap<>();
        int[] keyBlocks = {};
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(lookupKey(keyBlocks, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getAdUnitId((AdInfo) args.get(0));
            }
        });
        handlers.put(lookupKey(new int[]{}, 10 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.extractRawData((ImpressionData) args.get(0));
            }
        });
        handlers.put(lookupKeyFromText("", 21 - ExpandableListView.getPackedPositionType(0L), (byte) (53 - Color.alpha(0))).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexBridge.bindVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        });
        handlers.put(lookupKey(new int[]{}, KeyEvent.keyCodeFromString("") + 20).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getInterstitialInfo((InterstitialAd) args.get(0));
            }
        });
        handlers.put(lookupKeyFromText("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15, (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 72)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getRewardAmount((Reward) args.get(0));
            }
        });
        handlers.put(lookupKey(new int[]{}, 13 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getRewardType((Reward) args.get(0));
            }
        });
        handlers.put(lookupKeyFromText("", (ViewConfiguration.getTouchSlop() >> 8) + 17, (byte) (35 - View.MeasureSpec.getSize(0))).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getRewardedInfo((RewardedAd) args.get(0));
            }
        });
        handlers.put(lookupKeyFromText("", 26 - Drawable.resolveOpacity(0, 0), (byte) (ExpandableListView.getPackedPositionChild(0L) + 16)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexBridge.bindRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });
        handlers.put(lookupKeyFromText("", 30 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (65 - (android.os.Process.myTid() >> 22))).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexBridge.bindInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        });
        handlers.put(lookupKeyFromText("", 15 - TextUtils.indexOf("", "", 0), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 123)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getMediaUrl((MediaFile) args.get(0));
            }
        });
        handlers.put(lookupKeyFromText("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 19, (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 67)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.extractMediaFile((VideoAd) args.get(0));
            }
        });
        int[] videoKeyBlocks = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        handlers.put(lookupKey(videoKeyBlocks, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return YandexBridge.getVideoInfo((VideoAd) args.get(0));
            }
        });
        handlers.put(lookupKeyFromText("", 24 - ExpandableListView.getPackedPositionType(0L), (byte) (KeyEvent.keyCodeFromString("") + 24)).intern(), new AdBridgeBase.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                YandexBridge.bindBannerListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });
        return handlers;
    }

    @Override
    final Class resolveClass(String name) {
        char index = 65535;
        switch (name.hashCode()) {
            case -1850459313:
                if (name.equals(lookupKey(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6).intern())) {
                    index = 14;
                }
                break;
            case -1836618638:
                if (name.equals(lookupKey(new int[]{}, 10 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 0;
                }
                break;
            case -1666698098:
                if (name.equals(lookupKey(new int[]{}, 57 - AndroidCharacter.getMirror('0')).intern())) {
                    index = 6;
                }
                break;
            case -1401317165:
                if (name.equals(lookupKey(new int[]{}, 18 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 10;
                }
                break;
            case -1338246468:
                if (name.equals(lookupKeyFromText("", 41 - Gravity.getAbsoluteGravity(0, 0), (byte) (106 - (ViewConfiguration.getEdgeSlop() >> 16))).intern())) {
                    index = 8;
                }
                break;
            case -1139615429:
                if (name.equals(lookupKey(new int[]{}, 39 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    index = 1;
                }
                break;
            case -1115843213:
                if (name.equals(lookupKey(new int[]{}, 14 - (android.os.Process.myPid() >> 22)).intern())) {
                    index = 5;
                }
                break;
            case -650052115: {
                int length = TextUtils.indexOf("", '0', 0, 0) + 24;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(lookupKeyFromText("", length, (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 47)).intern())) {
                    index = 17;
                }
                break;
            }
            case -610771047:
                if (name.equals(lookupKey(new int[]{}, 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    index = 20;
                }
                break;
            case -609786639:
                if (name.equals(lookupKeyFromText("", android.os.Process.getGidForName("") + 11, (byte) (ExpandableListView.getPackedPositionGroup(0L) + 55)).intern())) {
                    index = 15;
                }
                break;
            case -572702516:
                if (name.equals(lookupKey(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 9).intern())) {
                    index = 3;
                }
                break;
            case -564429827:
                if (name.equals(lookupKeyFromText("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23, (byte) (TextUtils.lastIndexOf("", '0', 0) + 5)).intern())) {
                    index = 16;
                }
                break;
            case -150968480:
                if (name.equals(lookupKey(new int[]{}, 9 - Drawable.resolveOpacity(0, 0)).intern())) {
                    index = 18;
                }
                break;
            case 308060116: {
                int length = 12 - View.resolveSize(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(lookupKeyFromText("", length, (byte) (38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern())) {
                    index = 7;
                }
                break;
            }
            case 320151695:
                if (name.equals(lookupKeyFromText("", 14 - Color.argb(0, 0, 0, 0), (byte) (74 - KeyEvent.keyCodeFromString(""))).intern())) {
                    index = 12;
                }
                break;
            case 871099991:
                if (name.equals(lookupKey(new int[]{}, TextUtils.indexOf("", "", 0) + 15).intern())) {
                    index = 9;
                }
                break;
            case 957243679: {
                int[] keyBlocks = {};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(lookupKey(keyBlocks, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 21).intern())) {
                    index = 11;
                }
                break;
            }
            case 1228411167:
                if (name.equals(lookupKeyFromText("", 27 - View.resolveSize(0, 0), (byte) (ExpandableListView.getPackedPositionGroup(0L) + 5)).intern())) {
                    index = 13;
                }
                break;
            case 1955530641:
                if (name.equals(lookupKey(new int[]{}, View.MeasureSpec.getSize(0) + 6).intern())) {
                    index = 2;
                }
                break;
            case 1955869213:
                if (name.equals(lookupKeyFromText("", 6 - (KeyEvent.getMaxKeyCode() >> 16), (byte) (95 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    index = 4;
                }
                break;
            case 2117435870:
                if (name.equals(lookupKey(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 7).intern())) {
                    index = 19;
                }
                break;
        }

        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        return MobileAds.getLibraryVersion();
    }

    private static String getAdUnitId(AdInfo info) {
        return info.getAdUnitId();
    }

    private static String extractRawData(ImpressionData data) {
        return data.getRawData();
    }

    private static void bindVideoListener(VideoController controller, VideoEventListener listener) {
        controller.setVideoEventListener(listener);
    }

    private static AdInfo getInterstitialInfo(InterstitialAd ad) {
        return ad.getInfo();
    }

    private static int getRewardAmount(Reward reward) {
        return reward.getAmount();
    }

    private static String getRewardType(Reward reward) {
        return reward.getType();
    }

    private static AdInfo getRewardedInfo(RewardedAd ad) {
        return ad.getInfo();
    }

    private static void bindRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        ad.setAdEventListener(listener);
    }

    private static void bindInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        ad.setAdEventListener(listener);
    }

    private static String getMediaUrl(MediaFile file) {
        return file.getUrl();
    }

    private static MediaFile extractMediaFile(VideoAd ad) {
        return ad.getMediaFile();
    }

    private static String getVideoInfo(VideoAd ad) {
        return ad.getInfo();
    }

    private static void bindBannerListener(BannerAdView view, BannerAdEventListener listener) {
        view.setBannerAdEventListener(listener);
    }

    // Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher.
    private static String lookupKey(int[] blocks, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] chars = new char[blocks.length << 1];
            int[] keys = blockKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < blocks.length) {
                block[0] = (char) (blocks[BlockCipherState.index] >> 16);
                block[1] = (char) blocks[BlockCipherState.index];
                block[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                block[3] = (char) blocks[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round])
                            ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKeys(keys);
                chars[BlockCipherState.index << 1] = block[0];
                chars[(BlockCipherState.index << 1) + 1] = block[1];
                chars[(BlockCipherState.index << 1) + 2] = block[2];
                chars[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            result = new String(chars, 0, length);
        }
        return result;
    }

    // Decodes a string by character pairs through a square lookup table.
    private static String lookupKeyFromText(String text, int length, byte offset) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (PlayfairState.lock) {
            char[] table = square;
            char size = squareSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PlayfairState.index = 0;
                while (PlayfairState.index < length) {
                    PlayfairState.first = chars[PlayfairState.index];
                    PlayfairState.second = chars[PlayfairState.index + 1];
                    if (PlayfairState.first == PlayfairState.second) {
                        decoded[PlayfairState.index] = (char) (PlayfairState.first - offset);
                        decoded[PlayfairState.index + 1] = (char) (PlayfairState.second - offset);
                    } else {
                        PlayfairState.firstRow = PlayfairState.first / size;
                        PlayfairState.firstColumn = PlayfairState.first % size;
                        PlayfairState.secondRow = PlayfairState.second / size;
                        PlayfairState.secondColumn = PlayfairState.second % size;
                        if (PlayfairState.firstColumn == PlayfairState.secondColumn) {
                            PlayfairState.firstRow = (PlayfairState.firstRow + size - 1) % size;
                            PlayfairState.secondRow = (PlayfairState.secondRow + size - 1) % size;
                            int firstPosition = PlayfairState.firstRow * size + PlayfairState.firstColumn;
                            int secondPosition = PlayfairState.secondRow * size + PlayfairState.secondColumn;
                            decoded[PlayfairState.index] = table[firstPosition];
                            decoded[PlayfairState.index + 1] = table[secondPosition];
                        } else if (PlayfairState.firstRow == PlayfairState.secondRow) {
                            PlayfairState.firstColumn = (PlayfairState.firstColumn + size - 1) % size;
                            PlayfairState.secondColumn = (PlayfairState.secondColumn + size - 1) % size;
                            int firstPosition = PlayfairState.firstRow * size + PlayfairState.firstColumn;
                            int secondPosition = PlayfairState.secondRow * size + PlayfairState.secondColumn;
                            decoded[PlayfairState.index] = table[firstPosition];
                            decoded[PlayfairState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = PlayfairState.firstRow * size + PlayfairState.secondColumn;
                            int secondPosition = PlayfairState.secondRow * size + PlayfairState.firstColumn;
                            decoded[PlayfairState.index] = table[firstPosition];
                            decoded[PlayfairState.index + 1] = table[secondPosition];
                        }
                    }
                    PlayfairState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
