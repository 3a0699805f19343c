package com.ironsource.adqualitysdk.sdk.bridge;

/** A fresh object a script asks for (BridgeCommands.newCache); the first commit holds none of its members. */
public final class Cache {
}
