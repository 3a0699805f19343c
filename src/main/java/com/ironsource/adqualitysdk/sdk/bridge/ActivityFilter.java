package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Decides how the touches of a window are watched: an activity's views get touch hooks, while a
 * window that belongs to no activity gets a transparent overlay on top.
 */
final class ActivityFilter {
    private static final ActivityFilter INSTANCE = new ActivityFilter();

    private ActivityFilter() {
    }

    static ActivityFilter getInstance() {
        return INSTANCE;
    }

    boolean isOverlayTarget(Activity activity) {
        return activity == null;
    }

    boolean isHookTarget(Activity activity) {
        return activity != null;
    }
}
