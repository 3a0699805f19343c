package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The SDK-wide state that its parts consult: the log level, whether every log prints, whether the SDK has been stopped, and its running instance. */
final class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private final ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private final boolean printAllLogs = false;
    private final boolean stopped = false;
    private volatile SdkInstance sdkInstance;

    private SdkState() {
    }

    static SdkState getInstance() {
        return INSTANCE;
    }

    ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    /** True when every log prints whatever the level. */
    boolean printsAllLogs() {
        return printAllLogs;
    }

    /** True once the SDK has been stopped: its trackers then stand down. */
    boolean isStopped() {
        return stopped;
    }

    /** The SDK's running instance, or null before the SDK's start. */
    SdkInstance getSdkInstance() {
        return sdkInstance;
    }

    void setSdkInstance(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
