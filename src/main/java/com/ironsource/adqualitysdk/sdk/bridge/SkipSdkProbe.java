package com.ironsource.adqualitysdk.sdk.bridge;

/** Switch that makes GoogleAdsInfoProvider build the Variant bridge without probing; nothing in the SDK turns it on. */
final class SkipSdkProbe {

    private SkipSdkProbe() {
    }

    static boolean isEnabled() {
        return false;
    }
}
