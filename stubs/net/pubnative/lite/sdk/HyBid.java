// Stand-in for the Verve HyBid SDK's HyBid: only what the SDK's ad bridges use; the real SDK is not part of this project.
package net.pubnative.lite.sdk;

public class HyBid {
}
