// Stand-in for the Yandex Mobile Ads SDK's MediaFile: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
