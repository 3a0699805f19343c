package com.ironsource.adqualitysdk.sdk.bridge;

/** Describes one ad network: its name, a class that shows its SDK is in the app, and how to build its bridge. */
abstract class AdapterInfo {

    /** The name the network's bridge is kept under. */
    public abstract String getName();

    /** A class of the network's SDK; loading it fails when the SDK is not in the app. */
    public abstract Class getSdkClass();

    /** Builds the network's bridge. */
    public abstract AdBridgeBase createBridge();

    /** The text the network's bridge is built with. */
    public abstract String getBridgeKey();
}
