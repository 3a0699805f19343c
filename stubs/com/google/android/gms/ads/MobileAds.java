// Stand-in for the Google Mobile Ads SDK's MobileAds: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.google.android.gms.ads;

public class MobileAds {
}
