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
    private List<ActivityTracker> items;
    private AdBridgeBase sessionInfo;
    private DataProvider provider;
    private JsonSettings settings;
    private EventListener listener;
    private Session session;
    private Context appContext;

    public CacheManager(Context context,
                        DataProvider dataProvider,
                        JsonSettings cfg,
                        EventListener listener,
                        AdBridgeBase bridge) {
        this.provider = dataProvider;
        this.settings = cfg;
        AppManager.getInstance().setAppState(cfg);
        this.listener = listener;
        this.sessionInfo = bridge;
        this.appContext = context.getApplicationContext();
        this.items = new ArrayList<ActivityTracker>();
    }

    public final void release() {
        Iterator<ActivityTracker> iterator = snapshotItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().stop();
        }
        TaskExecutor.submit(new SafeTask() {
            @Override
            public final void execute() {
                synchronized (CacheManager.this) {
                    CacheManager.this.items.clear();
                }
            }
        });
    }

    private synchronized void setSession(Session session) {
        if (session != null) {
            this.session = session;
        }
    }

    private synchronized List<ActivityTracker> snapshotItems() {
        if (this.items != null) {
            return new ArrayList<ActivityTracker>(this.items);
        }
        return new ArrayList<ActivityTracker>();
    }

    public final void load() {
        Session session = this.provider.getSession();
        if (session != null) {
            attachSession(session);
            if (this.sessionInfo.isActive()) {
                WebBridgeSession.bind(session);
            }
        }
        this.provider.getRegistry().register(decode("", View.combineMeasuredStates(0, 0)).intern(), this.sessionInfo);
        Iterator<String> it = this.provider.getConfigs().keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            ConfigEntry configEntry = (ConfigEntry) this.provider.getConfigs().get(key);
            if (!configEntry.isSkipped()) {
                ConfigChain buildChain = buildChain(configEntry);
                addItem(new ActivityTracker(this, this.listener, this.sessionInfo, buildChain, this.provider.getRegistry()));
            }
        }
        registerItems(this.provider, this.sessionInfo);
    }

    private ConfigChain buildChain(ConfigEntry configEntry) {
        ConfigChain configChain;
        if (configEntry != null) {
            configChain = new ConfigChain(configEntry, buildChain((ConfigEntry) this.provider.getConfigs().get(configEntry.getParentKey())));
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
        return this.sessionInfo.getReferrer();
    }

    public final String getCarrier() {
        return this.sessionInfo.getCarrier();
    }

    public final String resolveReferrer() {
        String referrer = getReferrer();
        boolean isEmpty = TextUtils.isEmpty(referrer);
        if (!(isEmpty)) {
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

    public final void dispatch(String str, List<Object> list) {
        Iterator<ActivityTracker> it = snapshotItems().iterator();
        while (it.hasNext()) {
            it.next().handle(str, list);
        }
    }

    public final Context getContext() {
        return this.appContext;
    }

    private synchronized void addItem(ActivityTracker activityTracker) {
        this.items.add(activityTracker);
    }

    private void attachSession(Session session) {
        setSession(session);
    }

    protected final synchronized Session getSession() {
        Session session;
        session = this.session;
        return session;
    }

    public final JsonSettings getSettings() {
        return this.settings;
    }

    private synchronized void registerItems(DataProvider dataProvider, AdBridgeBase adBridgeBase) {
        if (adBridgeBase.isReady()) {
            Iterator<ActivityTracker> it = snapshotItems().iterator();
            while (it.hasNext()) {
                ActivityTracker activityTracker = it.next();
                dataProvider.getRegistry().getTargets().put(activityTracker.getConfig().getKey(), activityTracker);
            }
        }
    }

    public final synchronized boolean isReady() {
        return this.sessionInfo.isReady();
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharCipher.lock) {
            char[] decoded = CharCipher.prepare(cipherKey, chars, offset);
            CharCipher.position = 4;
            while (CharCipher.position < decoded.length) {
                CharCipher.round = CharCipher.position - 4;
                decoded[CharCipher.position] = (char) (int) (decoded[CharCipher.position] ^ decoded[CharCipher.position % 4] ^ CharCipher.round * cipherKey);
                CharCipher.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
