package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * Returns the listener's response JSON when the request name matches the decoded one.
 */
final class Listener$3
    implements ResponseCallback {

    private static int counter;
    private static int cursor = 1;
    private static char[] polyTable = {};
    private static long sharedSeed = -6492756290972367132L;
    private Listener listener;

    Listener$3(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final JSONObject handleResponse(String str, JSONObject jsonObject) {
        int i = ViewConfiguration.getTouchSlop() >> 8;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (str.equals(decodeString(i, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))
                + 54275),
                View.getDefaultSize(0, 0) + 8)
                .intern())) {
            JSONObject buildResponse = listener.buildResponse();
            int i1 = counter + 85;
            cursor = i1 % 128;
            if (i1 % 2 != 0) {
                return buildResponse;
            }
            throw null;
        }
        int i1 = cursor + 37;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    private static String decodeString(int i, char c, int i2) {
        String str;
        synchronized (CipherState2.lock) {
            char[] cArr = new char[i2];
            CipherState2.index = 0;
            while (CipherState2.index < i2) {
                cArr[CipherState2.index] =
                        (char) (polyTable[CipherState2.index + i]
                        ^ (CipherState2.index * sharedSeed)
                        ^ c);
                CipherState2.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
