// Stand-in for the Tencent GDT (Youlianghui) SDK's UnifiedInterstitialAD: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public class UnifiedInterstitialAD {
    private Map ext;

    public Map getExt() {
        return ext;
    }
}
