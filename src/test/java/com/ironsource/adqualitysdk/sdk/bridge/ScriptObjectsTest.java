/*
 * Tests the objects that scripts call into: ScriptHandlers running a script function after a
 * delay, ReflectionBridge, the rule builders, the BridgeCommands native functions on a
 * ScriptInstance wired to the started SDK's CacheManager, JSON output of records through their
 * private toJson, and invoke dispatch answering null to unknown commands. Private static state is
 * reached by reflection through field and toJson. startedCacheManager and sdkScriptInstance need
 * the SDK to be started first, for example by TouchTrackerTest.showActivity, and
 * LifecycleAndBroadcastTest also uses startedCacheManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptObjectsTest {
    private static final SourcePosition AT = SourcePosition.of("test", 1);

    /** A script function f(x) { seen = x; } that writes into the scope it is called under. */
    static ScriptFunction recorder() {
        // The body assigns seen without declaring it; callers record "seen" in the scope
        // beforehand and poll it with await.
        return new ScriptFunction("f", Collections.singletonList("x"), new ExpressionStatement(
                new AssignExpression(new IdentifierExpression("seen", AT), new IdentifierExpression("x", AT), AT)));
    }

    static Object await(CallScope scope) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        // Each round advances the main looper by 10 ms of virtual time and sleeps 10 ms of real
        // time, so both main-thread posts and background tasks can run; after 5 seconds it returns
        // whatever seen holds, which is null on a timeout.
        while (scope.lookup("seen") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return scope.lookup("seen");
    }

    @Test
    public void scriptHandlersRunAScriptFunctionLater() throws InterruptedException {
        ScriptInstance tracker = new ScriptInstance("test");
        CallScope scope = new CallScope();
        scope.record(Collections.singletonList("seen"));
        // (function, delay, its arguments)
        List<Object> args = Arrays.asList(recorder(), 200, Collections.singletonList("later"));
        long start = System.nanoTime();
        new ScriptHandlers().runInBackgroundAfterDelay(tracker, args, scope);
        assertEquals("later", await(scope));
        // At least 200 ms of real time passed, showing that the background run waited out the
        // delay.
        assertTrue(System.nanoTime() - start >= 200_000_000L);

        // Clearing seen makes the main-thread check below start from null.
        scope.assign("seen", null);
        new ScriptHandlers().scheduleOnMainThreadAfterDelay(tracker, args, scope);
        // 199 ms of looper time is one short of the 200 ms delay, so the function has not run yet;
        // await then moves the looper past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(scope.lookup("seen"));
        assertEquals("later", await(scope));

        // a task that ends normally returns from run()
        boolean[] ran = new boolean[1];
        // run wraps execute; this only checks that a normal execute completes and that its effect
        // is visible after run.
        new SafeTask() {
            @Override
            public void execute() {
                ran[0] = true;
            }
        }.run();
        assertTrue(ran[0]);
    }

    @Test
    public void reflectionBridgeMakesInstancesAndArrayClasses() throws Exception {
        ScriptInstance tracker = new ScriptInstance("test");
        // The arguments are the class and a list of constructor arguments; with no type list the
        // String argument selects StringBuilder(String), giving the content "ab".
        Object made = ReflectionBridge.newInstance(tracker,
                Arrays.asList(StringBuilder.class, Collections.singletonList("ab")));
        assertEquals("ab", made.toString());
        // An explicit parameter-type list of int.class selects StringBuilder(int), so 5 becomes
        // the capacity rather than content.
        Object typed = ReflectionBridge.newInstance(tracker, Arrays.asList(StringBuilder.class,
                Collections.singletonList(5), Collections.singletonList(int.class)));
        assertEquals(5, ((StringBuilder) typed).capacity());
        assertSame(String[].class, ReflectionBridge.arrayClass(Collections.singletonList(String.class)));
        // The arguments are target, method name and argument list: "abc".indexOf("b") matches,
        // while two String arguments match no indexOf overload.
        assertTrue(ReflectionBridge.methodExists(Arrays.asList("abc", "indexOf", Collections.singletonList("b"))));
        assertFalse(ReflectionBridge.methodExists(Arrays.asList("abc", "indexOf", Arrays.asList("b", "c"))));
    }

    @Test
    public void buildersMakeRulesAndUnknownCommandsReturnNull() {
        // The two addFlags calls combine 1 and 4 into the flags 5, and addExtraFlags keeps 2
        // separately in extraFlags.
        ClassRule rule = new ClassRule.Builder().setTargetClass(String.class).addFlags(1).addFlags(4).addExtraFlags(2).build();
        assertSame(String.class, rule.getTargetClass());
        assertEquals(5, rule.flags);
        assertEquals(2, rule.extraFlags);
        assertTrue(rule.isEnabled());
        assertNull(new ClassRule.Builder().invoke("noSuchCommand", Collections.emptyList(), new CallContext()));
        // the filter's dispatcher used to loop for ever on a name it did not know
        assertNull(new ClassFilterConfig.ConfigBuilder().invoke("noSuchCommand", Collections.emptyList(), new CallContext()));
    }

    /**
     * The SDK's start makes the CacheManager and runs its load(), which ends at its first step, a hidden
     * decoder; the script instance is made as load() makes it, with the started SDK's CacheManager.
     */
    static ScriptInstance sdkScriptInstance(android.content.Context context) throws Exception {
        return new ScriptInstance(startedCacheManager(), EventHub.getInstance(), new AppInfoBridge(context), null,
                new BridgeRegistry());
    }

    static CacheManager startedCacheManager() throws Exception {
        // The static cacheManager field is read reflectively; it is filled by the SDK's start, so
        // callers start the SDK before this.
        return (CacheManager) field(IronSourceAdQuality.class, "cacheManager").get(null);
    }

    @Test
    public void nativeFunctionsWorkOnTheStartedSdksScriptInstance() throws Exception {
        TouchTrackerTest.HostActivity activity = TouchTrackerTest.showActivity();
        ScriptInstance tracker = sdkScriptInstance(activity);
        // The activity was passed to AppInfoBridge, yet the command returns the application
        // context.
        assertSame(activity.getApplicationContext(), BridgeCommands.getAppContext(tracker));

        JSONObject value = new JSONObject().put("n", 7);
        // storeValue takes a key and a value, and readPayload gives them back as a JSON object
        // holding the value under that key.
        BridgeCommands.storeValue(tracker, Arrays.asList("k", value));
        assertEquals(7, BridgeCommands.readPayload(tracker).getJSONObject("k").getInt("n"));

        assertEquals(IronSourceAdQuality.getSDKVersion(), BridgeCommands.getSdkVersion());
        // the ad type code is argument 0, whatever the counter's parity
        Field flowSeed = field(BridgeCommands.class, "flowSeed");
        Field flowState = field(BridgeCommands.class, "flowState");
        int seedBefore = flowSeed.getInt(null);
        int stateBefore = flowState.getInt(null);
        for (int seed = 0; seed < 2; seed++) {
            flowSeed.setInt(null, seed);
            // With seed 0 and with seed 1 the code 0 maps to "interstitial", so the result does
            // not depend on the counter.
            assertEquals("interstitial", BridgeCommands.getAdTypeName(Collections.singletonList(0)));
        }
        flowSeed.setInt(null, seedBefore);
        flowState.setInt(null, stateBefore);

        // After a real tap through the activity, the command's last touch carries the same
        // coordinates and uptime as the tracker's TouchPoint, and its time equals the point's wall
        // time.
        TouchPoint touch = TouchTrackerTest.touch(activity, 40, 60);
        JSONObject last = BridgeCommands.getLastTouch();
        assertEquals(40, last.getInt(BridgeKeys.TOUCH_X));
        assertEquals(60, last.getInt(BridgeKeys.TOUCH_Y));
        assertEquals(touch.getUptime(), last.getLong(BridgeKeys.TOUCH_UPTIME));
        assertEquals(touch.getWallTime(), BridgeCommands.getLastTouchTime());

        // a registered callback hears the event another call hands to the SDK's instance
        CallScope scope = new CallScope();
        scope.record(Collections.singletonList("seen"));
        // The callback is registered on one BridgeCommands and the event is sent through another,
        // so the registration lives in state shared by all instances; "shown" arrives as x and is
        // written to seen.
        new BridgeCommands().registerCallback(tracker, Collections.singletonList(recorder()), scope);
        new BridgeCommands().notifyListener(Arrays.asList("shown", Collections.singletonList(1)));
        assertEquals("shown", scope.lookup("seen"));
    }

    @Test
    public void recordsSerializeEveryFieldTheyHold() throws Exception {
        SystemInfoBridge info = new SystemInfoBridge();
        // Each field gets its own name as a non-null value, and three keys in the JSON show that
        // every field that is set is written.
        for (String name : new String[]{"appName", "screenSize", "carrier"}) {
            field(SystemInfoBridge.class, name).set(info, name);
        }
        assertEquals(3, ((JSONObject) toJson(info)).length());

        // a web record's url and session each go to its JSON without the other
        WebBridgeHandler withUrl = new WebBridgeHandler();
        // Only url is set, and the JSON carries it under BridgeKeys.URL.
        field(WebBridgeHandler.class, "url").set(withUrl, "https://ad.test/");
        assertEquals("https://ad.test/", ((JSONObject) toJson(withUrl)).getString(BridgeKeys.URL));
        WebBridgeHandler withSession = new WebBridgeHandler();
        // Only session is set; a CodedValue of 3 comes out as the integer 3 under
        // BridgeKeys.SESSION.
        field(WebBridgeHandler.class, "session").set(withSession, CodedValue.of(3));
        assertEquals(3, ((JSONObject) toJson(withSession)).getInt(BridgeKeys.SESSION));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones, and
        // setAccessible opens private fields for reading and writing.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object toJson(Object record) throws Exception {
        // As with field, only a toJson declared on the record's own class is found, and it is made
        // callable even when private.
        Method toJson = record.getClass().getDeclaredMethod("toJson");
        toJson.setAccessible(true);
        return toJson.invoke(record);
    }

    @Test
    public void scriptObjectsReturnNullForAnUnknownCommand() {
        List<Object> none = Collections.emptyList();
        CallContext context = new CallContext();
        assertNull(new ScriptBridge().invoke("noSuchCommand", none, context));
        assertNull(new WebBridgeHandler().invoke("noSuchCommand", none, context));
        assertNull(new SystemInfoBridge().invoke("noSuchCommand", none, context));
        // Even a dispatcher built with a name list answers null to a command outside it.
        assertNull(new Bridge.MethodDispatcher(Collections.singletonList("a"), 1).invoke("noSuchCommand", none, context));
        assertNull(new ReflectiveValue<Object>(Collections.emptyMap(), null, null).invoke("noSuchCommand", none, context));
    }
}
