package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.json.JSONObject;

final class JsBridgeCallback implements JsCallback {

    final WebViewJsBridge outer;

    JsBridgeCallback(WebViewJsBridge jsBridge) {
        this.outer = jsBridge;
    }

    @Override
    public final void dispatchCommand(final WebView webView, final String command, String data) {
        int questionIndex = data.indexOf('\u003f');
        String substring  = data.substring(0, questionIndex);
        String json       = data.substring(data.indexOf('\u003f') + 1);
        if (substring.equals(decryptWithKeys(android.os.Process.getGidForName("") + 128, null, null, "").intern())) {
            outer.refreshView(webView);
        } else if (substring.equals(decryptWithKeys(TextUtils.indexOf("", '0') + 128, null, null, "").intern())) {
            JSONObject jsonObject = WebViewJsBridge.parseJson(json);
            outer.appendState(jsonObject, webView, outer.wrapView(webView));
        } else if (substring.equals(decryptXor("", TextUtils.indexOf("", '0') + 20850).intern())) {
            JSONObject json2 = WebViewJsBridge.parseJson(json);
            outer.recordWithExtra(json2, webView, outer.getHandlerState(), outer.wrapView(webView));
        } else if (substring.equals(decryptWithKeys(Color.red(0) + 127, null, null, "").intern())) {
            JSONObject json3 = WebViewJsBridge.parseJson(json);
            json3.remove(BridgeKeys.FLAG_KEY);
            outer.removeFlagAndAppend(json3, webView, outer.wrapView(webView));
        } else if (substring.equals(decryptXor("", View.getDefaultSize(0, 0) + 19447).intern())) {
            JSONObject json4 = WebViewJsBridge.parseJson(json);
            String tag = json4.optString(decryptWithKeys(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern());
            float complexToFloat = TypedValue.complexToFloat(0);
            String message = json4.optString(decryptWithKeys(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null, "").intern());
            String detail = json4.optString(decryptWithKeys(175 - AndroidCharacter.getMirror('0'), null, null, "").intern());
            String extra = json4.optString(decryptWithKeys((android.os.Process.myPid() >> 22) + 127, null, null, "").intern());
            ErrorReporter.reportEvent(tag, message, detail, extra);
        }
    }

    @Override
    public final void postPageUpdate(WebView webView, String command, boolean javaScriptValue) {
        TaskExecutor.submit(() -> postSafely(webView, command, javaScriptValue));
    }

    @Override
    public final void onViewAttached(WebView webView) {
        outer.refreshView(webView);
    }

    final void postSafely(final WebView webView, final String command, final boolean javaScriptValue) {
        EnvironmentCheck.postOnUi(() -> {
            try {
                JSONObject json = new JSONObject();
                json.put(BridgeKeys.DATA, command);
                json.put(BridgeKeys.KEY_TYPE, BridgeKeys.TYPE_COMMAND);
                JSONObject payload = new JSONObject();
                payload.put(BridgeKeys.ENVELOPE, json);
                outer.recordWithCode(payload, webView, javaScriptValue, outer.wrapView(webView));
            } catch (Exception e) {
                ErrorReporter.report(decryptXor("", '?' + '\u0000').intern(),decryptXor("", TextUtils.lastIndexOf("", '0') + '\u0000').intern(),e, false);
            }
        });
    }

    @Override
    public final void sendPayload(WebView webView, String command) {
        try {
            JSONObject json = new JSONObject();
            json.put(BridgeKeys.DATA, command);
            json.put(BridgeKeys.KEY_TYPE, BridgeKeys.TYPE_COMMAND);
            JSONObject payload = new JSONObject();
            payload.put(BridgeKeys.ENVELOPE, json);
            outer.recordWithCode(payload, webView, this, outer.wrapView(webView));
        } catch (Exception e) {
            ErrorReporter.report(decryptXor("", View.MeasureSpec.getMode(0) + 15679).intern(), decryptXor("", TextUtils.lastIndexOf("", '0', 0) + 24318).intern(), e, false);
        }
    }

    private static long xorKey = -6421200361903824872L;
    private static int keyOffset = 233;
    private static char[] charTable = {};
    private static boolean useByteSource = true;
    private static boolean useCharSource = true;

    private static String decryptWithKeys(int shift, String text, int[] indices, String bytes) {
        try {
            byte[] byteChars = bytes != null ? bytes.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            synchronized (DecodeState3.LOCK) {
                char[] buffer = charTable;
                int constantOffset = keyOffset;
                if (!useByteSource) {
                    if (!useCharSource) {
                        char[] chars = new char[DecodeState3.length = indices.length];
                        for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                            chars[DecodeState3.index] = (char) (buffer[indices[(DecodeState3.length - 1) - DecodeState3.index] - shift] - constantOffset);
                        }
                        return new String(chars);
                    } else {
                        char[] chars = new char[DecodeState3.length = textChars.length];
                        for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                            chars[DecodeState3.index] = (char) (buffer[textChars[(DecodeState3.length - 1) - DecodeState3.index] - shift] - constantOffset);
                        }
                        return new String(chars);
                    }
                }
                char[] chars = new char[DecodeState3.length = byteChars.length];

                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    chars[DecodeState3.index] = (char) (buffer[byteChars[(DecodeState3.length - 1) - DecodeState3.index] + shift] - constantOffset);
                }

                return new String(chars);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static String decryptXor(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (XorState.LOCK) {
            XorState.key = key;
            char[] out = new char[chars.length];
            for (XorState.index = 0; XorState.index < chars.length; XorState.index++) {
                int index = XorState.index;
                out[XorState.index] = (char) ((chars[XorState.index] ^ (XorState.key * index)) ^ xorKey);
            }
            return new String(out);
        }
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
