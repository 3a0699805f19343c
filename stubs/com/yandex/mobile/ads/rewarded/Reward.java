// Stand-in for the Yandex Mobile Ads SDK's Reward: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    private int amount;
    private String type;

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
