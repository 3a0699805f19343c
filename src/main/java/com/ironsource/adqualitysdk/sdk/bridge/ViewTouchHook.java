package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

/**
 * A view's touch listener that first tells the SDK of the touch, then hands it to the listener
 * the app had set, whose answer alone decides whether the touch is consumed.
 */
final class ViewTouchHook implements View.OnTouchListener {
    private final View.OnTouchListener original;
    private final TouchCallback callback;

    ViewTouchHook(View.OnTouchListener original, TouchCallback callback) {
        this.original = original;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        callback.onTouch(this, view, event);
        return original != null && original.onTouch(view, event);
    }

    interface TouchCallback {
        boolean onTouch(ViewTouchHook hook, View view, MotionEvent event);
    }
}
