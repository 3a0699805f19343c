package com.ironsource.adqualitysdk.sdk.bridge;

/** The context a script hands with a command to a script object; the objects in the tree read nothing from it. */
public final class CallContext {
}
