// Stand-in for the Tencent GDT (Youlianghui) SDK's GDTAdSdk: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager manager;

    public static IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
