// Stand-in for the Yandex Mobile Ads SDK's BannerAdEventListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
