/*
 * An expression-tree node that evaluates its value in the given scope, stores the result under the
 * identifier's name, and yields that value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** An assignment {@code name = value}: sets the declared name and evaluates to the value. */
public final class AssignExpression extends Expression {
    private final IdentifierExpression identifier;
    private final Expression value;

    public AssignExpression(IdentifierExpression identifier, Expression value, SourcePosition position) {
        super(position);
        this.identifier = identifier;
        this.value = value;
    }

    final IdentifierExpression getIdentifier() {
        return identifier;
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance instance) {
        // The value is evaluated before the assignment, so in x = x + 1 the right side reads the
        // old x.
        EvalResult result = value.evaluate(scope, instance);
        scope.assign(identifier.getName(), result.getValue());
        return new EvalResult(result.getValue());
    }
}
