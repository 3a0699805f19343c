package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** What CacheManager reads about the app: its ids, session, loaded configurations and bridge registry. */
final class DataProvider {
    private static final String PREFS = "adquality";
    private static final String INSTALL_ID = "installId";
    private final String appId;
    private final String sessionToken = UUID.randomUUID().toString();
    private final String installId;
    private final Map<String, ConfigEntry> configs = new LinkedHashMap<>();
    private final BridgeRegistry registry = new BridgeRegistry();
    private Session session;

    /** The app id is the app's package name; the install id is kept in the app's preferences. */
    DataProvider(Context context) {
        appId = context.getPackageName();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(INSTALL_ID, id).apply();
        }
        installId = id;
    }

    Session getSession() {
        return session;
    }

    BridgeRegistry getRegistry() {
        return registry;
    }

    Map<String, ConfigEntry> getConfigs() {
        return configs;
    }

    String getAppId() {
        return appId;
    }

    String getSessionToken() {
        return sessionToken;
    }

    String getInstallId() {
        return installId;
    }

    /** The loaded configuration's key that the value names, or null. */
    String resolveKey(String value) {
        return configs.containsKey(value) ? value : null;
    }

    String getRegion() {
        return Locale.getDefault().getCountry();
    }

    String getLocale() {
        return Locale.getDefault().toString();
    }
}
