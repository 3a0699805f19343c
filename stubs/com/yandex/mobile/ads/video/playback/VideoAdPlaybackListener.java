// Stand-in for the Yandex Mobile Ads SDK's VideoAdPlaybackListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
