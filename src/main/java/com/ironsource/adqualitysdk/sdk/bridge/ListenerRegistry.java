package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The SDK-wide state that its parts consult: the log level and whether the SDK has been stopped. */
final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    private final ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private final boolean logDisabled = false;
    private final boolean active = false;
    private volatile SdkInstance listener;

    private ListenerRegistry() {
    }

    static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    /** True when every log prints whatever the level. */
    boolean isLogDisabled() {
        return logDisabled;
    }

    /** True once the SDK has been stopped: its trackers then stand down. */
    boolean isActive() {
        return active;
    }

    /** The SDK's running instance, or null before the SDK's start. */
    SdkInstance getListener() {
        return listener;
    }

    void setListener(SdkInstance listener) {
        this.listener = listener;
    }
}
