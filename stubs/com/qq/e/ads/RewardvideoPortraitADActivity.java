// Stand-in for the Tencent GDT (Youlianghui) SDK's RewardvideoPortraitADActivity: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads;

public class RewardvideoPortraitADActivity {
}
