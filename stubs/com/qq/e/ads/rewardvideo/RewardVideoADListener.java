// Stand-in for the Tencent GDT (Youlianghui) SDK's RewardVideoADListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
