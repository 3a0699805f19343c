package com.ironsource.adqualitysdk.sdk.bridge;

/** Types handed along with the web-view bridge's records. */
final class CallbackHelper {
    private CallbackHelper() {
    }

    /** The state of a web view's bridge when a record was made: whether its page has spoken to the SDK. */
    static final class StateInfo {
        final boolean ready;

        StateInfo(boolean ready) {
            this.ready = ready;
        }
    }
}
