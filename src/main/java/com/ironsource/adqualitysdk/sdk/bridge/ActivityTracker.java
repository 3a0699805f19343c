package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.List;

/**
 * The script instance of one loaded configuration. Here only what lifecycle tracking needs of it;
 * the script runtime (issues 3/4) brings the rest.
 */
final class ActivityTracker {

    /** True when the activity's class is one of the named targets. */
    static boolean isTargetActivity(Activity activity, List targets) {
        return activity != null && targets != null && targets.contains(activity.getClass().getName());
    }

    /**
     * Hands an event of a watched activity to the tracker's script. The lifecycle hooks call this
     * twice per event: at once on the main thread (sync), then again from the SDK's executor; the
     * script's handlers run on the second call, like the events that CacheManager.dispatch hands on.
     * Both callers pass false for the second flag.
     */
    static void trackActivityEvent(ActivityTracker tracker, String event, boolean sync, boolean flag, List<Object> args) {
        if (tracker != null && !sync) {
            tracker.handle(event, args);
        }
    }

    /** Runs the script's handlers for the event (the script runtime's entry, issues 3/4). */
    void handle(String event, List<Object> args) {
    }
}
