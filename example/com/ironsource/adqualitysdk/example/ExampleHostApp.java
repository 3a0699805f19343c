package com.ironsource.adqualitysdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.bridge.TouchPoint;
import com.ironsource.adqualitysdk.sdk.bridge.TouchTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A small host app that embeds the SDK, run in Robolectric: its activity starts the SDK, a person
 * taps its buttons, and it prints what the SDK recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostApp {

    public static class MainActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            IronSourceAdQuality.initialize(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            for (String label : new String[] {"Play", "Settings"}) {
                Button button = new Button(this);
                button.setText(label);
                button.setOnClickListener(view -> System.out.println("app: " + label + " clicked"));
                layout.addView(button);
            }
            setContentView(layout);
        }
    }

    @Test
    public void run() throws InterruptedException {
        System.out.println("SDK version " + IronSourceAdQuality.getSDKVersion());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, 30, 20);
        tap(activity, 150, 70);
    }

    private static void tap(Activity activity, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK records the tap once per view on its path, for DOWN and for UP, on its background thread:
        // wait until the last touch holds this tap's position.
        TouchPoint touch = TouchTracker.getInstance().getLastTouch();
        for (int i = 0; i < 500 && (touch.getX() != Math.round(x) || touch.getY() != Math.round(y)); i++) {
            Thread.sleep(10);
            touch = TouchTracker.getInstance().getLastTouch();
        }
        System.out.println("SDK recorded touch: x=" + touch.getX() + " y=" + touch.getY()
                + " time=" + touch.getWallTime() + " uptime=" + touch.getUptime());
    }
}
