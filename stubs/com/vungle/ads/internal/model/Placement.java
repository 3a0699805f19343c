// Stand-in for the Vungle (Liftoff) Ads SDK's Placement: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.vungle.ads.internal.model;

public class Placement {
    private String referenceId;
    private boolean rewardedVideo;

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }
}
