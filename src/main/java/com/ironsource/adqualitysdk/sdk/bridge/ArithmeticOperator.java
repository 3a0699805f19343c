package com.ironsource.adqualitysdk.sdk.bridge;

/** A binary operator that computes a number from the numbers of its two operands. */
public abstract class ArithmeticOperator extends BinaryExpression {
    public ArithmeticOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    public abstract Number calculate(Number left, Number right);

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance instance) {
        Number left = getLeft().evaluate(scope, instance).getNumber();
        return new EvalResult(calculate(left, getRight().evaluate(scope, instance).getNumber()));
    }
}
