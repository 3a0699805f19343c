package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the SDK's activity lifecycle hooks. Once registered, it turns the app's lifecycle
 * callbacks into its hooks, with two of the SDK's own: one before an activity is created and one
 * when an activity's window is attached. A hook that fails never reaches the app.
 */
abstract class BaseActivityCallbacks implements ActivityLifecycleListener {
    private static Application application;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            guard(() -> BaseActivityCallbacks.this.onActivityPreCreated(activity));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            guard(() -> BaseActivityCallbacks.this.onActivityCreated(activity, savedInstanceState));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            guard(() -> BaseActivityCallbacks.this.onActivityStarted(activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            guard(() -> BaseActivityCallbacks.this.onActivityResumed(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            guard(() -> BaseActivityCallbacks.this.onActivityPaused(activity));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            guard(() -> BaseActivityCallbacks.this.onActivityStopped(activity));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            guard(() -> BaseActivityCallbacks.this.onActivitySaveInstanceState(activity, outState));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            guard(() -> BaseActivityCallbacks.this.onActivityDestroyed(activity));
        }
    };

    private final ViewAttachListener attachListener = new ViewAttachListener() {
        @Override
        public void onAttached(View root) {
            Activity activity = ContextUtils.getActivity(root);
            if (activity != null) {
                guard(() -> onActivityAttached(activity));
            }
        }

        @Override
        public void onDetached(View root) {
        }
    };

    /** Called at the SDK's start with the app whose activities the hooks are told of. */
    static synchronized void start(Application app) {
        application = app;
    }

    /** Registers the hooks with the app; false before the SDK's start, when there is no app yet. */
    static synchronized boolean register(BaseActivityCallbacks hooks) {
        if (application == null) {
            return false;
        }
        application.registerActivityLifecycleCallbacks(hooks.callbacks);
        LayoutObserverRegistry.getInstance().register(hooks.attachListener);
        return true;
    }

    private static void guard(Runnable hook) {
        new SafeTask() {
            @Override
            public void execute() {
                hook.run();
            }
        }.run();
    }

    void onActivityPreCreated(Activity activity) {
    }

    void onActivityAttached(Activity activity) {
    }

    void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    void onActivityPaused(Activity activity) {
    }

    void onActivityStopped(Activity activity) {
    }

    void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    void onActivityDestroyed(Activity activity) {
    }
}
