package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Decides which of the views found by the view tracking are tracked. */
interface ViewFilter {
    boolean shouldTrack(View view);
}
