// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

public class InterstitialAd {
    private AdInfo info;
    private InterstitialAdEventListener listener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }
}
