package com.ironsource.adqualitysdk.sdk.bridge;

/** An ordering comparison: compares its two numbers and asks the subclass whether the sign passes. */
public abstract class PredicateOperator extends BinaryExpression {
    public PredicateOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    /** Whether the comparison's sign (negative: left is less, 0: equal, positive: left is greater) passes. */
    abstract boolean acceptsComparison(int sign);

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance instance) {
        Number left = getLeft().evaluate(scope, instance).getNumber();
        return new EvalResult(acceptsComparison(compare(left, getRight().evaluate(scope, instance).getNumber())));
    }

    /** Compares two script numbers: as doubles when either is a Double, else as longs. */
    static int compare(Number left, Number right) {
        if (left instanceof Double || right instanceof Double) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }
}
