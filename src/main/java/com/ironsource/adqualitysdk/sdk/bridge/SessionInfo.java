package com.ironsource.adqualitysdk.sdk.bridge;

/** What the app's session was when it was reported. */
final class SessionInfo {
}
