/*
 * Holds a set of device and app details as strings and exposes them through the single invoke
 * entry point. invoke first maps an action name to an index by its hash code and then by exact
 * comparison against a name produced by decode or decrypt. It then dispatches on that index: even
 * indexes 0 to 22 store the first parameter into one field, odd indexes 1 to 23 return one field,
 * and 24 returns every field together as a JSONObject. decode and decrypt keep their working
 * counters in static fields of XorDecoder and FeistelDecoder, so each one runs under that helper's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseCommand, whose argument helper reads the parameters of setter actions, and
 * implements BridgeHandler through invoke.
 */
public class SystemInfoBridge extends BaseCommand implements BridgeHandler {
    /**
     * Seed for decode. It enters every character through offset * stringKey, and only the low 16
     * bits of that product survive the cast to char.
     */
    private static long stringKey = -7612144097639490785L;
    /**
     * Key schedule for decrypt. The round loop reads entries 0 to 15, and the final step reads
     * entries 16 and 17.
     */
    private static int[] cipherKey = {};
    /**
     * Each field stays null until its setter action runs, and toJson leaves null fields out.
     */
    private String manufacturer;
    private String osVersion;
    private String platform;
    private String networkType;
    private String deviceId;
    private String packageName;
    private String appName;
    private String sdkVersion;
    private String locale;
    private String timezone;
    private String screenSize;
    private String carrier;

    private void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    private String getManufacturer() {
        return manufacturer;
    }

    private void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    private String getOsVersion() {
        return osVersion;
    }

    private void setPlatform(String platform) {
        this.platform = platform;
    }

    private String getPlatform() {
        return platform;
    }

