// Stand-in for the Ogury (Presage) SDK's RewardItem: only what the SDK's ad bridges use; the real SDK is not part of this project.
package io.presage.common.network.models;

public class RewardItem {
}
