package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/** Told when an activity is started or resumed. */
interface ActivityLifecycleListener {
    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);
}
