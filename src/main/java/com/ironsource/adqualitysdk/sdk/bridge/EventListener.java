package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Hears the events that the SDK's scripts raise. */
interface EventListener {
    void onEvent(String name, List<Object> args);
}
