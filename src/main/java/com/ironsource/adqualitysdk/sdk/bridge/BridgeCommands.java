/*
 * Exposes host-side values and actions to a script runtime. Each public method reads arguments
 * from a parameter list or a ScriptInstance, forwards to a helper or a singleton such as
 * AppManager, TouchTracker, SdkState or CurrentActivityTracker, and returns the result or null.
 * Every method also advances the two shared static counters, flowSeed and flowState, by an odd
 * constant modulo 128 and branches on the parity of the sum. Each call therefore depends on the
 * counters left by earlier calls from any method. The first argument that logDecoded passes to
 * Logger.info is built by decodeString from static tables under DecodeBuffer.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class BridgeCommands extends BaseCommand {
    // Counters that drive the parity checks in every method.
    private static int flowState = 1;
    /**
     * After every update both counters stay within 0..127, because each write stores a
     * non-negative sum modulo 128. They are plain statics with no locking, so concurrent bridge
     * calls can interleave their updates.
     */
    private static int flowSeed = 0;

    public static Object storeValue(ScriptInstance tracker, List<Object> params) {
        // Worked example, if this is the first bridge call: flowSeed 0 + 33 gives 33, so flowState
        // becomes 33 and the parity i is 1. i is not read afterwards.
        int state = flowSeed + 33;
        flowState = state % 128;
        int i = state % 2;
        // Passes the string in argument 0 as the key and the JSONObject in argument 1 to
        // tracker.put.
        tracker.put(argument(params, 0, String.class), argument(params, 1, JSONObject.class));
        // This update reads the flowState just written, so the two writes chain. From the example,
        // 33 + 55 = 88 leaves flowSeed at 88, which is even, and the method returns null.
        int nextState = flowState + 55;
        flowSeed = nextState % 128;
        if (nextState % 2 == 0) {
            return null;
        }
        int i2 = 33 / 0;
        return null;
    }

    /**
     * Registers a listener for the script function in argument 0, tied to the given scope and
     * tracker.
     */
    public final Object registerCallback(ScriptInstance tracker, List<Object> params, CallScope scope) {
        ScriptFunction function;
        int state = flowSeed + 73;
        flowState = state % 128;
        // Both parity branches do the same lookup and null check, so the chosen branch does not
        // change the outcome.
        if (state % 2 == 0) {
            function = argument(params, 0, ScriptFunction.class);
            // With no function, nothing is submitted and the call returns null.
            if (function == null) {
                return null;
            }
        } else {
            function = argument(params, 0, ScriptFunction.class);
            if (function == null) {
                return null;
            }
        }
        // The listener is built from the function, the scope and the same tracker it is then added
        // to.
        tracker.addEventListener(new ScriptEventListener(function, scope, tracker));
        int nextState = flowSeed + 57;
        flowState = nextState % 128;
        int i = nextState % 2;
        return null;
    }

    public static Object getCacheManager(ScriptInstance tracker) {
        int state = flowState + 21;
        flowSeed = state % 128;
        int i = state % 2;
        // Returns the tracker's CacheManager itself. readReferrer, readCarrier, readInstallId and
        // readAppId go through the same accessor.
        CacheManager cacheManager = tracker.getCacheManager();
        int nextState = flowSeed + 23;
        flowState = nextState % 128;
        int i2 = nextState % 2;
        return cacheManager;
    }

    public static Object getAppContext(ScriptInstance tracker) {
        int state = flowState + 23;
        flowSeed = state % 128;
        boolean odd = state % 2 != 0;
        // The context comes from the ScriptInstance, not from the CurrentActivityTracker singleton
        // that getActivity uses.
        Context context = tracker.getContext();
        if (odd) {
            int i = 62 / 0;
        }
        return context;
    }

    public static long getTimestamp() {
        // Both updates read flowState and write flowSeed, so the second write replaces the first.
        // With flowState 33, flowSeed is set to 110 and then to 106.
        int state = flowState + 77;
        flowSeed = state % 128;
        int i = state % 2;
        long now = Clock.now();
        int nextState = flowState + 73;
        flowSeed = nextState % 128;
        int i2 = nextState % 2;
        return now;
    }

    public static JSONObject getLastTouch() {
        int state = flowState + 109;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            // readLastTouch is called separately in each branch, and its own counter updates run
            // before the touch fields are read.
            TouchPoint info = readLastTouch();
            // Builds the session JSON from the last touch's x, y, wall time and uptime, in
            // that order.
            JSONObject buildSession = JsonUtils.buildSession(info.getX(), info.getY(), info.getWallTime(), info.getUptime());
            int nextState = flowSeed + 67;
            flowState = nextState % 128;
            if (nextState % 2 != 0) {
                return buildSession;
            }
            Object o = null;
            o.hashCode();
            return buildSession;
        }
        TouchPoint info2 = readLastTouch();
        JSONObject buildSession2 = JsonUtils.buildSession(info2.getX(), info2.getY(), info2.getWallTime(), info2.getUptime());
        Object o2 = null;
        o2.hashCode();
        return buildSession2;
    }

    public static long getLastTouchTime() {
        int state = flowSeed + 87;
        flowState = state % 128;
        if (state % 2 != 0) {
            // Only the wall time of the last touch is returned, the same value getLastTouch places
            // third in its session JSON.
            long startTime = readLastTouch().getWallTime();
            int nextState = flowSeed + 109;
            flowState = nextState % 128;
            if (nextState % 2 != 0) {
                return startTime;
            }
            Object o = null;
            o.hashCode();
            return startTime;
        }
        readLastTouch().getWallTime();
        Object o2 = null;
        o2.hashCode();
        return 0;
    }

    public static Activity getActivity() {
        int state = flowSeed + 103;
        flowState = state % 128;
        int i = state % 2;
        // Reads the activity held by the CurrentActivityTracker singleton instead of the tracker passed
        // to other methods.
        Activity activity = CurrentActivityTracker.getInstance().getActivity();
        int nextState = flowState + 47;
        flowSeed = nextState % 128;
        int i2 = nextState % 2;
        return activity;
    }

    public static ScriptBridge newScriptBridge() {
        // Each call builds a new ScriptBridge and nothing is cached, so every caller gets a
        // distinct instance.
        ScriptBridge bridge = new ScriptBridge();
        int state = flowState + 9;
        flowSeed = state % 128;
        if (state % 2 == 0) {
            return bridge;
        }
        Object o = null;
        o.hashCode();
        return bridge;
    }

    public static WebBridgeHandler newWebBridgeHandler() {
        WebBridgeHandler handler = new WebBridgeHandler();
        int state = flowSeed + 63;
        flowState = state % 128;
        if (state % 2 != 0) {
            return handler;
        }
        Object o = null;
        o.hashCode();
        return handler;
    }

    public static SystemInfoBridge newSystemInfoBridge() {
        // Unlike newScriptBridge and newWebBridgeHandler, the return here does not depend on the
        // counter parity; newCache behaves the same way.
        SystemInfoBridge bridge = new SystemInfoBridge();
        int state = flowState + 51;
        flowSeed = state % 128;
        int i = state % 2;
        return bridge;
    }

    public static Cache newCache() {
        Cache cache = new Cache();
        int state = flowSeed + 19;
        flowState = state % 128;
        int i = state % 2;
        return cache;
    }

    public static String readReferrer(ScriptInstance tracker) {
        int state = flowState + 111;
        flowSeed = state % 128;
        int i = state % 2;
        // The referrer comes from the tracker's CacheManager. A tracker with no CacheManager would
        // throw NullPointerException at this call.
        String referrer = tracker.getCacheManager().getReferrer();
        int nextState = flowSeed + 115;
        flowState = nextState % 128;
        int i2 = nextState % 2;
        return referrer;
    }

    public static String readCarrier(ScriptInstance tracker) {
        int state = flowSeed + 27;
        flowState = state % 128;
        boolean even = state % 2 == 0;
        // The parity of flowSeed + 27 decides the branch. With flowSeed 0, the sum 27 is odd and
        // the carrier is returned.
        CacheManager cacheManager = tracker.getCacheManager();
        if (!even) {
            String carrier = cacheManager.getCarrier();
            int nextState = flowState + 47;
            flowSeed = nextState % 128;
            int i = nextState % 2;
            return carrier;
        }
        cacheManager.getCarrier();
        Object o = null;
        o.hashCode();
        return "";
    }

    public static String getSdkVersion() {
        int state = flowState + 63;
        flowSeed = state % 128;
        int i = state % 2;
        // The version comes from IronSourceAdQuality rather than from any tracker, so the method
        // needs no argument.
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        int nextState = flowSeed + 61;
        flowState = nextState % 128;
        if (nextState % 2 == 0) {
            int i2 = 89 / 0;
            return sdkVersion;
        }
        return sdkVersion;
    }

    public static JSONObject getConfig() {
        int state = flowSeed + 81;
        flowState = state % 128;
        int i = state % 2;
        // A copy of AppManager's JSON is returned, so the script cannot change the settings.
        JSONObject config = JsonUtils.copy(AppManager.getInstance().toJson());
        int nextState = flowSeed + 35;
        flowState = nextState % 128;
        int i2 = nextState % 2;
        return config;
    }

    public final Object notifyListener(List<Object> params) {
        String name;
        List<Object> values;
        SdkInstance listener;
        int state = flowSeed + 43;
        flowState = state % 128;
        int i = state % 2;
        // Both branches are identical. Each reads the event name from argument 0, reads the value
        // list from argument 1 through getList, and fetches the SdkInstance from the SdkState
        // singleton.
        if (i != 0) {
            name = argument(params, 0, String.class);
            values = getList(params, 1);
            listener = SdkState.getInstance().getSdkInstance();
        } else {
            name = argument(params, 0, String.class);
            values = getList(params, 1);
            listener = SdkState.getInstance().getSdkInstance();
        }
        // When SdkState holds no SdkInstance, nothing is notified and the method still returns
        // null.
        if (listener != null) {
            listener.notifyListeners(name, values);
        }
        int nextState = flowSeed + 101;
        flowState = nextState % 128;
        if (nextState % 2 != 0) {
            return null;
        }
        Object o = null;
        o.hashCode();
        return null;
    }

    public static JSONObject readPayload(ScriptInstance tracker) {
        int state = flowState + 107;
        flowSeed = state % 128;
        int i = state % 2;
        // Both counter updates read flowState, so flowSeed ends at flowState + 23 modulo 128, and
        // the earlier write is lost.
        JSONObject payload = tracker.getPayload();
        int nextState = flowState + 23;
        flowSeed = nextState % 128;
        if (nextState % 2 == 0) {
            return payload;
        }
        int i2 = 47 / 0;
        return payload;
    }

    public static String readInstallId(ScriptInstance tracker) {
        int state = flowState + 25;
        flowSeed = state % 128;
        int i = state % 2;
        // Follows the same CacheManager route as readReferrer, here reading the install id.
        String installId = tracker.getCacheManager().getInstallId();
        int nextState = flowSeed + 43;
        flowState = nextState % 128;
        if (nextState % 2 != 0) {
            return installId;
        }
        Object o = null;
        o.hashCode();
        return installId;
    }

    public static Object logDecoded(List<Object> params) {
        int state = flowSeed + 9;
        flowState = state % 128;
        int i = state % 2;
        // The five decodeString arguments are computed from platform calls at run time rather than
        // written as constants.
        int offset = TextUtils.indexOf("", "") + 272696306;
        short shift = (short) Color.alpha(0);
        float minVolume = AudioTrack.getMinVolume();
        // Logs argument 0 as the message, with the decoded string as the first Logger.info
        // argument. intern makes equal decoded strings share one instance.
        Logger.info(decodeString(offset, shift, -90194212 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) (android.os.Process.getGidForName("") + 1), View.combineMeasuredStates(0, 0) - 95).intern(),
                argument(params, 0, String.class));
        int nextState = flowState + 107;
        flowSeed = nextState % 128;
        if (nextState % 2 == 0) {
            return null;
        }
        Object o = null;
        o.hashCode();
        return null;
    }

    public static boolean isEnabled() {
        int state = flowState + 87;
        flowSeed = state % 128;
        int i = state % 2;
        // The flag comes from the AppManager singleton, which every ScriptInstance shares.
        boolean isEnabled = AppManager.getInstance().isEnabled();
        int nextState = flowSeed + 119;
        flowState = nextState % 128;
        if (nextState % 2 == 0) {
            Object o = null;
            o.hashCode();
        }
        return isEnabled;
    }

    /**
     * The ad type code is argument 0. A null Integer there throws when it is unboxed.
     */
    public static String getAdTypeName(List<Object> params) {
        int state = flowSeed + 111;
        flowState = state % 128;
        boolean even = state % 2 == 0;
        int intValue = argument(params, 0, Integer.class).intValue();
        // Locale.ROOT keeps the lower-cased name the same under every device locale. For example,
        // it avoids the dotless i that a Turkish locale would produce from an upper-case I.
        return ISAdQualityAdType.fromInt(intValue).name().toLowerCase(Locale.ROOT);
    }

    public static String readAppId(ScriptInstance tracker) {
        int state = flowState + 49;
        flowSeed = state % 128;
        boolean odd = state % 2 != 0;
        String appId = tracker.getCacheManager().getAppId();
        if (odd) {
            int i = 81 / 0;
        }
        int nextState = flowState + 47;
        flowSeed = nextState % 128;
        int i2 = nextState % 2;
        return appId;
    }

    /**
     * The extra value of the bridge the script instance holds.
     */
    public static String readBridgeExtra(ScriptInstance tracker) {
        int state = flowSeed + 29;
        flowState = state % 128;
        int i = state % 2;
        // The script instance must hold a bridge here; the result is dereferenced straight away.
        String extra = tracker.getBridge().getExtra();
        int nextState = flowSeed + 113;
        flowState = nextState % 128;
        if (nextState % 2 != 0) {
            return extra;
        }
        Object o = null;
        o.hashCode();
        return extra;
    }

    public static boolean isDebug() {
        int state = flowState + 69;
        flowSeed = state % 128;
        int i = state % 2;
        // As in getTimestamp, both updates read flowState and write flowSeed, so only the second
        // write survives.
        boolean isDebug = AppManager.getInstance().isDebug();
        int nextState = flowState + 17;
        flowSeed = nextState % 128;
        int i2 = nextState % 2;
        return isDebug;
    }

    public static double getSampleRate() {
        int state = flowSeed + 35;
        flowState = state % 128;
        int i = state % 2;
        // Both updates here read flowSeed and write flowState, so flowState ends at flowSeed + 51
        // modulo 128.
        double sampleRate = AppManager.getInstance().getSampleRate();
        int nextState = flowSeed + 51;
        flowState = nextState % 128;
        if (nextState % 2 != 0) {
            return sampleRate;
        }
        int i2 = 40 / 0;
        return sampleRate;
    }

    public static JSONObject getAppConfig() {
        int state = flowState + 125;
        flowSeed = state % 128;
        if (state % 2 != 0) {
            AppManager.getInstance().getAppState().getSettingsJson();
            Object o = null;
            o.hashCode();
            return null;
        }
        // This return is reached when flowState + 125 is even. For example, with flowState 3 the
        // sum is 128, which is even.
        return AppManager.getInstance().getAppState().getSettingsJson();
    }

    public static String getAppKey() {
        int state = flowState + 117;
        flowSeed = state % 128;
        if (state % 2 != 0) {
            AppManager.getInstance().getAppState().getStringValue();
            Object o = null;
            o.hashCode();
            return "";
        }
        // On the even branch, the app state's string value is read and then returned after one
        // more counter update.
        String key = AppManager.getInstance().getAppState().getStringValue();
        int nextState = flowSeed + 69;
        flowState = nextState % 128;
        int i = nextState % 2;
        return key;
    }

    public static JSONObject getAppInfo() {
        int state = flowSeed + 33;
        flowState = state % 128;
        int i = state % 2;
        // Returns the app state's getJsonObject result, which is a different accessor from the
        // getSettingsJson that getAppConfig uses.
        JSONObject config = AppManager.getInstance().getAppState().getJsonObject();
        int nextState = flowState + 11;
        flowSeed = nextState % 128;
        int i2 = nextState % 2;
        return config;
    }

    public static Object getStoredValue(List<Object> params) {
        int state = flowState + 9;
        flowSeed = state % 128;
        int i = state % 2;
        // Uses argument 0 as the key into the app state, and returns whatever Object the app state
        // holds with no type conversion.
        Object value = AppManager.getInstance().getAppState().getValue(argument(params, 0, String.class));
        int nextState = flowState + 111;
        flowSeed = nextState % 128;
        if (nextState % 2 == 0) {
            return value;
        }
        int i2 = 17 / 0;
        return value;
    }

    /**
     * Returns the most recent touch from TouchTracker. getLastTouch and getLastTouchTime dereference
     * this result, so a null last touch makes them throw NullPointerException.
     */
    private static TouchPoint readLastTouch() {
        int state = flowSeed + 41;
        flowState = state % 128;
        if (state % 2 != 0) {
            // This odd branch is the one that returns the touch. From flowSeed 0 the sum is 41,
            // which is odd.
            TouchPoint lastTouch = TouchTracker.getInstance().getLastTouch();
            int nextState = flowSeed + 57;
            flowState = nextState % 128;
            int i = nextState % 2;
            return lastTouch;
        }
        TouchTracker.getInstance().getLastTouch();
        Object o = null;
        o.hashCode();
        return null;
    }

    /**
     * indexBase is added to decodeString's offset to index the tables. charBase is added to
     * firstChar to form the first output char. lengthBase is added to lengthDelta, and also to the
     * table entry when the length is read from the table.
     */
    private static int indexBase = -272696306;
    private static int charBase = 90194277;
    private static int lengthBase = 94;
    /**
     * encodedShorts is read only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes = {-82, 7, -15, -38, 5, 11, -3, 11, -20, 36, -19, 35};

    // Rebuilds an obfuscated string from the encoded tables, each char relative to the previous one.
    private static String decodeString(int offset, short shift, int firstChar, byte key, int lengthDelta) {
        // The walk position, key, index and previous char live in static DecodeBuffer fields, so
        // the lock keeps two decodes from overwriting each other's state.
        synchronized (DecodeBuffer.LOCK) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + lengthBase;
            boolean lengthFromTable = false;
            // A computed length of exactly -1 means the length is taken from the table entry at
            // indexBase + offset instead.
            if (length == -1) {
                lengthFromTable = true;
            }
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexBase + offset] + lengthBase);
                } else {
                    length = (short) (encodedShorts[indexBase + offset] + lengthBase);
                }
            }
            // A zero or negative length skips the loop and yields an empty string.
            if (length > 0) {
                // The walk starts at the last entry of the run and moves backward, one entry per
                // char after the first. When the length came from the table, the start moves one
                // further to step past that length entry.
                DecodeBuffer.position = ((offset + length) - 2) + indexBase + (lengthFromTable ? 1 : 0);
                DecodeBuffer.keyByte = key;
                // The first char is not read from any table; it is firstChar + charBase, narrowed
                // to char.
                DecodeBuffer.currentChar = (char) (firstChar + charBase);
                builder.append(DecodeBuffer.currentChar);
                DecodeBuffer.prevChar = DecodeBuffer.currentChar;
                DecodeBuffer.index = 1;
                while (DecodeBuffer.index < length) {
                    if (encodedBytes != null) {
                        // Each later char is the previous char plus the key XORed with the table
                        // entry after shift is added and the sum is narrowed to byte. A single
                        // wrong entry therefore changes every char that follows it.
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.prevChar + (DecodeBuffer.keyByte ^ ((byte) (encodedBytes[DecodeBuffer.position--] + shift))));
                    } else {
                        DecodeBuffer.currentChar = (char) (DecodeBuffer.prevChar + (DecodeBuffer.keyByte ^ ((short) (encodedShorts[DecodeBuffer.position--] + shift))));
                    }
                    builder.append(DecodeBuffer.currentChar);
                    DecodeBuffer.prevChar = DecodeBuffer.currentChar;
                    DecodeBuffer.index++;
                }
            }
            return builder.toString();
        }
    }
}
