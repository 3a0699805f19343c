package com.ironsource.adqualitysdk.sdk.bridge;

/** A session of the app that the data provider hands CacheManager. */
final class Session {
}
