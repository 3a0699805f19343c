// Stand-in for the Tencent GDT (Youlianghui) SDK's RewardVideoAD: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    private int rewardAdType;
    private Map<String, String> exts;

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
