package com.ironsource.adqualitysdk.sdk.bridge;

/** A request that a script's Bridge turns into a Plan; the first commit reads nothing from it. */
public final class Request {
}
