package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.Window;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Learns of the app's window roots as its activities show them, and tells each registered
 * listener when a root is attached to or detached from its window.
 */
public final class LayoutObserverRegistry implements View.OnAttachStateChangeListener {
    private static final LayoutObserverRegistry INSTANCE = new LayoutObserverRegistry();
    private final List<ViewAttachListener> listeners = new CopyOnWriteArrayList<ViewAttachListener>();
    private final Set<View> roots = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private Application application;

    private LayoutObserverRegistry() {
    }

    public static LayoutObserverRegistry getInstance() {
        return INSTANCE;
    }

    /** Starts watching the windows of the app's activities; a second call for the same app does nothing. */
    public synchronized void start(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        BaseActivityCallbacks.start(app);
        BaseActivityCallbacks.register(new BaseActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                observe(activity.getWindow());
            }
        });
    }

    void register(ViewAttachListener listener) {
        listeners.add(listener);
        for (View root : attachedRoots()) {
            listener.onAttached(root);
        }
    }

    void unregister(ViewAttachListener listener) {
        listeners.remove(listener);
    }

    private void observe(Window window) {
        View root = window == null ? null : window.getDecorView();
        if (root == null) {
            return;
        }
        synchronized (this) {
            if (!roots.add(root)) {
                return;
            }
        }
        root.addOnAttachStateChangeListener(this);
        if (root.isAttachedToWindow()) {
            onViewAttachedToWindow(root);
        }
    }

    private synchronized View[] attachedRoots() {
        int count = 0;
        View[] attached = new View[roots.size()];
        for (View root : roots) {
            if (root.isAttachedToWindow()) {
                attached[count++] = root;
            }
        }
        return java.util.Arrays.copyOf(attached, count);
    }

    @Override
    public void onViewAttachedToWindow(View root) {
        for (ViewAttachListener listener : listeners) {
            listener.onAttached(root);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View root) {
        for (ViewAttachListener listener : listeners) {
            listener.onDetached(root);
        }
    }
}
