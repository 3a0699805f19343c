package com.ironsource.adqualitysdk.sdk;

import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.CurrentActivityTracker;
import com.ironsource.adqualitysdk.sdk.bridge.CacheManager;
import com.ironsource.adqualitysdk.sdk.bridge.LayoutObserverRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.SdkInstance;
import com.ironsource.adqualitysdk.sdk.bridge.MediationRevenueReporter;
import com.ironsource.adqualitysdk.sdk.bridge.SdkRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.SdkStart;
import com.ironsource.adqualitysdk.sdk.bridge.TouchTracker;
import com.ironsource.adqualitysdk.sdk.bridge.ViewTrackingManager;

import org.json.JSONObject;

/** The SDK's facade: the host app starts the SDK here. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    static volatile CacheManager cacheManager;
    static volatile MediationRevenueReporter revenueReporter;
    private static Application application;

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Starts the SDK in the given app: it watches the app's windows, records the user's touches, looks
     * for the ad views and web views of its current activity to track them, and builds the bridges of
     * the ad networks whose SDKs the app holds; it makes and loads the controller of its scripts and
     * makes the revenue reporter, then follows its settings, gets its broadcasts and reports the
     * lifecycle of watched activities. A second start for the same app keeps what the first made.
     */
    public static synchronized void initialize(Context context) {
        Application application = (Application) context.getApplicationContext();
        LayoutObserverRegistry.getInstance().start(application);
        TouchTracker.getInstance().attach();
        CurrentActivityTracker.getInstance().start(application);
        ViewTrackingManager.start(new JSONObject());
        SdkRegistry.getInstance().start();
        if (IronSourceAdQuality.application != application) {
            IronSourceAdQuality.application = application;
            cacheManager = SdkStart.createCacheManager(application);
            SdkStart.load(cacheManager);
            revenueReporter = SdkStart.createRevenueReporter();
        }
        SdkInstance.start(application);
    }

    /** Reports one revenue of the app's own ad mediation; the SDK checks it and sends it after the set delay. */
    public static void reportCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        MediationRevenueReporter reporter = revenueReporter;
        if (reporter != null) {
            reporter.report(revenue);
        }
    }
}
