package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.VungleAds;

/**
 * Describes the Vungle ad network: {@link VungleAds} shows its SDK is in the app; its bridge is
 * {@link VungleBridge}.
 */
public final class VungleInfoProvider extends AdapterInfo {

    @Override
    public final String getName() {
        return "Vungle";
    }

    @Override
    public final Class getSdkClass() {
        return VungleAds.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new VungleBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return "Vungle";
    }
}
