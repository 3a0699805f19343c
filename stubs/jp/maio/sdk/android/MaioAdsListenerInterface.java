// Stand-in for the maio SDK's MaioAdsListenerInterface: only what the SDK's ad bridges use; the real SDK is not part of this project.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
