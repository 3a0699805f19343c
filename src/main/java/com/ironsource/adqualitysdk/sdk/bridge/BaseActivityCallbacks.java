package com.ironsource.adqualitysdk.sdk.bridge;

/** Base of the SDK's activity lifecycle callbacks, as session reports carry them. */
class BaseActivityCallbacks {
}
