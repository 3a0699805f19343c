// Stand-in for the Yandex Mobile Ads SDK's VideoController: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener listener;

    public void setVideoEventListener(VideoEventListener listener) {
        this.listener = listener;
    }
}
