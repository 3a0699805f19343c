package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

/** Reports a lifecycle event of a watched activity to the script once more, off the main thread. */
final class LifecycleCallbackRepeatTask extends SafeTask {
    private final LifecycleCallbackAdapter adapter;
    private final String event;
    private final Activity activity;

    LifecycleCallbackRepeatTask(LifecycleCallbackAdapter adapter, String event, Activity activity) {
        this.adapter = adapter;
        this.event = event;
        this.activity = activity;
    }

    @Override
    public void execute() {
        ScriptInstance.trackActivityEvent(adapter.tracker, event, false, false, Collections.singletonList(activity));
    }
}
