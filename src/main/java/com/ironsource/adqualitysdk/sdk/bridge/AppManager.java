package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** The app-wide state the scripts read: the SDK's settings, whether it runs, and the app's settings. */
final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final boolean debug = false;
    private final double sampleRate = 1.0;
    private volatile JsonSettings appState = new JsonSettings();

    private AppManager() {
    }

    static AppManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's current settings. */
    JSONObject toJson() {
        return SettingsStore.instance().getSettings();
    }

    /** True while the SDK is started and not stopped. */
    boolean isEnabled() {
        return SdkState.getInstance().getSdkInstance() != null && !SdkState.getInstance().isStopped();
    }

    boolean isDebug() {
        return debug;
    }

    double getSampleRate() {
        return sampleRate;
    }

    /** The app's settings that the SDK's CacheManager was made with. */
    JsonSettings getAppState() {
        return appState;
    }

    void setAppState(JsonSettings appState) {
        this.appState = appState;
    }
}
