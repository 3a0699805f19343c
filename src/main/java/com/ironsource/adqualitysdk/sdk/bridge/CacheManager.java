/*
 * Builds and manages one ScriptInstance for each non-skipped config that the DataProvider
 * supplies, and forwards named events with their arguments to all of them. load() must run first:
 * it stores the provider's session, registers the bridge in the provider's registry, builds each
 * instance with its chain of parent configs, and, only when the bridge is ready, publishes the
 * instances as registry targets. The instance list and session are guarded by this object's
 * monitor, and loops work on copies taken by snapshotInstances(), so no lock is held while
 * instances run. release() stops the instances and empties the list later on a background task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheManager {

    private static long cipherKey = 6310790967678280160L;
    private List<ScriptInstance> instances;
    private AdBridgeBase bridge;
    private DataProvider provider;
    private JsonSettings settings;
    private EventListener listener;
    private Session session;
    private Context appContext;

    public CacheManager(Context context,
                        DataProvider dataProvider,
                        JsonSettings settings,
                        EventListener listener,
                        AdBridgeBase bridge) {
        this.provider = dataProvider;
        this.settings = settings;
        // Runs on every construction, so the most recently built manager's settings become the
        // singleton's app state.
        AppManager.getInstance().setAppState(settings);
        this.listener = listener;
        this.bridge = bridge;
        // Keeps the application-wide context so the caller's possibly shorter-lived context is not
        // retained.
        this.appContext = context.getApplicationContext();
        this.instances = new ArrayList<ScriptInstance>();
    }

    public final void release() {
        // Stopping works on a copy, so the lock is not held while each instance stops.
        Iterator<ScriptInstance> iterator = snapshotInstances().iterator();
        while (iterator.hasNext()) {
            iterator.next().stop();
        }
        // Clearing is deferred, so until the task runs, dispatch() still reaches the stopped
        // instances.
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                synchronized (CacheManager.this) {
                    CacheManager.this.instances.clear();
                }
            }
        });
    }

    private synchronized void setSession(Session session) {
        // A null session is ignored and the earlier session is kept.
        if (session != null) {
            this.session = session;
        }
    }

    private synchronized List<ScriptInstance> snapshotInstances() {
        if (this.instances != null) {
            // Returns a copy so callers can iterate while addInstance() or release() change the
            // list.
            return new ArrayList<ScriptInstance>(this.instances);
        }
        return new ArrayList<ScriptInstance>();
    }

    public final void load() {
        Session session = this.provider.getSession();
        if (session != null) {
            attachSession(session);
            if (this.bridge.isActive()) {
                WebBridgeSession.bind(session);
            }
        }
        // The bridge is registered under a key produced by decode() before any instance is built.
        this.provider.getRegistry().register(decode("", View.combineMeasuredStates(0, 0)).intern(), this.bridge);
        Iterator<String> it = this.provider.getConfigs().keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            ConfigEntry configEntry = this.provider.getConfigs().get(key);
            if (!configEntry.isSkipped()) {
                // Each instance receives its config linked to all its ancestors through
                // buildChain().
                addInstance(new ScriptInstance(this, this.listener, this.bridge, buildChain(configEntry), this.provider.getRegistry()));
            }
        }
        // Runs after all instances are added; if the bridge is not ready yet, no targets are
        // published and load() does not retry.
        registerInstances(this.provider, this.bridge);
    }

    private ConfigChain buildChain(ConfigEntry configEntry) {
        ConfigChain configChain;
        if (configEntry != null) {
            // Recurses through parent keys until a lookup returns null, for example C→B→A gives
            // Chain(C, Chain(B, Chain(A, null))) when A's parent key is absent from the configs.
            configChain = new ConfigChain(configEntry, buildChain(this.provider.getConfigs().get(configEntry.getParentKey())));
        } else {
            configChain = null;
        }
        return configChain;
    }

    public final String getAppId() {
        return this.provider.getAppId();
    }

    public final String getSessionToken() {
        return this.provider.getSessionToken();
    }

    public final String getInstallId() {
        return this.provider.getInstallId();
    }

    public final String getReferrer() {
        return this.bridge.getReferrer();
    }

    public final String getCarrier() {
        return this.bridge.getCarrier();
    }

    public final String resolveReferrer() {
        String referrer = getReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            // An empty referrer, or one equal to either decoded value, yields null instead of a
            // resolved key.
            if (!decode("", TextUtils.indexOf("", "", 0)).intern().equals(referrer)
                    && !decode("", ExpandableListView.getPackedPositionGroup(0L)).intern().equals(referrer)) {
                return this.provider.resolveKey(getReferrer());
            }
        }
        return null;
    }

    public final String getRegion() {
        return this.provider.getRegion();
    }

    public final String getLocale() {
        return this.provider.getLocale();
    }

    public final void dispatch(String name, List<Object> args) {
        // Instances receive events in the order they were added, which follows the config map's
        // key iteration.
        Iterator<ScriptInstance> it = snapshotInstances().iterator();
        while (it.hasNext()) {
            it.next().handle(name, args);
        }
    }

    public final Context getContext() {
        return this.appContext;
    }

    private synchronized void addInstance(ScriptInstance instance) {
        this.instances.add(instance);
    }

    private void attachSession(Session session) {
        setSession(session);
    }

    protected final synchronized Session getSession() {
        return this.session;
    }

    public final JsonSettings getSettings() {
        return this.settings;
    }

    private synchronized void registerInstances(DataProvider dataProvider, AdBridgeBase adBridgeBase) {
        if (adBridgeBase.isReady()) {
            Iterator<ScriptInstance> it = snapshotInstances().iterator();
            while (it.hasNext()) {
                ScriptInstance instance = it.next();
                // Targets are keyed by config key, so a later instance with the same key replaces
                // an earlier one.
                dataProvider.getRegistry().getTargets().put(instance.getConfig().getKey(), instance);
            }
        }
    }

    public final synchronized boolean isReady() {
        return this.bridge.isReady();
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // CharCipher keeps its loop counters in shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other.
        synchronized (CharCipher.lock) {
            // The prepared array holds four leading chars that serve only as key material and are
            // dropped from the result.
            char[] decoded = CharCipher.prepare(cipherKey, chars, offset);
            CharCipher.position = 4;
            while (CharCipher.position < decoded.length) {
                CharCipher.round = CharCipher.position - 4;
                // Each char is XORed with one of the four leading chars (position % 4) and with
                // round times cipherKey cut to 16 bits; at position 5, round is 1 and decoded[1]
                // is used.
                decoded[CharCipher.position] = (char) (int) (decoded[CharCipher.position] ^ decoded[CharCipher.position % 4] ^ CharCipher.round * cipherKey);
                CharCipher.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
