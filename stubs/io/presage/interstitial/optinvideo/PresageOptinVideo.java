// Stand-in for the Ogury (Presage) SDK's PresageOptinVideo: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
