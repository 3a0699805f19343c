package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the SDK's follow-up work off the calling thread. */
final class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    static void execute(Runnable task) {
        TaskExecutor.submit(task);
    }
}
