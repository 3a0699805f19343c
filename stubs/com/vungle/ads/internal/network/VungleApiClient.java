// Stand-in for the Vungle (Liftoff) Ads SDK's VungleApiClient: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.vungle.ads.internal.network;

public class VungleApiClient {
}
