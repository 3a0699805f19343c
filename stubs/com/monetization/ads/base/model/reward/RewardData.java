// Stand-in for the Yandex Mobile Ads SDK's RewardData: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
