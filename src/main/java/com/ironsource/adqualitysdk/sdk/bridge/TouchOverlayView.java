package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** A transparent layer over a window that hands each touch to the tracker and lets it pass on below. */
final class TouchOverlayView extends RelativeLayout {
    private final TouchTracker tracker;

    TouchOverlayView(TouchTracker tracker, Context context) {
        super(context);
        this.tracker = tracker;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        tracker.dispatchTouch(event);
        return false;
    }
}
