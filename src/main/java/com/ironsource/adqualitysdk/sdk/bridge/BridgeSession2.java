package com.ironsource.adqualitysdk.sdk.bridge;

/** Holds the session bound to the running scripts. */
final class BridgeSession2 {
    private static volatile Session bound;

    private BridgeSession2() {
    }

    static void bind(Session session) {
        bound = session;
    }
}
