package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Learns of the app's window roots (activities, dialogs, popups, windows added through a
 * WindowManager) as the app adds them, and tells each registered listener when a root is
 * attached to or detached from its window.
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

    /** Starts watching the app's windows; a second call for the same app does nothing. */
    public synchronized void start(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        BaseActivityCallbacks.start(app);
        BaseActivityCallbacks.register(new BaseActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                Window window = activity.getWindow();
                observe(window == null ? null : window.getDecorView());
            }
        });
        followWindows();
    }

    /**
     * Puts a list of its own in place of the one WindowManagerGlobal keeps the process's window
     * roots in, so each root added from now on is observed, and observes those already there.
     * Without that list (hidden API out of reach) only the activities' windows are observed.
     */
    private void followWindows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field lock = global.getDeclaredField("mLock");
            Field views = global.getDeclaredField("mViews");
            lock.setAccessible(true);
            views.setAccessible(true);
            View[] present;
            synchronized (lock.get(instance)) {
                Object current = views.get(instance);
                if (current instanceof RootList) {
                    return;
                }
                RootList roots = new RootList((ArrayList<?>) current);
                views.set(instance, roots);
                present = roots.toArray(new View[0]);
            }
            for (View root : present) {
                observe(root);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The activities' windows are still observed as they resume.
        }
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

    private void observe(View root) {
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

    /** WindowManagerGlobal's list of window roots, which has the registry observe each root added to it. */
    private final class RootList extends ArrayList<View> {
        @SuppressWarnings("unchecked")
        RootList(ArrayList<?> roots) {
            super((Collection<View>) roots);
        }

        @Override
        public boolean add(View root) {
            super.add(root);
            observe(root);
            return true;
        }
    }
}
