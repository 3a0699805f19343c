// Stand-in for the Moloco SDK's VastActivity: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
}
