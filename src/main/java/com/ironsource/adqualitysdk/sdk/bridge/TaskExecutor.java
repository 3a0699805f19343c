package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's work: on one background thread, one task at a time, off the app's main thread
 * (submit, run), or on the app's main thread (execute, schedule); now or after a delay in milliseconds.
 * A null task is ignored.
 */
final class TaskExecutor {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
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

    static void run(Runnable task) {
        submit(task);
    }

    static void run(Runnable task, long delayMillis) {
        if (task != null) {
            EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    static void execute(Runnable task) {
        scheduleDelayed(task, 0);
    }

    static void schedule(Runnable task) {
        scheduleDelayed(task, 0);
    }

    static void scheduleDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
        }
    }
}
