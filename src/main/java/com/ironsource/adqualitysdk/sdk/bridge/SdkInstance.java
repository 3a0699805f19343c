/*
 * Keeps the SDK's running instance and answers named requests about it. start returns the held
 * instance when called again with the same Application; otherwise it builds a new one, records it
 * in SdkState, hooks activity callbacks and the broadcast receiver, then queues a StartTask on the
 * single background executor. The task copies SettingsStore's settings into the instance, stores
 * the application context and start options, and appends an OptionResponder. It then registers a
 * listener that, on each settings change, copies the fresh settings and broadcasts them. respond
 * asks the responders in the order they were added: StateResponder from the constructor first,
 * then the OptionResponder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The SDK's running instance in the app: it starts the SDK's parts, runs with the current
 * settings, follows their changes and answers named requests for its state.
 */
public final class SdkInstance {
    private final Application application;
    /**
     * Copy-on-write, so respond can iterate on one thread while configure appends from the
     * executor thread.
     */
    private final List<ResponseCallback> responders = new CopyOnWriteArrayList<ResponseCallback>();
    /**
     * Starts as an empty object, so buildResponse has a value before StartTask runs; written on
     * the executor thread and read elsewhere, hence volatile.
     */
    private volatile JSONObject settings = new JSONObject();
    /**
     * Null until StartTask calls configure, so broadcastState needs configure to have run first.
     */
    private Context context;
    /**
     * Null until configure; OptionResponder treats null as having no options.
     */
    private Map options;

    private SdkInstance(Application application) {
        this.application = application;
        // Added first, so the state request is checked before any start option.
        responders.add(new StateResponder(this));
    }

    /**
     * Starts the SDK's instance in the app (a second start in the same app does nothing): activity
     * lifecycle hooks may then be registered, the receiver of the SDK's broadcasts is registered,
     * and the settings are applied and followed off the main thread.
     */
    public static synchronized SdkInstance start(Application application) {
        SdkInstance current = SdkState.getInstance().getSdkInstance();
        // Compares the Application by identity: a different Application object replaces the held
        // instance instead of returning it.
        if (current != null && current.application == application) {
            return current;
        }
        SdkInstance instance = new SdkInstance(application);
        // The instance is published in SdkState before the hooks are registered and before
        // StartTask runs, so callers can reach it while its settings are still the empty default.
        SdkState.getInstance().setSdkInstance(instance);
        BaseActivityCallbacks.start(application);
        ActionBroadcastReceiver.register(application);
        // The options are an empty map, so the OptionResponder added later returns null for every
        // name.
        TaskExecutor.submit(new StartTask(instance, application, new HashMap<Object, Object>()));
        return instance;
    }

    /**
     * Lets StartTask and its listener write the private field from the executor thread.
     */
    static void setSettings(SdkInstance instance, JSONObject settings) {
        instance.settings = settings;
    }

    static void configure(SdkInstance instance, Context context, Map options, ResponseCallback callback) {
        // Keeps the application context rather than the one passed in; a null context throws here.
        instance.context = context.getApplicationContext();
        instance.options = options;
        // Appended after StateResponder, so it is asked only when that responder returns null.
        instance.responders.add(callback);
    }

    /** Tells the app, by the SDK's broadcast, of the state the instance now runs with. */
    static void broadcastState(SdkInstance instance) {
        // The payload is the settings JSON itself, sent under IntentKeys.ACTION_SDK_EVENT.
        BroadcastSender.sendBroadcast(instance.context, IntentKeys.ACTION_SDK_EVENT, instance.buildResponse());
    }

    /** The instance's state: the settings it runs with. */
    JSONObject buildResponse() {
        // Returns the held object without copying it, so callers share it with SettingsStore.
        return settings;
    }

    /** Hands an event a script raised to every listener of the scripts' events (EventHub). */
    void notifyListeners(String name, List<Object> values) {
        EventHub.getInstance().onEvent(name, values);
    }

