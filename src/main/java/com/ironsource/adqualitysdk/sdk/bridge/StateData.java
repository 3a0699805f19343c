package com.ironsource.adqualitysdk.sdk.bridge;

/** One state added to a state report. */
final class StateData {
}
