package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Map;

final class Listener$18 extends SafeTask {

    final Listener outer;
    private Context context;
    private Map map;

    Listener$18(Listener listener, Context context, Map map) {
        super();
        this.outer = listener;
        this.context = context;
        this.map = map;
    }

    @Override
    public final void execute() {
        Listener.access$16600(this.outer, TaskSettings.instance().getSettings());
        Listener listener = this.outer;
        Listener.access$17000(listener, this.context, this.map, new Listener$18$3(this));
        TaskSettings.instance().addListener(new SessionListener() {

            private static int counter;
            private static int cursor = 1;
            private static long qualityResult = 5601327903439680702L;
            private static char transferMode;
            private static int type;
            private Listener$18 owner;

            {
                owner = Listener$18.this;
            }

            @Override
            public final void execute() {
                int i = cursor + 39;
                counter = i % 128;
                int i1 = i % 2;
                Listener.access$16600(owner.outer, TaskSettings.instance().getSettings());
                Logger.debug(decodeString("", (char) (8106
                        - TextUtils.getOffsetBefore("", 0)), "",
                        ViewConfiguration.getScrollBarSize() >> 8, "")
                        .intern(), decodeString("", (char) ((byte) KeyEvent.getModifierMetaStateMask()
                                + 60465), "",
                        ViewConfiguration.getDoubleTapTimeout() >> 16, "")
                        .intern());
                Listener.access$15100(owner.outer);
                int i2 = counter + 19;
                cursor = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            private static String decodeString(String str, char c, String str2, int i, String str3) {
                String str4;
                synchronized (CipherState4.lock) {
                    char[] cArr = str3 != null ? str3.toCharArray() : null;
                    char[] cArr2 = str2 != null ? str2.toCharArray() : null;
                    char[] cArr3 = str != null ? str.toCharArray() : null;
                    char[] cArr4 = (char[]) cArr.clone();
                    char[] cArr5 = (char[]) cArr2.clone();
                    cArr4[0] = (char) (cArr4[0] ^ c);
                    cArr5[2] = (char) (cArr5[2] + i);
                    char[] cArr6 = new char[cArr3.length];
                    CipherState4.index = 0;
                    while (CipherState4.index < cArr3.length) {
                        int i2 = (CipherState4.index + 2) % 4;
                        int i3 = (CipherState4.index + 3) % 4;
                        CipherState4.temp = (char) ((((cArr4[CipherState4.index % 4] * '\u7fce')
                                + cArr5[i2]) % 65535));
                        cArr5[i3] = (char) ((((cArr4[i3] * '\u7fce')
                                + cArr5[i2]) / 65535));
                        cArr4[i3] = CipherState4.temp;
                        cArr6[CipherState4.index] = (char) (cArr3[CipherState4.index]
                                ^ cArr4[i3] ^ qualityResult ^ type ^ transferMode);
                        CipherState4.index++;
                    }
                    str4 = new String(cArr6);
                }
                return str4;
            }
        });
    }
}
