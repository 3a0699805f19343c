// Stand-in for the Ogury (Presage) SDK's AdConfig: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage.common;

public class AdConfig {
}
