package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

/** A script's callback for the events the scripts raise: runs the function with the event's name and values. */
final class ScriptEventListener implements EventListener {
    private final ScriptFunction function;
    private final CallScope scope;
    private final ScriptInstance instance;

    ScriptEventListener(ScriptFunction function, CallScope scope, ScriptInstance instance) {
        this.function = function;
        this.scope = scope;
        this.instance = instance;
    }

    @Override
    public void onEvent(String name, List<Object> args) {
        function.invoke(instance, Arrays.<Object>asList(name, args), scope);
    }
}
