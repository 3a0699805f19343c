package com.ironsource.adqualitysdk.sdk.bridge;

/** How a state report is tracked. */
final class TrackerSettings {
}
