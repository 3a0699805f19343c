package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A function of a script: its name, its parameter names and its body. */
public final class ScriptFunction {
    private final String name;
    private final List<String> parameters;
    private final Statement body;

    public ScriptFunction(String name, List<String> parameters, Statement body) {
        this.name = name;
        this.parameters = parameters;
        this.body = body;
    }

    public final String getName() {
        return name;
    }

    /** Runs the body in a new scope under the given one, the parameters bound to the arguments; returns its value. */
    public final Object invoke(ScriptInstance instance, List<Object> arguments, CallScope scope) {
        CallScope local = new CallScope(scope);
        local.record(parameters);
        for (int i = 0; i < parameters.size() && i < arguments.size(); i++) {
            local.assign(parameters.get(i), arguments.get(i));
        }
        return body.evaluate(local, instance).getValue();
    }
}
