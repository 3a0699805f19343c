package com.ironsource.adqualitysdk.sdk.bridge;

/** Keys of the JSON records that the SDK's trackers, bridges and reports fill. */
final class BridgeKeys {
    static final String KEY_ID = "id";
    static final String KEY_TIMESTAMP = "timestamp";
    static final String ATTACHED_KEY = "attached";
    static final String FLAG_KEY = "flag";
    static final String DATA = "data";
    static final String KEY_TYPE = "type";
    static final String TYPE_COMMAND = "command";
    static final String ENVELOPE = "envelope";
    /** The field that a record's reset leaves as it is. */
    static final String IGNORED_KEY = "ignored";
    /** The fields of a script's record (ScriptBridge): its lists and payload strings, items and payload. */
    static final String FIRST = "first";
    static final String SECOND = "second";
    static final String THIRD = "third";
    static final String FOURTH = "fourth";
    static final String FIFTH = "fifth";
    static final String SIXTH = "sixth";
    static final String FIRST_ITEM = "firstItem";
    static final String SECOND_ITEM = "secondItem";
    static final String PAYLOAD = "payload";
    /** The fields of a script's web record (WebBridgeHandler). */
    static final String URL = "url";
    static final String LABEL = "label";
    static final String TITLE = "title";
    static final String TAGS = "tags";
    static final String SESSION = "session";
    static final String EXTRAS = "extras";
    /** The fields of a script's system information record (SystemInfoBridge). */
    static final String MANUFACTURER = "manufacturer";
    static final String OS_VERSION = "osVersion";
    static final String PLATFORM = "platform";
    static final String NETWORK_TYPE = "networkType";
    static final String DEVICE_ID = "deviceId";
    static final String PACKAGE_NAME = "packageName";
    static final String APP_NAME = "appName";
    static final String SDK_VERSION = "sdkVersion";
    static final String LOCALE = "locale";
    static final String TIMEZONE = "timezone";
    static final String SCREEN_SIZE = "screenSize";
    static final String CARRIER = "carrier";
    /** The fields of a touch's JSON (JsonUtils.buildSession). */
    static final String TOUCH_X = "x";
    static final String TOUCH_Y = "y";
    static final String TOUCH_TIME = "time";
    static final String TOUCH_UPTIME = "uptime";

    private BridgeKeys() {
    }
}
