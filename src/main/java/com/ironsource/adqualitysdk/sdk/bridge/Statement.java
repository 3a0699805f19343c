package com.ironsource.adqualitysdk.sdk.bridge;

/** A script statement: runs in a scope of the running script and reports its result and flow flags. */
public abstract class Statement {
    public abstract EvalResult evaluate(CallScope scope, ScriptInstance instance);
}
