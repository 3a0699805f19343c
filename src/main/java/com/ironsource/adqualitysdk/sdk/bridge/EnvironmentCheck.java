package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's view work on the app's main thread. */
final class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    static void postOnUi(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
