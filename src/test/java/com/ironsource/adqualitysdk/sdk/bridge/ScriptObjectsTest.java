package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptObjectsTest {
    private static final SourcePosition AT = SourcePosition.of("test", 1);

    /** A script function f(x) { seen = x; } that writes into the scope it is called under. */
    static AdIdentifier recorder() {
        return new AdIdentifier("f", Collections.singletonList("x"), new SingleChainHandler(
                new RuleWrapper(new IdentifierExpression("seen", AT), new IdentifierExpression("x", AT), AT)));
    }

    static Object await(CallScope scope) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (scope.lookup("seen") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return scope.lookup("seen");
    }

    @Test
    public void scriptHandlersRunAScriptFunctionLater() throws InterruptedException {
        ActivityTracker tracker = new ActivityTracker("test");
        CallScope scope = new CallScope();
        scope.record(Collections.singletonList("seen"));
        // (function, its arguments, delay): the delay comes after the argument list
        List<Object> args = Arrays.asList(recorder(), Collections.singletonList("later"), 20);
        new ScriptHandlers().emitWithCause(tracker, args, scope);
        assertEquals("later", await(scope));

        scope.assign("seen", null);
        new ScriptHandlers().reportEventWithCause(tracker, args, scope);
        assertEquals("later", await(scope));
    }

    @Test
    public void reflectionBridgeMakesInstancesAndArrayClasses() throws Exception {
        ActivityTracker tracker = new ActivityTracker("test");
        Object made = ReflectionBridge.invokeMethod(tracker,
                Arrays.asList(StringBuilder.class, Collections.singletonList("ab")));
        assertEquals("ab", made.toString());
        Object typed = ReflectionBridge.invokeMethod(tracker, Arrays.asList(StringBuilder.class,
                Collections.singletonList(5), Collections.singletonList(int.class)));
        assertEquals(5, ((StringBuilder) typed).capacity());
        assertSame(String[].class, ReflectionBridge.arrayClass(Collections.singletonList(String.class)));
        assertTrue(ReflectionBridge.methodExists(Arrays.asList("abc", "indexOf", Collections.singletonList("b"))));
        assertFalse(ReflectionBridge.methodExists(Arrays.asList("abc", "indexOf", Arrays.asList("b", "c"))));
    }

    @Test
    public void buildersMakeRulesAndUnknownCommandsReturnNull() {
        ClassRule rule = new ClassRule.Builder().setTargetClass(String.class).setFlags(1).setFlags(4).addFlags(2).build();
        assertSame(String.class, rule.getTargetClass());
        assertEquals(5, rule.flags);
        assertEquals(2, rule.extraFlags);
        assertTrue(rule.isEnabled());
        assertNull(new ClassRule.Builder().invoke("noSuchCommand", Collections.emptyList(), new CallContext()));
        // the filter's dispatcher used to loop for ever on a name it did not know
        assertNull(new ClassFilterConfig.ConfigBuilder().invoke("noSuchCommand", Collections.emptyList(), new CallContext()));
    }
}
