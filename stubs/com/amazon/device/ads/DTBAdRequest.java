// Stand-in for the Amazon Publisher Services (DTB) SDK's DTBAdRequest: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.amazon.device.ads;

public class DTBAdRequest {
}
