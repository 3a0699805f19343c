package com.ironsource.adqualitysdk.sdk.bridge;

/** A value that a script sets by its int code on a record (ScriptBridge's items, WebBridgeHandler's session). */
final class TypedValue2 {
    private final int code;

    private TypedValue2(int code) {
        this.code = code;
    }

    static TypedValue2 of(int code) {
        return new TypedValue2(code);
    }

    /** The code, as the record's JSON and the scripts read it. */
    Integer getValue() {
        return code;
    }
}
