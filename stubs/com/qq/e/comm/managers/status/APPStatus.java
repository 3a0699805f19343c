// Stand-in for the Tencent GDT (Youlianghui) SDK's APPStatus: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.comm.managers.status;

public class APPStatus {
    private String appId;

    public String getAPPID() {
        return appId;
    }
}
