package com.ironsource.adqualitysdk.sdk.bridge;

/** Told, off the main thread, each time the SDK's settings change. */
abstract class SessionListener extends SafeTask {
}
