package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A script object: runs the command of that name with the script's arguments and returns its result. */
interface BridgeHandler {
    Object invoke(String name, List<Object> args, CallContext context);
}
