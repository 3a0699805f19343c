/*
 * Builds script syntax trees by hand from the bridge package's node classes and evaluates them
 * against a CallScope and a ScriptInstance. Small factories (lit, id, set, stmt, block) keep the
 * trees readable, and run declares the input n in a fresh scope, evaluates the program and
 * requires a return result. The tests cover loops with break and return, numeric promotion and
 * comparisons across number types, equality, short-circuit and, reflective field reads, and name
 * lookup falling back to the script's functions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptNodesTest {
    /**
     * A single position shared by every node; the tests check only values, so each node can report
     * the same source line.
     */
    private static final SourcePosition AT = SourcePosition.of("test", 1);

    /** A constant; the tree has no literal node (nor a parser that would make one). */
    static Expression lit(Object value) {
        // An anonymous Expression that ignores both scope and tracker and returns the same
        // captured value on each evaluation.
        return new Expression(AT) {
            @Override
            public EvalResult evaluate(CallScope scope, ScriptInstance tracker) {
                return new EvalResult(value);
            }
        };
    }

    static IdentifierExpression id(String name) {
        return new IdentifierExpression(name, AT);
    }

    static AssignExpression set(String name, Expression value) {
        return new AssignExpression(id(name), value, AT);
    }

    static Statement stmt(Expression expression) {
        return new ExpressionStatement(expression);
    }

    static Statement block(Statement... statements) {
        return new BlockStatement(Arrays.asList(statements));
    }

    /**
     * var i = 0, total = 5L, text = "n=", j;
     * while (i < 10) { if (i >= n) break; i = i + 1; }
     * for (j = 0; j <= 2; j = j + 1) total = total + j;
     * if (i > 3 && i == n) return text + ((total - 1) / 2.0 + i);
     * else return text + 7 / i;
     */
    static Statement program() {
        // All statements run in order in one scope, so the values of i and total left by the loops
        // are the ones the final if reads.
        return block(
                new DeclarationStatement(Arrays.asList(set("i", lit(0)), set("total", lit(5L)), set("text", lit("n=")), id("j"))),
                new WhileStatement(new LessThanOperator(id("i"), lit(10), AT), block(
                        new IfStatement(new GreaterOrEqualOperator(id("i"), id("n"), AT), new BreakStatement(), null),
                        stmt(set("i", new AddOperator(id("i"), lit(1), AT))))),
                new ForStatement(set("j", lit(0)), new LessOrEqualOperator(id("j"), lit(2), AT),
                        set("j", new AddOperator(id("j"), lit(1), AT)),
                        stmt(set("total", new AddOperator(id("total"), id("j"), AT)))),
                new IfStatement(new AndExpression(new GreaterThanOperator(id("i"), lit(3), AT),
                                new EqualsOperator(id("i"), id("n"), AT), AT),
                        new ReturnStatement(new AddOperator(id("text"), new ParenExpression(new AddOperator(
                                new DivideOperator(new SubtractOperator(id("total"), lit(1), AT), lit(2.0), AT),
                                id("i"), AT), AT), AT)),
                        new ReturnStatement(new AddOperator(id("text"), new DivideOperator(lit(7), id("i"), AT), AT))));
    }

    static Object run(Statement program, int n) {
        // The program reads n but never declares it, so the scope declares n and assigns the input
        // before evaluation.
        CallScope scope = new CallScope();
        scope.record(Collections.singletonList("n"));
        scope.assign("n", n);
        EvalResult result = program.evaluate(scope, new ScriptInstance("test"));
        // Both branches of the final if end in return, so every input must yield a return result,
        // and its value is the answer.
        assertTrue(result.isReturn());
        return result.getValue();
    }

    @Test
    public void evaluatesAProgramForTwoInputs() {
        // For n = 50 the and is false because i ends at 10 and 10 != 50, so the else branch runs
        // even though i > 3.
        Statement program = program();
        // n = 5: the loop breaks at i == 5; total = 5 + 0 + 1 + 2 = 8L; (8 - 1) / 2.0 + 5 = 8.5
        assertEquals("n=8.5", run(program, 5));
        // n = 2: the loop breaks at i == 2; the else branch divides integers: 7 / 2 = 3
        assertEquals("n=3", run(program, 2));
        // n = 50: the while condition ends the loop at i == 10; 7 / 10 = 0
        assertEquals("n=0", run(program, 50));
    }

    @Test
    public void operatorsKeepTheirNumberTypesAndComparisons() {
        CallScope scope = new CallScope();
        ScriptInstance tracker = new ScriptInstance("test");
        // Int plus int stays Integer (3), any long operand makes the result Long (3L, -1L), and a
        // double operand makes it Double (0.5).
        assertEquals(3, new AddOperator(lit(1), lit(2), AT).evaluate(scope, tracker).getValue());
        assertEquals(3L, new AddOperator(lit(1), lit(2L), AT).evaluate(scope, tracker).getValue());
        assertEquals(-1L, new SubtractOperator(lit(1L), lit(2), AT).evaluate(scope, tracker).getValue());
        assertEquals(0.5, new DivideOperator(lit(1), lit(2.0), AT).evaluate(scope, tracker).getValue());
        // String concatenation writes a null operand as "null".
        assertEquals("anull", new AddOperator(lit("a"), lit(null), AT).evaluate(scope, tracker).getValue());
        try {
            // A long divided by int zero is integer division, so it throws ArithmeticException
            // instead of giving an infinity.
            new DivideOperator(lit(1L), lit(0), AT).evaluate(scope, tracker);
            fail();
        } catch (ArithmeticException expected) {
        }
        // 2 against 2.5 as doubles; 3L against 3 by value
        assertTrue(new LessThanOperator(lit(2), lit(2.5), AT).evaluate(scope, tracker).isTrue());
        // After widening, 2 is not greater than 2.5, so the result is false.
        assertFalse(new GreaterThanOperator(lit(2), lit(2.5), AT).evaluate(scope, tracker).isTrue());
        assertTrue(new GreaterOrEqualOperator(lit(3L), lit(3), AT).evaluate(scope, tracker).isTrue());
        assertTrue(new LessOrEqualOperator(lit(3L), lit(3), AT).evaluate(scope, tracker).isTrue());
        // Numbers of different boxed types compare by value: 3L equals 3.0.
        assertTrue(new EqualsOperator(lit(3L), lit(3.0), AT).evaluate(scope, tracker).isTrue());
        // Strings compare with equals, not identity: a new String("a") still matches the literal.
        assertTrue(new EqualsOperator(lit("a"), lit(new String("a")), AT).evaluate(scope, tracker).isTrue());
        assertFalse(new EqualsOperator(lit("a"), lit(null), AT).evaluate(scope, tracker).isTrue());
        // Two distinct plain objects are unequal, while two nulls are equal on the next line.
        assertFalse(new EqualsOperator(lit(new Object()), lit(new Object()), AT).evaluate(scope, tracker).isTrue());
        assertTrue(new EqualsOperator(lit(null), lit(null), AT).evaluate(scope, tracker).isTrue());
        // logical and stops at a false left side: the right side would throw
        assertFalse(new AndExpression(lit(false), id("undeclared"), AT).evaluate(scope, tracker).isTrue());
        // a field read reaches a private field of an ordinary object
        assertEquals("test", new ReflectiveFieldRef(lit(AT), "source", AT).evaluate(scope, tracker).getValue());
    }

    @Test
    public void returnEndsLoopsAndBreakOnlyTheInnermost() {
        // while (true) { for (;true;) break; return "out"; }
        Statement program = new WhileStatement(lit(true), block(
                new ForStatement(null, lit(true), null, new BreakStatement()),
                new ReturnStatement(lit("out"))));
        // The for loop's break leaves only the for; the while body goes on to the return, which
        // ends the endless while and comes out as a return result.
        EvalResult result = program.evaluate(new CallScope(), new ScriptInstance("test"));
        assertTrue(result.isReturn());
        assertEquals("out", result.getValue());
    }

    @Test
    public void unknownNameFallsBackToTheScriptsFunctionsThenToTheErrorPath() {
        ScriptInstance tracker = new ScriptInstance("test");
        // Defines f(x) returning x + 1 with the AddOperator, so integer inputs give integer
        // results.
        ScriptFunction function = new ScriptFunction("f", Collections.singletonList("x"),
                new ReturnStatement(new AddOperator(id("x"), lit(1), AT)));
        tracker.addFunction(function);
        // f is not in the scope, so the identifier resolves to the function object registered on
        // the tracker.
        assertSame(function, id("f").evaluate(new CallScope(), tracker).getValue());
        // invoke binds the parameter x to 2, and the body returns 2 + 1 = 3.
        assertEquals(3, function.invoke(tracker, Collections.singletonList(2), new CallScope()));
        // a name neither the scope nor the script knows: the error message is a hidden string
        try {
            // The test pins the exception type this path raises when neither the scope nor the
            // tracker knows the name.
            id("missing").evaluate(new CallScope(), tracker);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }
}
