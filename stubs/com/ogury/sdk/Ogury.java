// Stand-in for the Ogury (Presage) SDK's Ogury: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.ogury.sdk;

public class Ogury {
}
