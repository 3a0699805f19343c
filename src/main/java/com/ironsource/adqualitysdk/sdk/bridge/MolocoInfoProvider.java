package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Moloco;

/** Describes the Moloco ad network: {@link Moloco} shows its SDK is in the app; its bridge is {@link MolocoBridge}. */
public final class MolocoInfoProvider extends AdapterInfo {

    @Override
    public final String getName() {
        return "Moloco";
    }

    @Override
    public final Class getSdkClass() {
        return Moloco.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new MolocoBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return "Moloco";
    }
}
