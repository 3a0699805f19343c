package com.ironsource.adqualitysdk.sdk.bridge;

/** A script expression: evaluates to a value in a scope of the running script. */
public abstract class Expression {
    private final SourcePosition position;

    protected Expression(SourcePosition position) {
        this.position = position;
    }

    public abstract EvalResult evaluate(CallScope scope, ScriptInstance instance);

    /** Where in the script this expression stands, for error messages. */
    final String describeSource() {
        return String.valueOf(position);
    }
}
