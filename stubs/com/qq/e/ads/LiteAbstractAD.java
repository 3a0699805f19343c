// Stand-in for the Tencent GDT (Youlianghui) SDK's LiteAbstractAD: only what the SDK's ad bridges use; the real SDK is not part of this project.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
