// Stand-in for the Vungle (Liftoff) Ads SDK's AdAsset: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.vungle.ads.internal.model;

public class AdAsset {
}
