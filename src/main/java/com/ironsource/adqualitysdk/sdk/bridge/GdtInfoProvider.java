package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

/** Describes the GDT ad network: {@link GDTAdSdk} shows its SDK is in the app; its bridge is {@link GdtBridge}. */
public final class GdtInfoProvider extends AdapterInfo {

    @Override
    public final String getName() {
        return "GDT";
    }

    @Override
    public final Class getSdkClass() {
        return GDTAdSdk.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new GdtBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return "GDT";
    }
}
