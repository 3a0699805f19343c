// Stand-in for the Ogury (Presage) SDK's PresageInterstitial: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
