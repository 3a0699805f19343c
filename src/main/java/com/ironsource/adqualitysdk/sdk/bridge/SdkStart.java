package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** Builds the parts that the SDK's start (IronSourceAdQuality.initialize) joins to the running SDK. */
public final class SdkStart {
    private SdkStart() {
    }

    /** The controller of the app's script instances, with the app's ids and settings. */
    public static CacheManager createCacheManager(Context context) {
        return new CacheManager(context, new DataProvider(context), new JsonSettings(), EventHub.getInstance(),
                new AppInfoBridge(context));
    }

    /** Runs the controller's load() on the SDK's executor; a failure goes to the SDK's error reporting. */
    public static void load(final CacheManager cacheManager) {
        TaskExecutor.submit(new SafeTask() {
            @Override
            public void execute() {
                cacheManager.load();
            }
        });
    }

    /** The reporter of the app's custom mediation revenue, sending to the report URL setting. */
    public static MediationRevenueReporter createRevenueReporter() {
        return new MediationRevenueReporter(new ReportingClient(SettingsStore.instance().getReportUrl()));
    }
}
