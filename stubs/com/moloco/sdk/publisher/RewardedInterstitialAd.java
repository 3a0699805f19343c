// Stand-in for the Moloco SDK's RewardedInterstitialAd: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.moloco.sdk.publisher;

public class RewardedInterstitialAd {
}
