package com.ironsource.adqualitysdk.sdk;

import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.LayoutObserverRegistry;
import com.ironsource.adqualitysdk.sdk.bridge.Listener;
import com.ironsource.adqualitysdk.sdk.bridge.TouchTracker;

/** The SDK's facade: the host app starts the SDK here. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";

    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK in the given app: it watches the app's windows and records the user's touches;
     * it then follows its settings, gets its broadcasts and reports the lifecycle of watched activities. */
    public static synchronized void initialize(Context context) {
        Application application = (Application) context.getApplicationContext();
        LayoutObserverRegistry.getInstance().start(application);
        TouchTracker.getInstance().attach();
        Listener.start(application);
    }
}
