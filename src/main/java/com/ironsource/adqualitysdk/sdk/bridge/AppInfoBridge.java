package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The bridge that the start hands CacheManager: the carrier of the app's device. */
final class AppInfoBridge extends AdBridgeBase {
    private final Context context;

    AppInfoBridge(Context context) {
        super(AppInfoBridge.class.getSimpleName());
        this.context = context.getApplicationContext();
    }

    @Override
    public String getCarrier() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null ? telephony.getNetworkOperatorName() : null;
    }
}
