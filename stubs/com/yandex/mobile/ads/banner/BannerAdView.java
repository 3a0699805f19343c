// Stand-in for the Yandex Mobile Ads SDK's BannerAdView: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.banner;

public class BannerAdView {
    private BannerAdEventListener listener;

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }
}
