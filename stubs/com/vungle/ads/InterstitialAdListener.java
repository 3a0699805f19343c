// Stand-in for the Vungle (Liftoff) Ads SDK's InterstitialAdListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.vungle.ads;

public interface InterstitialAdListener {
}
