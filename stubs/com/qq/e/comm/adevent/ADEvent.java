// Stand-in for the Tencent GDT (Youlianghui) SDK's ADEvent: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.comm.adevent;

public class ADEvent {
}
