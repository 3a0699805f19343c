// Stand-in for the Ogury (Presage) SDK's PresageOptinVideoCallback: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
