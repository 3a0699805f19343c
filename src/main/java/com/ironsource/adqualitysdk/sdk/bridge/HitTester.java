package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Accepts a touch whose raw position lies on the screen. */
final class HitTester {
    private HitTester() {
    }

    static boolean hitTest(int rawX, int rawY) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return rawX >= 0 && rawY >= 0 && rawX < metrics.widthPixels && rawY < metrics.heightPixels;
    }
}
