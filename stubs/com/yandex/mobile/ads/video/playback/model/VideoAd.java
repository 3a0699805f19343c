// Stand-in for the Yandex Mobile Ads SDK's VideoAd: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    private MediaFile mediaFile;
    private String info;

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    public String getInfo() {
        return info;
    }
}
