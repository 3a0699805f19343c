package com.ironsource.adqualitysdk.sdk.bridge;

/** A value that a script sets by its int code on a record (ScriptBridge's items, WebBridgeHandler's session). */
final class CodedValue {
    private final int code;

    private CodedValue(int code) {
        this.code = code;
    }

    static CodedValue of(int code) {
        return new CodedValue(code);
    }

    /** The code, as the record's JSON and the scripts read it. */
    Integer getValue() {
        return code;
    }
}
