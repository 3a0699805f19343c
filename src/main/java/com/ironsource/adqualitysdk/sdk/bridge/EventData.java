package com.ironsource.adqualitysdk.sdk.bridge;

/** One event added to an event report. */
final class EventData {
}
