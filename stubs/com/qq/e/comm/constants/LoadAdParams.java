// Stand-in for the Tencent GDT (Youlianghui) SDK's LoadAdParams: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
