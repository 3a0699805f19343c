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
public final class Listener {
    private final Application application;
    private final List<ResponseCallback> responders = new CopyOnWriteArrayList<ResponseCallback>();
    private volatile JSONObject settings = new JSONObject();
    private Context context;
    private Map options;

    private Listener(Application application) {
        this.application = application;
        responders.add(new Listener$3(this));
    }

    /**
     * Starts the SDK's instance in the app (a second start in the same app does nothing): activity
     * lifecycle hooks may then be registered, the receiver of the SDK's broadcasts is registered,
     * and the settings are applied and followed off the main thread.
     */
    public static synchronized Listener start(Application application) {
        Listener current = ListenerRegistry.getInstance().getListener();
        if (current != null && current.application == application) {
            return current;
        }
        Listener listener = new Listener(application);
        ListenerRegistry.getInstance().setListener(listener);
        BaseActivityCallbacks.start(application);
        ActionBroadcastReceiver.register(application);
        TaskExecutor.submit(new Listener$18(listener, application, new HashMap<Object, Object>()));
        return listener;
    }

    static void access$16600(Listener listener, JSONObject settings) {
        listener.settings = settings;
    }

    static void access$17000(Listener listener, Context context, Map options, ResponseCallback callback) {
        listener.context = context.getApplicationContext();
        listener.options = options;
        listener.responders.add(callback);
    }

    /** Tells the app, by the SDK's broadcast, of the state the listener now runs with. */
    static void access$15100(Listener listener) {
        BroadcastSender.sendBroadcast(listener.context, IntentKeys.ACTION_SDK_EVENT, listener.buildResponse());
    }

    /** The listener's state: the settings it runs with. */
    JSONObject buildResponse() {
        return settings;
    }

    /** Hands an event a script raised to every listener of the scripts' events (EventHub). */
    void notifyListeners(String name, List<Object> values) {
        EventHub.getInstance().onEvent(name, values);
    }

    /** The first answer of the listener's responders to the named request, or null. */
    JSONObject respond(String name, JSONObject request) {
        for (ResponseCallback responder : responders) {
            JSONObject response = responder.handleResponse(name, request);
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    /** Answers a request named after one of the start options with that option. */
    static final class Listener$18$3 implements ResponseCallback {
        private final Listener$18 task;

        Listener$18$3(Listener$18 task) {
            this.task = task;
        }

        @Override
        public JSONObject handleResponse(String name, JSONObject request) {
            Map options = task.outer.options;
            Object value = options == null ? null : options.get(name);
            return value == null ? null : new JSONObject(Collections.singletonMap(name, value));
        }
    }

    static final class Listener$18 extends SafeTask {

        final Listener outer;
        private Context context;
        private Map map;

        Listener$18(Listener listener, Context context, Map map) {
            super();
            this.outer = listener;
            this.context = context;
            this.map = map;
        }

        @Override
        public final void execute() {
            Listener.access$16600(this.outer, TaskSettings.instance().getSettings());
            Listener listener = this.outer;
            Listener.access$17000(listener, this.context, this.map, new Listener$18$3(this));
            TaskSettings.instance().addListener(new SessionListener() {

                private static int counter;
                private static int cursor = 1;
                private static long qualityResult = 5601327903439680702L;
                private static char transferMode;
                private static int type;
                private Listener$18 owner;

                {
                    owner = Listener$18.this;
                }

                @Override
                public final void execute() {
                    int i = cursor + 39;
                    counter = i % 128;
                    int i1 = i % 2;
                    Listener.access$16600(owner.outer, TaskSettings.instance().getSettings());
                    Logger.debug(decodeString("", (char) (8106
                            - TextUtils.getOffsetBefore("", 0)), "",
                            ViewConfiguration.getScrollBarSize() >> 8, "")
                            .intern(), decodeString("", (char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 60465), "",
                            ViewConfiguration.getDoubleTapTimeout() >> 16, "")
                            .intern());
                    Listener.access$15100(owner.outer);
                    int i2 = counter + 19;
                    cursor = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                }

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
     * Returns the listener's response JSON when the request name matches the decoded one.
     */
    static final class Listener$3
        implements ResponseCallback {

        private static int counter;
        private static int cursor = 1;
        private static char[] polyTable = {};
        private static long sharedSeed = -6492756290972367132L;
        private Listener listener;

        Listener$3(Listener listener) {
            this.listener = listener;
        }

        @Override
        public final JSONObject handleResponse(String str, JSONObject jsonObject) {
            int i = ViewConfiguration.getTouchSlop() >> 8;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (str.equals(decodeString(i, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))
                    + 54275),
                    View.getDefaultSize(0, 0) + 8)
                    .intern())) {
                JSONObject buildResponse = listener.buildResponse();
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
