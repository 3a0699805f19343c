package com.ironsource.adqualitysdk.sdk.bridge;

import com.ogury.sdk.Ogury;

/**
 * Describes the Ogury (Presage) ad network: {@link Ogury} shows its SDK is in the app; its bridge is
 * {@link PresageBridge}.
 */
public final class OguryInfoProvider extends AdapterInfo {

    @Override
    public final String getName() {
        return "Ogury";
    }

    @Override
    public final Class getSdkClass() {
        return Ogury.class;
    }

    @Override
    public final AdBridgeBase createBridge() {
        return new PresageBridge(getBridgeKey());
    }

    @Override
    public final String getBridgeKey() {
        return "Ogury";
    }
}
