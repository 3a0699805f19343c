// Stand-in for the Yandex Mobile Ads SDK's RewardedAd: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

public class RewardedAd {
    private AdInfo info;
    private RewardedAdEventListener listener;

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }
}
