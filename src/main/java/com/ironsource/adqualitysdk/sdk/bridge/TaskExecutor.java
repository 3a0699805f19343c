package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's background work, one task at a time, off the app's main thread. */
final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, TaskExecutor.class.getSimpleName());
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    static void submit(Runnable task) {
        if (task != null) {
            EXECUTOR.execute(task);
        }
    }
}
