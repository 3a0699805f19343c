package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

/** A script's callback for the events the scripts raise: runs the function with the event's name and values. */
final class ActivityListener implements EventListener {
    private final AdIdentifier function;
    private final CallScope scope;
    private final ActivityTracker tracker;

    ActivityListener(AdIdentifier function, CallScope scope, ActivityTracker tracker) {
        this.function = function;
        this.scope = scope;
        this.tracker = tracker;
    }

    @Override
    public void onEvent(String name, List<Object> args) {
        function.invoke(tracker, Arrays.<Object>asList(name, args), scope);
    }
}
