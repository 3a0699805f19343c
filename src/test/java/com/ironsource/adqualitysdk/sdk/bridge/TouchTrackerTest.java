/*
 * Checks that the started SDK records taps across the app: in an activity, with the app's own
 * touch listener, inside a dialog and in a window added through the WindowManager. HostActivity
 * starts the SDK in onCreate and shows a 300x400 target view, and showActivity returns it once the
 * main looper is idle; other test classes use it to get a started SDK. touch sends a DOWN and UP
 * pair to a root view, drains the main looper and then the SDK executor, and returns
 * TouchTracker's last recorded point.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchTrackerTest {

    public static class HostActivity extends Activity {
        /**
         * Package-private so that tests can attach their own listeners to the view the SDK hooks.
         */
        View target;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The SDK starts with this activity before the content view is set.
            IronSourceAdQuality.initialize(this);
            FrameLayout layout = new FrameLayout(this);
            target = new View(this);
            layout.addView(target, new FrameLayout.LayoutParams(300, 400));
            setContentView(layout);
        }
    }

    static HostActivity showActivity() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Runs the work posted during setup, so that the hooks are in place before a test touches
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Touches the activity, or a window's root, at (x, y) as a person would and waits until the SDK
     * has run every record the tap queued (one per hooked view, for DOWN and for UP) on its single
     * background thread.
     */
    static TouchPoint touch(Activity activity, float x, float y) throws InterruptedException {
        return touch(activity.getWindow().getDecorView(), x, y);
    }

    static TouchPoint touch(View root, float x, float y) throws InterruptedException {
        // Both events share one down time and event time, with no meta state, like a quick tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // The looper runs first so that main-thread handling can queue its records; the executor
        // is then drained so that those records finish before the last touch is read.
        shadowOf(Looper.getMainLooper()).idle();
        LifecycleAndBroadcastTest.awaitExecutor();
        return TouchTracker.getInstance().getLastTouch();
    }

    @Test
    public void startedSdkRecordsEachTouchOfTheApp() throws Exception {
        HostActivity activity = showActivity();
        long start = System.currentTimeMillis();

        TouchPoint first = touch(activity, 40, 60);
        assertEquals(40, first.getX());
        assertEquals(60, first.getY());
        // The wall time is taken at or after the moment the test began.
        assertTrue(first.getWallTime() >= start);
        assertTrue(first.getUptime() > 0);

        TouchPoint second = touch(activity, 200, 150);
        assertEquals(200, second.getX());
        assertEquals(150, second.getY());
    }

    @Test
    public void appsOwnTouchListenerStillRunsAndDecides() throws Exception {
        HostActivity activity = showActivity();
        int[] calls = new int[1];
        int[] clicks = new int[1];
        activity.target.setOnClickListener(view -> clicks[0]++);
        activity.target.setOnTouchListener((view, event) -> {
            calls[0]++;
            return true;
        });
        // A layout pass hooks the listener the app has just set.
        activity.target.requestLayout();
        // 100 ms of looper time lets the requested layout pass run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        TouchPoint touch = touch(activity, 120, 90);

        assertEquals(120, touch.getX());
        // The app's listener ran twice, once for DOWN and once for UP, so the SDK's hook passes
        // each event on to it.
        assertEquals(2, calls[0]);
        // The app's listener consumed the touch, so the view's own click handling stays out.
        assertEquals(0, clicks[0]);
    }

    @Test
    public void touchesInDialogsAndAppWindowsAreRecorded() throws Exception {
        HostActivity activity = showActivity();
        int[] clicks = new int[1];
        Button inDialog = new Button(activity);
        inDialog.setOnClickListener(view -> clicks[0]++);
        FrameLayout dialogContent = new FrameLayout(activity);
        dialogContent.addView(inDialog, new FrameLayout.LayoutParams(200, 100));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(dialogContent);
        dialog.show();
        // A window of the app's own, added with the application's context (a floating panel).
        Context app = RuntimeEnvironment.getApplication();
        FrameLayout window = new FrameLayout(app);
        FrameLayout panel = new FrameLayout(app);
        panel.addView(new Button(app), new FrameLayout.LayoutParams(200, 100));
        window.addView(panel);
        // An overlay window added through the application context's WindowManager, outside any
        // activity.
        app.getSystemService(WindowManager.class).addView(window,
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        int[] at = new int[2];
        // Location in the dialog's window, so the tap at +30, +20 falls inside the 200x100 button
        // and fires exactly one click.
        inDialog.getLocationInWindow(at);
        TouchPoint dialogTouch = touch(dialog.getWindow().getDecorView(), at[0] + 30, at[1] + 20);
        assertEquals(at[0] + 30, dialogTouch.getX());
        assertEquals(at[1] + 20, dialogTouch.getY());
        assertEquals(1, clicks[0]);

        TouchPoint windowTouch = touch(window, 70, 45);
        assertEquals(70, windowTouch.getX());
        assertEquals(45, windowTouch.getY());
        // None of the views this test adds was given this id, so the view found under it came into
        // the window from elsewhere.
        assertNotNull(window.findViewById(160766228));
    }
}
