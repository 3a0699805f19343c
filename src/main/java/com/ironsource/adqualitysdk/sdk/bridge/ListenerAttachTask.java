package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

/** Puts a touch overlay on top of a window root and keeps the root's layout listener on it once. */
final class ListenerAttachTask implements Runnable {
    private final ViewGroup root;
    private final TouchOverlayView overlay;
    private final View.OnLayoutChangeListener layoutListener;

    ListenerAttachTask(ViewGroup root, TouchOverlayView overlay, View.OnLayoutChangeListener layoutListener) {
        this.root = root;
        this.overlay = overlay;
        this.layoutListener = layoutListener;
    }

    @Override
    public void run() {
        if (overlay.getParent() == null) {
            root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.removeOnLayoutChangeListener(layoutListener);
        root.addOnLayoutChangeListener(layoutListener);
    }
}
