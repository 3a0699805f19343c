/*
 * Exercises the SDK's activity lifecycle hook, its broadcast receiver and its settings listener
 * under Robolectric, each time after starting the SDK on the test application. The tests watch
 * progress through the static index fields of RollingXorState and KeyedDecoderState: they reset an
 * index before an action and read it afterwards. Helpers drain the main looper and the SDK's
 * TaskExecutor so that asynchronous work has finished before any check. awaitExecutor is also used
 * by other test classes to wait for the SDK's background work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAndBroadcastTest {

    public static class WatchedActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    private static Application startSdk() {
        Application app = RuntimeEnvironment.getApplication();
        IronSourceAdQuality.initialize(app);
        return app;
    }

    /** Waits until the SDK's executor has run what was queued before. */
    static void awaitExecutor() throws InterruptedException {
        // The latch opens only when the executor reaches this task, which is queued behind all
        // earlier work; with tasks run one at a time in queue order, everything queued before it
        // has finished by then.
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 5 seconds of real time; the assert after the loop re-checks
        // the condition, so a timeout fails the test instead of returning quietly.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Drives an activity through its lifecycle and says whether its pause reached the hook's event
     * name (the hidden string that ends the hook, its decoder state marks the spot).
     */
    private static boolean pauseReachesEventName(Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        // Draining the looper first runs the work that setup posted, so that only the pause below
        // moves the decoder index.
        shadowOf(Looper.getMainLooper()).idle();
        // The index is static and shared, so it has to be reset right before the pause for the
        // check after it to reflect only that pause.
        RollingXorState.index = 0;
        controller.pause();
        boolean reached = RollingXorState.index == 4;
        // Stop and destroy pass the rest of the lifecycle through the hook; the isDestroyed check
        // shows those callbacks leave the activity able to finish.
        controller.stop().destroy();
        assertTrue(controller.get().isDestroyed());
        return reached;
    }

    @Test
    public void watchedActivityEventsReachTheTrackerUpToTheHiddenEventNameAndTheAppKeepsRunning() {
        startSdk();
        List<String> targets = Collections.singletonList(WatchedActivity.class.getName());
        // The tracker targets only WatchedActivity's class name, so the pause of OtherActivity is
        // expected not to reach the same decoder step.
        LifecycleEventTracker tracker = new LifecycleEventTracker(new ScriptInstance("test"), targets);
        assertTrue(BaseActivityCallbacks.register(tracker));

        assertTrue(pauseReachesEventName(WatchedActivity.class));
        assertEquals(false, pauseReachesEventName(OtherActivity.class));

        WatchedActivity watched = Robolectric.buildActivity(WatchedActivity.class).get();
        // Called directly, resume on a watched activity throws at the same step, while the call
        // for an unwatched activity on the next line returns normally.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> tracker.onActivityResumed(watched));
        tracker.onActivityResumed(Robolectric.buildActivity(OtherActivity.class).get());
    }

    @Test
    public void broadcastFromTheSdkRunsTheReceiversActionChoice() throws Exception {
        Application app = startSdk();

        // An unrelated action goes first; once the looper and the executor are drained, an index
        // still at 0 shows the receiver dropped it before reaching any decoding.
        KeyedDecoderState.index = 0;
        BroadcastSender.sendBroadcast(app, "another.ACTION", new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        awaitExecutor();
        assertEquals(0, KeyedDecoderState.index);

        // The SDK's own action with a payload drives the receiver's action choice to index 4; the
        // check polls because that work ends on the executor.
        BroadcastSender.sendBroadcast(app, IntentKeys.ACTION_SDK_EVENT, new JSONObject().put("k", 1));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> KeyedDecoderState.index == 4);
    }

    @Test
    public void listenerAndSettingsFollowTheCurrentSettings() throws Exception {
        Application app = startSdk();
        SdkInstance listener = SdkState.getInstance().getSdkInstance();
        IronSourceAdQuality.initialize(app);
        // A second initialize keeps the same SdkInstance, so the listener captured above stays the
        // live one.
        assertSame(listener, SdkState.getInstance().getSdkInstance());
        awaitExecutor();

        JSONObject settings = new JSONObject().put("enabled", true).put("", new JSONObject().put("k", 5));
        SettingsStore.instance().update(settings);
        // A reference comparison: the listener must hand back the very object passed to update,
        // and it may do so only after the update has run asynchronously.
        await(() -> listener.buildResponse() == settings);
        // the start's JsonSettings read them too (their key is hidden and decodes to "")
        assertEquals(5, ScriptObjectsTest.startedCacheManager().getSettings().getValue("k"));
    }
}
