package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Holds the SDK's current settings and tells its listeners when they change. The revenue report
 * delay and the report URL are read from system properties (the URL has no default; runs and tests
 * point it at their own server).
 */
final class SettingsStore {
    static final String REPORT_URL = "adquality.reportUrl";
    static final String REVENUE_DELAY = "adquality.revenueDelayMs";
    private static final SettingsStore INSTANCE = new SettingsStore();
    private final List<SessionListener> listeners = new CopyOnWriteArrayList<SessionListener>();
    private volatile JSONObject settings = new JSONObject();

    private SettingsStore() {
    }

    static SettingsStore instance() {
        return INSTANCE;
    }

    JSONObject getSettings() {
        return settings;
    }

    void addListener(SessionListener listener) {
        listeners.add(listener);
    }

    /** Replaces the settings and has each listener run on the SDK's executor. */
    void update(JSONObject newSettings) {
        settings = newSettings;
        for (SessionListener listener : listeners) {
            TaskExecutor.submit(listener);
        }
    }

    long getDelay() {
        return Long.getLong(REVENUE_DELAY, 0L);
    }

    String getReportUrl() {
        return System.getProperty(REPORT_URL);
    }
}
