// Stand-in for the Tencent GDT (Youlianghui) SDK's UnifiedInterstitialADListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
}
