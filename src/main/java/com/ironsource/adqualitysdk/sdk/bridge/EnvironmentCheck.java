package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Debug;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Delayed hand-off of tasks to the SDK's background thread, and the check for a debugged process. */
final class EnvironmentCheck {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, EnvironmentCheck.class.getSimpleName());
        thread.setDaemon(true);
        return thread;
    });

    private EnvironmentCheck() {
    }

    /** Runs the task on TaskExecutor after the given delay. */
    static void submit(Runnable task, long delayMs) {
        TIMER.schedule(() -> TaskExecutor.submit(task), Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
    }

    /** True when a debugger is attached to the app. */
    static boolean isSuspicious() {
        return Debug.isDebuggerConnected();
    }
}
