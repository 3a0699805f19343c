// Stand-in for the Yandex Mobile Ads SDK's AdType: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.common;

public class AdType {
}
