package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's follow-up work: view work on the app's main thread, the rest off the calling thread. */
final class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    static void postOnUi(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static void execute(Runnable task) {
        TaskExecutor.submit(task);
    }
}
