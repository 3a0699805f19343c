package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    /** Whether a log of the given level prints while this level is set. */
    public final boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}