    private void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    private String getNetworkType() {
        return networkType;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private String getDeviceId() {
        return deviceId;
    }

    private void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Declared as Object though it returns the String field. invoke hands back an Object either
     * way, so callers see no difference.
     */
    private Object getAppName() {
        return appName;
    }

    private void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private String getPackageName() {
        return packageName;
    }

    private void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    private String getSdkVersion() {
        return sdkVersion;
    }

    private void setLocale(String locale) {
        this.locale = locale;
    }

    private String getLocale() {
        return locale;
    }

    private void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    private String getTimezone() {
        return timezone;
    }

    private void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    private Object getScreenSize() {
        return screenSize;
    }

    private void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    private Object getCarrier() {
        return carrier;
    }

    @Override
    final public Object invoke(String action, List<Object> params, CallContext callContext) {
        // Action names are stored encrypted: match the hash first, then the decrypted name.
        int index = -1;
        // A hash match alone is not proof, because different strings can share a hash code. Each
        // case therefore confirms with equals before setting an index, and an action that matches
        // nothing keeps index -1.
        switch (action.hashCode()) {
            case -2118395364:
                // The length argument comes from a platform call on constant input.
                // View.MeasureSpec.getSize(0) is 0, so a length of 1 is passed here.
                if (action.equals(decode("", View.MeasureSpec.getSize(0) + 1).intern())) {
                    index = 7;
                }
                break;
            case -2061646392:
                if (action.equals(decrypt(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 12).intern())) {
                    index = 12;
                }
                break;
            case -1670022962:
                if (action.equals(decrypt(new int[]{}, Color.alpha(0) + 11).intern())) {
                    index = 20;
                }
                break;
            case -1616003519:
                if (action.equals(decode("", -TextUtils.indexOf("", '0')).intern())) {
                    index = 3;
                }
                break;
            case -1585083924:
                if (action.equals(decrypt(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 16).intern())) {
                    index = 4;
                }
                break;
            case -1581443134:
                if (action.equals(decode("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    index = 21;
                }
                break;
            case -1448564938:
                if (action.equals(decrypt(new int[]{}, 15 - TextUtils.indexOf("", '0')).intern())) {
                    index = 19;
                }
                break;
            case -1295434132: {
                // The sign of elapsedRealtime is used as a term. The clock counts from boot, so
                // the sign is 1 once it is past zero, which makes the length 15 - 1 = 14.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (action.equals(decrypt(new int[]{},
                        15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    index = 22;
                }
                break;
            }
            case -1207642840:
                if (action.equals(decrypt(new int[]{},
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15).intern())) {
                    index = 6;
                }
                break;
            case -1027873480:
                if (action.equals(decrypt(new int[]{}, (android.os.Process.myTid() >> 22) + 10).intern())) {
                    index = 10;
                }
                break;
            case -869156349:
                if (action.equals(decode("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 24;
                }
                break;
            case -841872307:
                if (action.equals(decrypt(new int[]{}, 13 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    index = 2;
                }
                break;
            case -587837303:
                if (action.equals(decrypt(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 16).intern())) {
                    index = 16;
                }
                break;
            case -75693804:
                if (action.equals(decrypt(new int[]{}, 7 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 1;
                }
                break;
            case 476302072: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (action.equals(decode("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern())) {
                    index = 23;
                }
                break;
            }
            case 684328276:
                if (action.equals(decode("", 1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    index = 13;
                }
                break;
            case 1014959530:
                if (action.equals(decrypt(new int[]{}, Color.argb(0, 0, 0, 0) + 16).intern())) {
                    index = 18;
                }
                break;
            case 1076166944:
                if (action.equals(decode("", -ImageFormat.getBitsPerPixel(0)).intern())) {
                    index = 9;
                }
                break;
            case 1243605525:
                if (action.equals(decode("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    index = 17;
                }
                break;
            case 1330288580: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (action.equals(decode("",
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
                    index = 11;
                }
                break;
            }
            case 1390601082:
                if (action.equals(decrypt(new int[]{},
                        8 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    index = 14;
                }
                break;
            case 1799130848:
                if (action.equals(decrypt(new int[]{},
                        15 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 5;
                }
                break;
            case 1850298156:
                if (action.equals(decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern())) {
                    index = 8;
                }
                break;
            case 1951713542:
                if (action.equals(decode("", 1 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 15;
                }
                break;
            case 1984415776: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (action.equals(decode("",
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
                    index = 0;
                }
                break;
            }
            default:
                break;
        }

        // Second dispatch. Setter cases break and fall through to the final return null, so only
        // getter indexes and 24 produce a value. Index -1 also ends in null.
        switch (index) {
            case 0: {
                // The first parameter is read as a String through argument from BaseCommand and
                // stored as given, so the matching getter action returns this same value later.
                String manufacturer = argument(params, 0, String.class);
                setManufacturer(manufacturer);
                break;
            }
            case 1:
                // Getter cases return the current field directly. A field whose setter has never
                // run yields null, the same result as an unknown action.
                return getManufacturer();
            case 2: {
                String platform = argument(params, 0, String.class);
                setPlatform(platform);
                break;
            }
            case 3:
                return getPlatform();
            case 4: {
                String appName = argument(params, 0, String.class);
                setAppName(appName);
                break;
            }
            case 5:
                return getAppName();
            case 6: {
                String osVersion = argument(params, 0, String.class);
                setOsVersion(osVersion);
                break;
            }
            case 7:
                return getOsVersion();
            case 8: {
                String networkType = argument(params, 0, String.class);
                setNetworkType(networkType);
                break;
            }
            case 9:
                return getNetworkType();
            case 10: {
                String deviceId = argument(params, 0, String.class);
                setDeviceId(deviceId);
                break;
            }
            case 11:
                return getDeviceId();
            case 12: {
                String packageName = argument(params, 0, String.class);
                setPackageName(packageName);
                break;
            }
            case 13:
                return getPackageName();
            case 14: {
                String sdkVersion = argument(params, 0, String.class);
                setSdkVersion(sdkVersion);
                break;
            }
            case 15:
                return getSdkVersion();
            case 16: {
                String locale = argument(params, 0, String.class);
                setLocale(locale);
                break;
            }
            case 17:
                return getLocale();
            case 18: {
                String timezone = argument(params, 0, String.class);
                setTimezone(timezone);
                break;
            }
            case 19:
                return getTimezone();
            case 20: {
                String screenSize = argument(params, 0, String.class);
                setScreenSize(screenSize);
                break;
            }
            case 21:
                return getScreenSize();
            case 22: {
                String carrier = argument(params, 0, String.class);
                setCarrier(carrier);
                break;
            }
            case 23:
                return getCarrier();
            // Index 24 returns all fields at once. toJson builds a new object on each call, so the
            // caller gets a snapshot that later setter actions do not change.
            case 24:
                return toJson();
            default:
                break;
        }
        return null;
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt does nothing when the value is null, so unset fields are left out of the
            // object rather than written as JSON null.
            json.putOpt(BridgeKeys.MANUFACTURER, manufacturer);
            json.putOpt(BridgeKeys.OS_VERSION, osVersion);
            json.putOpt(BridgeKeys.PLATFORM, platform);
            json.putOpt(BridgeKeys.NETWORK_TYPE, networkType);
            json.putOpt(BridgeKeys.DEVICE_ID, deviceId);
            json.putOpt(BridgeKeys.PACKAGE_NAME, packageName);
            json.putOpt(BridgeKeys.APP_NAME, appName);
            json.putOpt(BridgeKeys.SDK_VERSION, sdkVersion);
            json.putOpt(BridgeKeys.LOCALE, locale);
            json.putOpt(BridgeKeys.TIMEZONE, timezone);
            json.putOpt(BridgeKeys.SCREEN_SIZE, screenSize);
            json.putOpt(BridgeKeys.CARRIER, carrier);
        } catch (JSONException ignored) {
        }
        // Any JSONException is swallowed, and every key added before it is still returned.
        return json;
    }

    // XOR-based decoding of an obfuscated string; the first four chars are the seed.
    private static String decode(String encoded, int length) {
        // A null input is passed on as a null array. XorDecoder.unpack builds the array the loop
        // works on from the key, the chars and the length.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop counters live in static fields of XorDecoder. The lock keeps two threads from
        // advancing the same index at once.
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.unpack(stringKey, chars, length);
            XorDecoder.index = 4;
            // Each char from position 4 on is XORed with one of the first four chars (index % 4)
            // and with its distance from position 4 times stringKey. For example, index 6 uses
            // decoded[2] and offset 2.
            while (XorDecoder.index < decoded.length) {
                XorDecoder.offset = XorDecoder.index - 4;
                decoded[XorDecoder.index] = (char) (int) (decoded[XorDecoder.index]
                        ^ decoded[XorDecoder.index % 4] ^ XorDecoder.offset * stringKey);
                XorDecoder.index++;
            }
            // The first four chars only seed the mixing, so they are dropped from the result.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // 16-round Feistel decryption of an obfuscated string, two ints per block.
    private static String decrypt(int[] encrypted, int length) {
        String result;
        // position, left and right are static fields of FeistelDecoder, so the whole decryption
        // runs under its lock.
        synchronized (FeistelDecoder.lock) {
            char[] block = new char[4];
            // Each int carries two chars, so the output has room for two chars per input int.
            char[] output = new char[encrypted.length << 1];
            // permuteKeys changes the array it is given. Working on a copy keeps cipherKey the
            // same for every call.
            int[] keys = cipherKey.clone();
            FeistelDecoder.position = 0;
            while (FeistelDecoder.position < encrypted.length) {
                // A block takes two ints and splits each into its high and low 16 bits. Because
                // position + 1 is read, the input needs an even number of ints.
                block[0] = (char) (encrypted[FeistelDecoder.position] >> 16);
                block[1] = (char) encrypted[FeistelDecoder.position];
                block[2] = (char) (encrypted[FeistelDecoder.position + 1] >> 16);
                block[3] = (char) encrypted[FeistelDecoder.position + 1];
                // The four chars are joined back into the 32-bit left and right words that the
                // rounds work on.
                FeistelDecoder.left = (block[0] << 16) + block[1];
                FeistelDecoder.right = (block[2] << 16) + block[3];
                FeistelDecoder.permuteKeys(keys);
                // Each round XORs left with that round's key, feeds the result to roundFunction,
                // XORs that into right, and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    FeistelDecoder.right = FeistelDecoder.roundFunction(FeistelDecoder.left ^= keys[round])
                            ^ FeistelDecoder.right;
                    int swap = FeistelDecoder.left;
                    FeistelDecoder.left = FeistelDecoder.right;
                    FeistelDecoder.right = swap;
                }
                // The swap at the end of the last round is undone, and then key 16 goes into right
                // and key 17 into left.
                int swap = FeistelDecoder.left;
                FeistelDecoder.left = FeistelDecoder.right;
                FeistelDecoder.right = swap;
                FeistelDecoder.right = swap ^ keys[16];
                FeistelDecoder.left ^= keys[17];
                // Unsigned shifts split the words back into chars, so the sign bit of left or
                // right cannot spread into the high char.
                block[0] = (char) (FeistelDecoder.left >>> 16);
                block[1] = (char) FeistelDecoder.left;
                block[2] = (char) (FeistelDecoder.right >>> 16);
                block[3] = (char) FeistelDecoder.right;
                // permuteKeys runs on the same copy once before and once after each block, so
                // every block starts from the key order left by the block before it.
                FeistelDecoder.permuteKeys(keys);
                // position advances by 2, so position << 1 moves forward 4 chars each time. For
                // example, position 2 writes output[4] to output[7].
                output[FeistelDecoder.position << 1] = block[0];
                output[(FeistelDecoder.position << 1) + 1] = block[1];
                output[(FeistelDecoder.position << 1) + 2] = block[2];
                output[(FeistelDecoder.position << 1) + 3] = block[3];
                FeistelDecoder.position += 2;
            }
            // Only the first length chars are kept, and any chars after them are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }
}
