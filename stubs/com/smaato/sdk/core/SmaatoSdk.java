// Stand-in for the Smaato SDK's SmaatoSdk: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