    /** The first answer of the instance's responders to the named request, or null. */
    JSONObject respond(String name, JSONObject request) {
        // The first non-null answer wins: a name that StateResponder recognises returns the
        // settings; any other name falls to the OptionResponder; if neither answers, the result is
        // null.
        for (ResponseCallback responder : responders) {
            JSONObject response = responder.handleResponse(name, request);
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    /** Answers a request named after one of the start options with that option. */
    static final class OptionResponder implements ResponseCallback {
        /**
         * The options are read through the task's instance on each call, so options stored by a
         * later configure are seen.
         */
        private final StartTask task;

        OptionResponder(StartTask task) {
            this.task = task;
        }

        @Override
        public JSONObject handleResponse(String name, JSONObject request) {
            Map options = task.instance.options;
            // Example: with options {"x": 1}, the name "x" gives {"x": 1}; an unknown name, or
            // options still null, gives null.
            Object value = options == null ? null : options.get(name);
            return value == null ? null : new JSONObject(Collections.singletonMap(name, value));
        }
    }

    /**
     * Runs once on the executor, queued by start; it completes the instance's setup off the main
     * thread.
     */
    static final class StartTask extends SafeTask {

        final SdkInstance instance;
        private Context context;
        private Map options;

        StartTask(SdkInstance instance, Context context, Map options) {
            super();
            this.instance = instance;
            this.context = context;
            this.options = options;
        }

        @Override
        public final void execute() {
            // The settings are copied before the listener is registered, so the instance holds
            // current values even if no change ever comes.
            SdkInstance.setSettings(this.instance, SettingsStore.instance().getSettings());
            SdkInstance.configure(this.instance, this.context, this.options, new OptionResponder(this));
            // SettingsStore.update submits this listener to the executor each time the settings
            // are replaced.
            SettingsStore.instance().addListener(new SessionListener() {

                private static int counter;
                private static int cursor = 1;
                private static long qualityResult = 5601327903439680702L;
                private static char transferMode;
                private static int type;
                private StartTask owner;

                {
                    owner = StartTask.this;
                }

                @Override
                public final void execute() {
                    int i = cursor + 39;
                    counter = i % 128;
                    int i1 = i % 2;
                    // Reads the settings again from SettingsStore rather than relying on an
                    // earlier copy.
                    SdkInstance.setSettings(owner.instance, SettingsStore.instance().getSettings());
                    Logger.debug(decodeString("", (char) (8106
                            - TextUtils.getOffsetBefore("", 0)), "",
                            ViewConfiguration.getScrollBarSize() >> 8, "")
                            .intern(), decodeString("", (char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 60465), "",
                            ViewConfiguration.getDoubleTapTimeout() >> 16, "")
                            .intern());
                    // Runs after the settings are copied, so the broadcast carries the new values.
                    SdkInstance.broadcastState(owner.instance);
                    int i2 = counter + 19;
                    cursor = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                }

                // Holds CipherState4.lock because its loop index and running value are shared
                // static fields. It copies the two key arrays, mixes c and i into them, and then,
                // for each char of str, derives a new key value from the arrays and XORs the input
                // char with that value and the static fields.
                private static String decodeString(String str, char c, String str2, int i, String str3) {
                    String str4;
                    synchronized (CipherState4.lock) {
                        char[] cArr = str3 != null ? str3.toCharArray() : null;
                        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
                        char[] cArr3 = str != null ? str.toCharArray() : null;
                        char[] cArr4 = (char[]) cArr.clone();
                        char[] cArr5 = (char[]) cArr2.clone();
                        cArr4[0] = (char) (cArr4[0] ^ c);
                        cArr5[2] = (char) (cArr5[2] + i);
                        char[] cArr6 = new char[cArr3.length];
                        CipherState4.index = 0;
                        while (CipherState4.index < cArr3.length) {
                            int i2 = (CipherState4.index + 2) % 4;
                            int i3 = (CipherState4.index + 3) % 4;
                            CipherState4.temp = (char) ((((cArr4[CipherState4.index % 4] * '\u7fce')
                                    + cArr5[i2]) % 65535));
                            cArr5[i3] = (char) ((((cArr4[i3] * '\u7fce')
                                    + cArr5[i2]) / 65535));
                            cArr4[i3] = CipherState4.temp;
                            cArr6[CipherState4.index] = (char) (cArr3[CipherState4.index]
                                    ^ cArr4[i3] ^ qualityResult ^ type ^ transferMode);
                            CipherState4.index++;
                        }
                        str4 = new String(cArr6);
                    }
                    return str4;
                }
            });
        }
    }

    /**
     * Returns the instance's response JSON when the request name matches the decoded one.
     */
    static final class StateResponder
        implements ResponseCallback {

        private static int counter;
        private static int cursor = 1;
        private static char[] polyTable = {};
        private static long sharedSeed = -6492756290972367132L;
        private SdkInstance instance;

        StateResponder(SdkInstance instance) {
            this.instance = instance;
        }

        @Override
        public final JSONObject handleResponse(String str, JSONObject jsonObject) {
            int i = ViewConfiguration.getTouchSlop() >> 8;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (str.equals(decodeString(i, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))
                    + 54275),
                    View.getDefaultSize(0, 0) + 8)
                    .intern())) {
                JSONObject buildResponse = instance.buildResponse();
                int i1 = counter + 85;
                cursor = i1 % 128;
                if (i1 % 2 != 0) {
                    return buildResponse;
                }
                throw null;
            }
            int i1 = cursor + 37;
            counter = i1 % 128;
            int i2 = i1 % 2;
            return null;
        }

        /**
         * Builds i2 chars; each is polyTable at index plus i, XOR index times sharedSeed, XOR c.
         * It holds TableXorState.lock because the index is a shared static field.
         */
        private static String decodeString(int i, char c, int i2) {
            String str;
            synchronized (TableXorState.lock) {
                char[] cArr = new char[i2];
                TableXorState.index = 0;
                while (TableXorState.index < i2) {
                    cArr[TableXorState.index] =
                            (char) (polyTable[TableXorState.index + i]
                            ^ (TableXorState.index * sharedSeed)
                            ^ c);
                    TableXorState.index++;
                }
                str = new String(cArr);
            }
            return str;
        }
    }
}
