// Stand-in for the maio SDK's MaioAds: only what the SDK's ad bridges use; the real SDK is not part of this project.
package jp.maio.sdk.android;

public class MaioAds {
    private static String sdkVersion = "stand-in";
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
        MaioAds.listener = listener;
    }
}
