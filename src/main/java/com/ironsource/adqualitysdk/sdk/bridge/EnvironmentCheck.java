package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Debug;

/** Runs the SDK's follow-up work (view work on the app's main thread, the rest off the calling thread), and checks for a debugged process. */
final class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    static void postOnUi(Runnable task) {
        TaskExecutor.execute(task);
    }

    static void execute(Runnable task) {
        TaskExecutor.submit(task);
    }

    /** Runs the task on the SDK's background thread after the given delay. */
    static void submit(Runnable task, long delayMs) {
        TaskExecutor.run(task, delayMs);
    }

    /** True when a debugger is attached to the app. */
    static boolean isSuspicious() {
        return Debug.isDebuggerConnected();
    }
}
