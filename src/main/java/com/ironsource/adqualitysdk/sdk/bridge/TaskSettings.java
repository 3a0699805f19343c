package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SDK's local settings: the revenue report delay and the report URL, read from system properties
 * (the URL has no default; runs and tests point it at their own server).
 */
final class TaskSettings {
    static final String REPORT_URL = "adquality.reportUrl";
    static final String REVENUE_DELAY = "adquality.revenueDelayMs";
    private static final TaskSettings INSTANCE = new TaskSettings();

    private TaskSettings() {
    }

    static TaskSettings get() {
        return INSTANCE;
    }

    long getDelay() {
        return Long.getLong(REVENUE_DELAY, 0L);
    }

    String getReportUrl() {
        return System.getProperty(REPORT_URL);
    }
}
