// Stand-in for the Ogury (Presage) SDK's PresageSdk: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage.common;

public class PresageSdk {
    private static String adsSdkVersion = "stand-in";

    public static String getAdsSdkVersion() {
        return adsSdkVersion;
    }
}
