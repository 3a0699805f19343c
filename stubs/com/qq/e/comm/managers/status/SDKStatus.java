// Stand-in for the Tencent GDT (Youlianghui) SDK's SDKStatus: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static String integrationSdkVersion = "stand-in";

    public static String getIntegrationSDKVersion() {
        return integrationSdkVersion;
    }
}
