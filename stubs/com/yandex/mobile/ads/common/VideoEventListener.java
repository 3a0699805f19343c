// Stand-in for the Yandex Mobile Ads SDK's VideoEventListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.common;

public interface VideoEventListener {
}
