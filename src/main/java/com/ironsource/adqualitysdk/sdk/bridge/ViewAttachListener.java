package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/** Told when a window root view is attached to or detached from its window. */
interface ViewAttachListener {
    void onAttached(View view);

    void onDetached(View view);
}
