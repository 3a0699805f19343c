/*
 * Evaluates both operands, left first, and picks one of three tests by their types. The subclass
 * supplies each test's boolean, so this class fixes only the order of evaluation and the choice of
 * test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** An equality test: numbers by value, a string against a string or null by content, anything else by reference. */
public abstract class EqualityOperator extends BinaryExpression {
    public EqualityOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    abstract boolean isZero(int sign);

    abstract boolean equalsStrings(String left, String right);

    abstract boolean sameReference(Object left, Object right);

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance instance) {
        Object left = getLeft().evaluate(scope, instance).getValue();
        Object right = getRight().evaluate(scope, instance).getValue();
        // Numbers go through PredicateOperator.compare, and isZero turns the sign it returns into
        // the boolean.
        if (left instanceof Number && right instanceof Number) {
            return new EvalResult(isZero(PredicateOperator.compare((Number) left, (Number) right)));
        }
        // Only a string on the left takes the string test. A null on the left with a string on the
        // right falls through to the reference test.
        if (left instanceof String && (right == null || right instanceof String)) {
            return new EvalResult(equalsStrings((String) left, (String) right));
        }
        return new EvalResult(sameReference(left, right));
    }
}
