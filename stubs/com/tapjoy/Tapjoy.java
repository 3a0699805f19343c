// Stand-in for the Tapjoy SDK's Tapjoy: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.tapjoy;

public class Tapjoy {
}
