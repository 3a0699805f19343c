package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Reports a lifecycle event of a watched activity to the script once more, off the main thread. */
final class LifecycleEventRepeatTask extends SafeTask {
    private final LifecycleEventTracker tracker;
    private final String event;
    private final List<Object> args;

    LifecycleEventRepeatTask(LifecycleEventTracker tracker, String event, List<Object> args) {
        this.tracker = tracker;
        this.event = event;
        this.args = args;
    }

    @Override
    public void execute() {
        LifecycleEventTracker.trackEventAgain(tracker, event, args);
    }
}
