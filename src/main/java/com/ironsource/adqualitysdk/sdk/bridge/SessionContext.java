package com.ironsource.adqualitysdk.sdk.bridge;

/** Where in the app a session report was made. */
final class SessionContext {
}
