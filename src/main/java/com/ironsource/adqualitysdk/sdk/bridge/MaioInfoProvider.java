package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.MaioAds;

/** Describes the Maio ad network: {@link MaioAds} shows its SDK is in the app; its bridge is {@link MaioBridge}. */
public final class MaioInfoProvider extends AdapterInfo {

    @Override
    public final String getName() {
        return "Maio";
    }

    @Override
    public final Class getSdkClass() {
        return MaioAds.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new MaioBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return "Maio";
    }
}
