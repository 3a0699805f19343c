// Stand-in for the Tencent GDT (Youlianghui) SDK's UnifiedBannerADListener: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
