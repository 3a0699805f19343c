package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The result of evaluating a script node: its value, and the flags a break or a return statement sets
 * so that the blocks and loops around it stop.
 */
public final class EvalResult {
    private final Object value;
    private boolean breaking;
    private boolean returning;

    public EvalResult(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    /** The value as a number, for arithmetic and comparisons. */
    public final Number getNumber() {
        return (Number) value;
    }

    /** Whether the value is the boolean true: conditions of if, while and for. */
    public final boolean isTrue() {
        return Boolean.TRUE.equals(value);
    }

    /** Set by a break statement: the innermost loop stops. */
    public final boolean isBreak() {
        return breaking;
    }

    final void setBreak() {
        breaking = true;
    }

    /** Set by a return statement: every block and loop up to the function stops with this value. */
    public final boolean isReturn() {
        return returning;
    }

    final void setReturn(boolean returning) {
        this.returning = returning;
    }
}
