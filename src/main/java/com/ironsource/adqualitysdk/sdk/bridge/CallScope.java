package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** The names a script has declared in one scope, with their values; an inner scope sees its parent's names. */
public final class CallScope {
    private final CallScope parent;
    private final Map<String, Object> values = new HashMap<>();

    public CallScope() {
        this(null);
    }

    public CallScope(CallScope parent) {
        this.parent = parent;
    }

    /** Declares the names in this scope, each with the value null. */
    public final void record(List<String> names) {
        for (String name : names) {
            values.put(name, null);
        }
    }

    /** The value of a declared name; throws NoSuchElementException when no scope up the chain declares it. */
    public final Object lookup(String name) {
        return holder(name).values.get(name);
    }

    /** Sets the value of a declared name where it was declared; throws like lookup when it is not. */
    public final void assign(String name, Object value) {
        holder(name).values.put(name, value);
    }

    private CallScope holder(String name) {
        for (CallScope scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope;
            }
        }
        throw new NoSuchElementException(name);
    }
}
