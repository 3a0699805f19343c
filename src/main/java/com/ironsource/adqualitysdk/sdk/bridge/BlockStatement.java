package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A block of statements: runs them in order until one breaks or returns, and hands that result on. */
public final class BlockStatement extends Statement {
    private final List<Statement> statements;

    public BlockStatement(List<Statement> statements) {
        this.statements = statements;
    }

    @Override
    public final EvalResult evaluate(CallScope scope, ScriptInstance instance) {
        for (Statement statement : statements) {
            EvalResult result = statement.evaluate(scope, instance);
            if (result.isBreak() || result.isReturn()) {
                return result;
            }
        }
        return new EvalResult(null);
    }
}
