package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/** Knows the app's activity in the foreground, for the parts that look for views in it. */
public final class CurrentActivityTracker {
    private static final CurrentActivityTracker INSTANCE = new CurrentActivityTracker();
    private volatile WeakReference<Activity> current = new WeakReference<Activity>(null);
    private Application application;

    private CurrentActivityTracker() {
    }

    public static CurrentActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Starts following the app's activities, after the LayoutObserverRegistry's start; a second call for the same app does nothing. */
    public synchronized void start(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        current = new WeakReference<Activity>(null);
        BaseActivityCallbacks.register(new BaseActivityCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<Activity>(activity);
            }

            @Override
            void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<Activity>(null);
                }
            }
        });
    }

    /** The activity last resumed, or null when none is or it is gone. */
    public Activity getActivity() {
        return current.get();
    }
}
